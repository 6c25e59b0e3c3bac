/*
 * Shows the fixed airportjdetail layout and closes itself when the back image returnPre is tapped,
 * returning to the screen that started it.
 */
package com.dl.airport;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;

public class AirportJDetail extends ActionBarActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// This layout must contain returnPre, since the next line uses the lookup result directly.
		this.setContentView(R.layout.airportjdetail);
		ImageView returnPre = (ImageView) findViewById(R.id.returnPre);
		returnPre.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
