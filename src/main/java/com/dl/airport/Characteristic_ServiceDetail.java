/*
 * Displays one of eighteen special-service detail layouts, picked by the "from" extra of the
 * launching intent, then wires the returnPre image to close the activity. The value "tsfwNN"
 * selects layout cservice_tsfwNN, where NN is a two-digit number from 01 to 18.
 */
package com.dl.airport;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

public class Characteristic_ServiceDetail extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title bar is removed before any layout is set, because window features cannot be
		// requested after content exists.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		String from = getIntent().getStringExtra("from");
		// Matching is exact and case-sensitive; "tsfw7" matches no branch because the keys carry a
		// leading zero, and then no layout is set.
		if(from.equals("tsfw01"))
		{
			setContentView(R.layout.cservice_tsfw01);
		}
		else if(from.equals("tsfw02"))
		{
			setContentView(R.layout.cservice_tsfw02);
		}
		else if(from.equals("tsfw03"))
		{
			setContentView(R.layout.cservice_tsfw03);
		}
		else if(from.equals("tsfw04"))
		{
			setContentView(R.layout.cservice_tsfw04);
		}
		else if(from.equals("tsfw05"))
		{
			setContentView(R.layout.cservice_tsfw05);
		}
		else if(from.equals("tsfw06"))
		{
			setContentView(R.layout.cservice_tsfw06);
		}
		else if(from.equals("tsfw07"))
		{
			setContentView(R.layout.cservice_tsfw07);
		}
		else if(from.equals("tsfw08"))
		{
			setContentView(R.layout.cservice_tsfw08);
		}
		else if(from.equals("tsfw09"))
		{
			setContentView(R.layout.cservice_tsfw09);
		}
		else if(from.equals("tsfw10"))
		{
			setContentView(R.layout.cservice_tsfw10);
		}
		else if(from.equals("tsfw11"))
		{
			setContentView(R.layout.cservice_tsfw11);
		}
		else if(from.equals("tsfw12"))
		{
			setContentView(R.layout.cservice_tsfw12);
		}
		else if(from.equals("tsfw13"))
		{
			setContentView(R.layout.cservice_tsfw13);
		}
		else if(from.equals("tsfw14"))
		{
			setContentView(R.layout.cservice_tsfw14);
		}
		else if(from.equals("tsfw15"))
		{
			setContentView(R.layout.cservice_tsfw15);
		}
		else if(from.equals("tsfw16"))
		{
			setContentView(R.layout.cservice_tsfw16);
		}
		else if(from.equals("tsfw17"))
		{
			setContentView(R.layout.cservice_tsfw17);
		}
		else if(from.equals("tsfw18"))
		{
			setContentView(R.layout.cservice_tsfw18);
		}
		
		// The lookup searches the cservice_tsfw layout loaded above, so the back image comes from
		// that layout.
		ImageView returnPre = (ImageView) findViewById(R.id.returnPre);
		returnPre.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// finish only closes this screen; no result is handed back to the caller.
				finish();
			}
		});
	}
}
