/*
 * Opens a menu whose layout is chosen from the "from" extra and wires eight image buttons plus a
 * back image. Every button launches AirportGuiBinDetail with its own key, so these detail pages
 * share one screen with AirportGuiBin and are told apart by key alone.
 */
package com.dl.airport;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;

public class AirportHuoYun extends ActionBarActivity {
	/**
	 * huoyun02 to huoyun07 hold buttons bt1 to bt6, while gsjj and cjwt hold views with matching
	 * ids.
	 */
	private ImageView huoyun02;
	private ImageView huoyun03;
	private ImageView huoyun04;
	private ImageView huoyun05;
	private ImageView huoyun06;
	private ImageView huoyun07;
	private ImageView gsjj;
	private ImageView cjwt;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Only the key "huoyungongsi" loads a layout here, so the caller must send it; the lookups
		// below need a layout holding all eight buttons and returnPre.
		String from = getIntent().getStringExtra("from");
		if(from.equals("huoyungongsi")){
			this.setContentView(R.layout.huoyunfuwu);
		}
		
		// Field numbers run one ahead of the ids: huoyun02 is bt1 and huoyun07 is bt6.
		huoyun02 = (ImageView) findViewById(R.id.bt1);
		huoyun03 = (ImageView) findViewById(R.id.bt2);
		huoyun04 = (ImageView) findViewById(R.id.bt3);
		huoyun05 = (ImageView) findViewById(R.id.bt4);
		huoyun06 = (ImageView) findViewById(R.id.bt5);
		huoyun07 = (ImageView) findViewById(R.id.bt6);
		gsjj = (ImageView) findViewById(R.id.gsjj);
		cjwt = (ImageView) findViewById(R.id.cjwt);
		
		huoyun02.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(AirportHuoYun.this,AirportGuiBinDetail.class);
				// This goes to AirportGuiBinDetail, where "huoyun02" loads layout huoyun01.
				intent.putExtra("from", "huoyun02");
				startActivity(intent);
			}
		});
		huoyun03.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(AirportHuoYun.this,AirportGuiBinDetail.class);
				intent.putExtra("from", "huoyun03");
				startActivity(intent);
			}
		});
		huoyun04.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(AirportHuoYun.this,AirportGuiBinDetail.class);
				intent.putExtra("from", "huoyun04");
				startActivity(intent);
			}
		});
		huoyun05.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(AirportHuoYun.this,AirportGuiBinDetail.class);
				intent.putExtra("from", "huoyun05");
				startActivity(intent);
			}
		});
		huoyun06.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(AirportHuoYun.this,AirportGuiBinDetail.class);
				intent.putExtra("from", "huoyun06");
				startActivity(intent);
			}
		});
		huoyun07.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(AirportHuoYun.this,AirportGuiBinDetail.class);
				intent.putExtra("from", "huoyun07");
				startActivity(intent);
			}
		});
		gsjj.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(AirportHuoYun.this,AirportGuiBinDetail.class);
				// In AirportGuiBinDetail, "gsjj" loads layout huoyunjj, and "cjwt" below loads
				// huoyunjj2.
				intent.putExtra("from", "gsjj");
				startActivity(intent);
			}
		});
		cjwt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(AirportHuoYun.this,AirportGuiBinDetail.class);
				intent.putExtra("from", "cjwt");
				startActivity(intent);
			}
		});
		
		ImageView returnPre = (ImageView) findViewById(R.id.returnPre);
		returnPre.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// finish() closes this menu and returns to the screen that started it.
				finish();
			}
		});
	}
}
