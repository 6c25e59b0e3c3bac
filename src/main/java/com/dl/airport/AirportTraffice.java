/*
 * Full-screen menu of three image buttons, each launching AirportTrafficeDetail with a key from
 * "traffic01" to "traffic03" that the detail screen maps to a layout. Touching the top-right
 * selector sets the static fromMenu flag.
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

public class AirportTraffice extends ActionBarActivity implements OnTouchListener{
	/**
	 * Static, so it is shared by every instance and outlives them; only onTouch writes it.
	 */
	static int fromMenu = 0;
	private ImageView sw_set;// 顶部右侧蓝色的选择字样
	private ImageView traffic01;
	private ImageView traffic02;
	private ImageView traffic03;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.airporttraffic);

		// 隐藏上面的状态
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		sw_set = (ImageView) findViewById(R.id.sw_set);
		sw_set.setOnTouchListener(this);
		
		// traffic01 sits on view airporttraffic03, and the detail screen shows layout airportbus
		// for it.
		traffic01 = (ImageView) findViewById(R.id.airporttraffic03);
		traffic02 = (ImageView) findViewById(R.id.airporttraffic04);//公共交通
		traffic03 = (ImageView) findViewById(R.id.airporttraffic05);//行李车存储站
		
		traffic01.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(AirportTraffice.this,AirportTrafficeDetail.class);
				// The key must match a branch in AirportTrafficeDetail, which otherwise loads no
				// layout.
				intent.putExtra("from", "traffic01");
				startActivity(intent);
			}
		});
		traffic02.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(AirportTraffice.this,AirportTrafficeDetail.class);
				intent.putExtra("from", "traffic02");
				startActivity(intent);
			}
		});
		traffic03.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(AirportTraffice.this,AirportTrafficeDetail.class);
				intent.putExtra("from", "traffic03");
				startActivity(intent);
			}
		});
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (sw_set == v) {
			fromMenu = 1;
		} else {
			fromMenu = 0;
		}
		// Returning false leaves the event for the selector's other handlers.
		return false;
	}
}
