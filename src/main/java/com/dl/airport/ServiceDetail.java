/*
 * Picks one of four service layouts from the "from" extra that Service sends, then makes the
 * returnPre image finish the screen.
 */
package com.dl.airport;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;

public class ServiceDetail extends ActionBarActivity {


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		String from = getIntent().getStringExtra("from");
		if (from.equals("guoneichufa")) {
			setContentView(R.layout.service_guoneichufa);
		} else if (from.equals("guojichufa")) {
			setContentView(R.layout.service_guojichufa);
		} else if (from.equals("guoneidaoda")) {
			setContentView(R.layout.service_guoneidaoda);
		} else if (from.equals("guojidaoda")) {
			setContentView(R.layout.service_guojidaoda);
		}
		// Whichever layout was chosen must contain returnPre for the listener to attach.
		ImageView returnPre = (ImageView) findViewById(R.id.returnPre);
		returnPre.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

}
