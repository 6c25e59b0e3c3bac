/*
 * Loads one of three layouts chosen by the "from" extra sent from AirportTraffice, and closes when
 * the back image is tapped.
 */
package com.dl.airport;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;

public class AirportTrafficeDetail extends ActionBarActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Only traffic01, traffic02 and traffic03 select a layout, and each of those layouts must
		// hold a returnPre view for the lookup below.
		String from = getIntent().getStringExtra("from");
		if(from.equals("traffic01")){
			this.setContentView(R.layout.airportbus);
		}else if(from.equals("traffic02")){
			this.setContentView(R.layout.airporttraffice_ggjt);
		}else if(from.equals("traffic03")){
			this.setContentView(R.layout.airportdepot);
		}
		
		ImageView returnPre = (ImageView) findViewById(R.id.returnPre);
		returnPre.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Ends this screen and goes back to its caller.
				finish();
			}
		});
		
	}
}
