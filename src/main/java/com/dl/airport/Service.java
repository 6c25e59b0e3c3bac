/*
 * Shows a full-screen menu of four images, and each opens ServiceDetail with a "from" extra that
 * names the tapped image, which there selects the layout. Touches on iv_set are recorded in the
 * static fromMenu, the same way Mservice does.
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

public class Service extends ActionBarActivity implements OnTouchListener {
	private ImageView guoneichufa, guojichufa, guoneidaoda, guojidaoda;
	private ImageView iv_set;
	/**
	 * Static and shared by every instance; onTouch sets it to 1 when iv_set is touched and to 0
	 * for any other view.
	 */
	static int fromMenu = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.service);
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		iv_set = (ImageView) this.findViewById(R.id.iv_set);
		iv_set.setOnTouchListener(this);
		guoneichufa = (ImageView) findViewById(R.id.guoneichufa);
		guojichufa = (ImageView) findViewById(R.id.guojichufa);
		guoneidaoda = (ImageView) findViewById(R.id.guoneidaoda);
		guojidaoda = (ImageView) findViewById(R.id.guojidaoda);
		guoneichufa.setOnClickListener(new OnClickListener() {
			
			public void onClick(View arg0) {
				Intent intent = new Intent(Service.this,
						ServiceDetail.class);
				intent.putExtra("from", "guoneichufa");
				// If a ServiceDetail is already in this task, the activities above it are cleared
				// instead of a second copy being stacked on top.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});
		guojichufa.setOnClickListener(new OnClickListener() {
			
			public void onClick(View arg0) {
				Intent intent = new Intent(Service.this,
						ServiceDetail.class);
				intent.putExtra("from", "guojichufa");
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});
		guoneidaoda.setOnClickListener(new OnClickListener() {
			
			public void onClick(View arg0) {
				Intent intent = new Intent(Service.this,
						ServiceDetail.class);
				intent.putExtra("from", "guoneidaoda");
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});
		guojidaoda.setOnClickListener(new OnClickListener() {
			
			public void onClick(View arg0) {
				Intent intent = new Intent(Service.this,
						ServiceDetail.class);
				intent.putExtra("from", "guojidaoda");
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});
	}

	/**
	 * Returning false leaves the event unconsumed, so the touch still reaches the view's normal
	 * handling.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		if (iv_set == v) {
			fromMenu = 1;
		} else {
			fromMenu = 0;
		}
		return false;
	}
}
