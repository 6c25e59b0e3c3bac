/*
 * Shows one static page chosen by the "from" extra and serves two menus: the five AirportGuiBin
 * keys and the eight keys sent by AirportHuoYun. The back image only closes the screen.
 */
package com.dl.airport;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;

public class AirportGuiBinDetail extends ActionBarActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Callers must send one of the keys below, and the layout loaded must contain a returnPre
		// view, because it is looked up right after.
		String from = getIntent().getStringExtra("from");
		if(from.equals("gbgs_05")){
			this.setContentView(R.layout.guibin01);
		}else if(from.equals("gbgs_07")){
			this.setContentView(R.layout.guibin02);
		}else if(from.equals("gbgs_09")){
			this.setContentView(R.layout.guibin03);
		}else if(from.equals("gbgs_10")){
			this.setContentView(R.layout.guibin04);
		}else if(from.equals("gbgs_11")){
			this.setContentView(R.layout.guibin05);
		}else if(from.equals("huoyun02")){
			this.setContentView(R.layout.huoyun01);
		}else if(from.equals("huoyun03")){
			this.setContentView(R.layout.huoyun02);
		}else if(from.equals("huoyun04")){
			this.setContentView(R.layout.huoyun03);
		}else if(from.equals("huoyun05")){
			this.setContentView(R.layout.huoyun04);
		}else if(from.equals("huoyun06")){
			this.setContentView(R.layout.huoyun05);
		}else if(from.equals("huoyun07")){
			this.setContentView(R.layout.huoyun06);
		}else if(from.equals("gsjj")){
			this.setContentView(R.layout.huoyunjj);
		}else if(from.equals("cjwt")){
			this.setContentView(R.layout.huoyunjj2);
		}
		ImageView returnPre = (ImageView) findViewById(R.id.returnPre);
		returnPre.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// finish() pops this screen and returns to whichever menu started it.
				finish();
			}
		});
	}
}
