/*
 * Full-screen menu of ten image buttons, each launching AirportHotelDetail with a "from" key equal
 * to the name of the tapped view's id. The detail screen maps those keys in order to layouts
 * airportbg01 to airportbg10. Touching the top-right selector image sets the static fromMenu flag
 * to 1.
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

public class AirportHotel extends ActionBarActivity implements OnTouchListener{
	/**
	 * Static, so it is shared by all instances of this activity and kept after one is destroyed;
	 * only onTouch writes it.
	 */
	static int fromMenu = 0;
	private ImageView sw_set;// 顶部右侧蓝色的选择字样
	/**
	 * Ten button fields, bg01 to bg10, filled in onCreate from views whose ids are not
	 * consecutive.
	 */
	private ImageView bg01;
	private ImageView bg02;
	private ImageView bg03;
	private ImageView bg04;
	private ImageView bg05;
	private ImageView bg06;
	private ImageView bg07;
	private ImageView bg08;
	private ImageView bg09;
	private ImageView bg10;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to precede setContentView, since requesting a window feature after the content is
		// set throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.airporthotel);
		
		// 隐藏上面的状态
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN); 

		sw_set = (ImageView) findViewById(R.id.sw_set);
		sw_set.setOnTouchListener(this);
		
		
		/*这些是bin的数据*/
		bg01 = (ImageView) findViewById(R.id.binindex_01);
		// The ids skip numbers: bg02 is binindex_05, bg03 is binindex_07, bg04 is binindex_09 and
		// bg05 is binindex_11, then bg06 to bg10 are binindex_13 to binindex_17.
		bg02 = (ImageView) findViewById(R.id.binindex_05);
		bg03 = (ImageView) findViewById(R.id.binindex_07);
		bg04 = (ImageView) findViewById(R.id.binindex_09);
		bg05 = (ImageView) findViewById(R.id.binindex_11);
		bg06 = (ImageView) findViewById(R.id.binindex_13);
		bg07 = (ImageView) findViewById(R.id.binindex_14);
		bg08 = (ImageView) findViewById(R.id.binindex_15);
		bg09 = (ImageView) findViewById(R.id.binindex_16);
		bg10 = (ImageView) findViewById(R.id.binindex_17);
		
		// The listeners differ only in the key they put in the extra, and that key is the button's
		// view id name, not its field name.
		bg01.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(AirportHotel.this,
						AirportHotelDetail.class);
				intent.putExtra("from", "binindex_01");
				startActivity(intent);
			}
		});
		bg02.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(AirportHotel.this,
						AirportHotelDetail.class);
				intent.putExtra("from", "binindex_05");
				startActivity(intent);
			}
		});
		bg03.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(AirportHotel.this,
						AirportHotelDetail.class);
				intent.putExtra("from", "binindex_07");
				// Example: tapping bg03, the binindex_07 view, sends "binindex_07", which
				// AirportHotelDetail turns into layout airportbg03.
				startActivity(intent);
			}
		});
		bg04.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(AirportHotel.this,
						AirportHotelDetail.class);
				intent.putExtra("from", "binindex_09");
				startActivity(intent);
			}
		});
		bg05.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(AirportHotel.this,
						AirportHotelDetail.class);
				intent.putExtra("from", "binindex_11");
				startActivity(intent);
			}
		});
		bg06.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(AirportHotel.this,
						AirportHotelDetail.class);
				intent.putExtra("from", "binindex_13");
				startActivity(intent);
			}
		});
		bg07.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(AirportHotel.this,
						AirportHotelDetail.class);
				intent.putExtra("from", "binindex_14");
				startActivity(intent);
			}
		});
		bg08.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(AirportHotel.this,AirportHotelDetail.class);
				intent.putExtra("from", "binindex_15");
				startActivity(intent);
			}
		});
		bg09.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(AirportHotel.this, AirportHotelDetail.class);
				intent.putExtra("from", "binindex_16");
				startActivity(intent);
			}
		});
		bg10.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(AirportHotel.this,AirportHotelDetail.class);
				intent.putExtra("from", "binindex_17");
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
		// False means the touch is not consumed, so the selector's normal press and click handling
		// still runs.
		return false;
	}
}
