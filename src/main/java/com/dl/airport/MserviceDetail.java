/*
 * Shows either the guibingongsi or the huoyunfuwu layout, chosen by the "from" extra, then wires
 * five menu images and a back button. Each menu image opens AirportGuiBinDetail with a "from"
 * extra that names the tapped item. The return image finishes this screen.
 */
package com.dl.airport;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;

public class MserviceDetail extends ActionBarActivity {

	private ImageView gbgs_05, gbgs_07, gbgs_09, gbgs_10, gbgs_11;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Mservice sends "guibingongsi" here; any other value except "huoyungongsi" leaves no
		// layout set before the lookups below.
		String from = getIntent().getStringExtra("from");
		if (from.equals("guibingongsi")) {
			setContentView(R.layout.guibingongsi);
		} else if (from.equals("huoyungongsi")) {
			setContentView(R.layout.huoyunfuwu);
		}

		// These ids are looked up in whichever layout was set, so both layouts need gbmenu1 to
		// gbmenu5 for the listeners below to attach.
		gbgs_05 = (ImageView) findViewById(R.id.gbmenu1);
		gbgs_07 = (ImageView) findViewById(R.id.gbmenu2);
		gbgs_09 = (ImageView) findViewById(R.id.gbmenu3);
		gbgs_10 = (ImageView) findViewById(R.id.gbmenu4);
		gbgs_11 = (ImageView) findViewById(R.id.gbmenu5);
		gbgs_05.setOnClickListener(new OnClickListener() {
			
			public void onClick(View arg0) {
				Intent intent = new Intent(MserviceDetail.this,
						AirportGuiBinDetail.class);
				// The extra names the tapped item rather than the view id; gbmenu1 sends
				// "gbgs_05", and gbmenu2 sends "gbgs_07".
				intent.putExtra("from", "gbgs_05");
				startActivity(intent);
			}
		});
		gbgs_07.setOnClickListener(new OnClickListener() {
			
			public void onClick(View arg0) {
				Intent intent = new Intent(MserviceDetail.this,
						AirportGuiBinDetail.class);
				intent.putExtra("from", "gbgs_07");
				startActivity(intent);
			}
		});
		gbgs_09.setOnClickListener(new OnClickListener() {
			
			public void onClick(View arg0) {
				Intent intent = new Intent(MserviceDetail.this,
						AirportGuiBinDetail.class);
				intent.putExtra("from", "gbgs_09");
				startActivity(intent);
			}
		});
		gbgs_10.setOnClickListener(new OnClickListener() {
			
			public void onClick(View arg0) {
				Intent intent = new Intent(MserviceDetail.this,
						AirportGuiBinDetail.class);
				intent.putExtra("from", "gbgs_10");
				startActivity(intent);
			}
		});
		gbgs_11.setOnClickListener(new OnClickListener() {
			
			public void onClick(View arg0) {
				Intent intent = new Intent(MserviceDetail.this,
						AirportGuiBinDetail.class);
				intent.putExtra("from", "gbgs_11");
				startActivity(intent);
			}
		});
		
		ImageView returnPre = (ImageView) findViewById(R.id.returnPre);
		returnPre.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// finish closes only this screen, which returns to the activity that launched it.
				finish();
			}
		});
	}

}
