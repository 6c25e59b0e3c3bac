/*
 * Shows a full-screen menu of five image buttons. Each tap opens AirportGuiBinDetail with a "from"
 * extra naming the button, and that screen picks its layout from the extra. Touching the top-right
 * selector image records a flag in the static fromMenu field.
 */
package com.dl.airport;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

public class AirportGuiBin extends ActionBarActivity implements OnTouchListener{
	/**
	 * Static, so one value is shared by every instance of this activity and survives after it
	 * closes; onTouch writes 1 here when the selector image is touched.
	 */
	static int fromMenu = 0;
	private ImageView ys_set;// 顶部右侧蓝色的选择字样
	private ImageView gbgs_05;
	private ImageView gbgs_07;
	private ImageView gbgs_09;
	private ImageView gbgs_10;
	private ImageView gbgs_11;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features requested after
		// the content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.guibingongsi);

		// 隐藏上面的状态
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		
		ys_set = (ImageView) findViewById(R.id.ys_set);
		ys_set.setOnTouchListener(this);
		
		// Field names and view ids differ: gbgs_05 is the first menu image gbmenu1, gbgs_07 is
		// gbmenu2, and so on up to gbgs_11 as gbmenu5.
		gbgs_05 = (ImageView) findViewById(R.id.gbmenu1);
		gbgs_07 = (ImageView) findViewById(R.id.gbmenu2);
		gbgs_09 = (ImageView) findViewById(R.id.gbmenu3);
		gbgs_10 = (ImageView) findViewById(R.id.gbmenu4);
		gbgs_11 = (ImageView) findViewById(R.id.gbmenu5);

		gbgs_05.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(AirportGuiBin.this,
						AirportGuiBinDetail.class);
				// The key must match a branch in AirportGuiBinDetail, where "gbgs_05" selects
				// layout guibin01.
				intent.putExtra("from", "gbgs_05");
				startActivity(intent);
			}
		});
		
		gbgs_07.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(AirportGuiBin.this,
						AirportGuiBinDetail.class);
				intent.putExtra("from", "gbgs_07");
				startActivity(intent);
			}
		});
		gbgs_09.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(AirportGuiBin.this,
						AirportGuiBinDetail.class);
				intent.putExtra("from", "gbgs_09");
				startActivity(intent);
			}
		});
		gbgs_10.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(AirportGuiBin.this,
						AirportGuiBinDetail.class);
				intent.putExtra("from", "gbgs_10");
				startActivity(intent);
			}
		});
		gbgs_11.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(AirportGuiBin.this,
						AirportGuiBinDetail.class);
				intent.putExtra("from", "gbgs_11");
				startActivity(intent);
			}
		});
		
		
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (ys_set == v) {
			fromMenu = 1;
		} else {
			fromMenu = 0;
		}
		// Returning false leaves the touch unconsumed, so the view's other handlers still receive
		// it after the flag is set.
		return false;
	}
	
}
