/*
 * Picks one of ten layouts from the "from" extra sent by AirportHotel and wires the back image to
 * close the screen.
 */
package com.dl.airport;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;

public class AirportHotelDetail extends ActionBarActivity  {	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// The extra must be one of the ten binindex keys below, and the chosen layout must include
		// a returnPre view, which is looked up right after.
		String from = getIntent().getStringExtra("from");
		if(from.equals("binindex_01")){
			// Key numbers follow the view ids while layout numbers run 01 to 10 in order, so
			// "binindex_13" loads airportbg06.
			this.setContentView(R.layout.airportbg01);
		}else if(from.equals("binindex_05")){
			this.setContentView(R.layout.airportbg02);
		}else if(from.equals("binindex_07")){
			this.setContentView(R.layout.airportbg03);
		}else if(from.equals("binindex_09")){
			this.setContentView(R.layout.airportbg04);
		}else if(from.equals("binindex_11")){
			this.setContentView(R.layout.airportbg05);
		}else if(from.equals("binindex_13")){
			this.setContentView(R.layout.airportbg06);
		}else if(from.equals("binindex_14")){
			this.setContentView(R.layout.airportbg07);
		}else if(from.equals("binindex_15")){
			this.setContentView(R.layout.airportbg08);
		}else if(from.equals("binindex_16")){
			this.setContentView(R.layout.airportbg09);
		}else if(from.equals("binindex_17")){
			this.setContentView(R.layout.airportbg10);
		}
		ImageView returnPre = (ImageView) findViewById(R.id.returnPre);
		returnPre.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closing returns to the screen that started this one.
				finish();
			}
		});
	}
}
