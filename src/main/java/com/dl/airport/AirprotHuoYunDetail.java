/*
 * Shows the huoyun02 cargo detail layout without a title bar when the intent's "from" extra equals
 * "huoyun02", and closes on a tap of the returnPre image.
 */
package com.dl.airport;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

public class AirprotHuoYunDetail extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since window features cannot be requested after content
		// is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		String from = getIntent().getStringExtra("from");
		if(from.equals("huoyun02"))
		{
			setContentView(R.layout.huoyun02);
		}
		
		ImageView returnPre = (ImageView) findViewById(R.id.returnPre);
		returnPre.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
