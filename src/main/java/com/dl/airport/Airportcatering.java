/*
 * Full-screen menu of six image buttons; each tap starts AirportcateringDetail with a "from" extra
 * equal to the button's field and view id name. Touching the top-right selector image sets the
 * static fromMenu flag to 1.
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

public class Airportcatering extends ActionBarActivity implements  OnTouchListener{
	/**
	 * Static, so the value is shared by all instances of this activity and kept after one ends;
	 * only onTouch changes it.
	 */
	static int fromMenu = 0;
	private ImageView ys_set;// 顶部右侧蓝色的选择字样
	private ImageView jcfd1;
	private ImageView kfc2;
	private ImageView sbw3;
	private ImageView hlo4;	
	private ImageView mh5;	
	private ImageView mdl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Called before setContentView, since Android refuses window features requested after the
		// content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.airportcatering);

		// 隐藏上面的状态
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		ys_set = (ImageView) findViewById(R.id.ys_set);
		ys_set.setOnTouchListener(this);
		// Here field names match the view ids, and each listener below passes that same name as
		// its key.
		jcfd1 = (ImageView) findViewById(R.id.jcfd1);
		kfc2 = (ImageView) findViewById(R.id.kfc2);
		sbw3 = (ImageView) findViewById(R.id.sbw3);
		hlo4 = (ImageView) findViewById(R.id.hlo4);
		mh5 = (ImageView) findViewById(R.id.mh5);
		mdl = (ImageView) findViewById(R.id.mdl);
		
		jcfd1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(Airportcatering.this,AirportcateringDetail.class);
				// The string sent under "from" is the only thing that tells the next screen which
				// of the six buttons was tapped.
				intent.putExtra("from", "jcfd1");
				startActivity(intent);
			}
		});
		kfc2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(Airportcatering.this,AirportcateringDetail.class);
				intent.putExtra("from", "kfc2");
				startActivity(intent);
			}
		});
		sbw3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(Airportcatering.this,AirportcateringDetail.class);
				intent.putExtra("from", "sbw3");
				startActivity(intent);
			}
		});
		hlo4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(Airportcatering.this,AirportcateringDetail.class);
				intent.putExtra("from", "hlo4");
				startActivity(intent);
			}
		});
		mh5.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(Airportcatering.this,AirportcateringDetail.class);
				intent.putExtra("from", "mh5");
				startActivity(intent);
			}
		});
		mdl.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(Airportcatering.this,AirportcateringDetail.class);
				intent.putExtra("from", "mdl");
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
		// Returning false keeps the touch unconsumed, so other handlers on the selector still
		// fire.
		return false;
	}
}
