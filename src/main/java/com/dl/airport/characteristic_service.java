/*
 * An Android screen that lists eighteen tappable text entries and opens a detail screen for
 * whichever one is tapped. Each entry's click listener starts Characteristic_ServiceDetail with a
 * "from" extra set to that entry's key, so one detail activity can serve all eighteen. A separate
 * touch listener on the ts_set image writes the static fromMenu flag, which is class-wide state
 * rather than per-instance. The flag starts at 0 and is updated only by touches on views this
 * activity listens to.
 */
package com.dl.airport;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The activity registers itself as the touch listener, but onCreate attaches it to the ts_set
 * image only.
 */
public class characteristic_service extends ActionBarActivity implements OnTouchListener{

	/**
	 * The eighteen entry views, each bound in onCreate to the layout id of the same name; the name
	 * doubles as the "from" value sent to the detail screen.
	 */
	private TextView tsfw01;
	private TextView tsfw02;
	private TextView tsfw03;
	private TextView tsfw04;
	private TextView tsfw05;
	private TextView tsfw06;
	private TextView tsfw07;
	private TextView tsfw08;
	private TextView tsfw09;
	private TextView tsfw10;
	private TextView tsfw11;
	private TextView tsfw12;
	private TextView tsfw13;
	private TextView tsfw14;
	private TextView tsfw15;
	private TextView tsfw16;
	private TextView tsfw17;
	private TextView tsfw18;
	/**
	 * Image whose touches drive fromMenu through onTouch.
	 */
	private ImageView ts_set;
	/**
	 * Static, so the value persists across instances of this activity for the life of the process;
	 * it holds 1 after a ts_set touch and 0 after any other.
	 */
	static int fromMenu=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because the framework rejects window features requested
		// after content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏     
		setContentView(R.layout.characteristic_service);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,    
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏状态栏    
		// All findViewById lookups come after setContentView, since before the layout is inflated
		// they would find nothing.
		ts_set=(ImageView) findViewById(R.id.ts_set);
		// Passing this routes ts_set touches to onTouch below.
		ts_set.setOnTouchListener(this);
		tsfw01=(TextView) findViewById(R.id.tsfw01);
		tsfw02=(TextView) findViewById(R.id.tsfw02);
		tsfw03=(TextView) findViewById(R.id.tsfw03);
		tsfw04=(TextView) findViewById(R.id.tsfw04);
		tsfw05=(TextView) findViewById(R.id.tsfw05);
		tsfw06=(TextView) findViewById(R.id.tsfw06);
		tsfw07=(TextView) findViewById(R.id.tsfw07);
		tsfw08=(TextView) findViewById(R.id.tsfw08);
		tsfw09=(TextView) findViewById(R.id.tsfw09);
		tsfw10=(TextView) findViewById(R.id.tsfw10);
		tsfw11=(TextView) findViewById(R.id.tsfw11);
		tsfw12=(TextView) findViewById(R.id.tsfw12);
		tsfw13=(TextView) findViewById(R.id.tsfw13);
		tsfw14=(TextView) findViewById(R.id.tsfw14);
		tsfw15=(TextView) findViewById(R.id.tsfw15);
		tsfw16=(TextView) findViewById(R.id.tsfw16);
		tsfw17=(TextView) findViewById(R.id.tsfw17);
		tsfw18=(TextView) findViewById(R.id.tsfw18);
		// Each of the eighteen listeners repeats this pattern with only the key changed; for
		// example, tapping tsfw07 starts the detail screen with "from" set to "tsfw07". A new
		// entry needs a field, a lookup and a listener, with a key the detail screen recognises.
		tsfw01.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// An explicit intent targeting the detail activity; this screen stays underneath
				// it on the back stack, so pressing back returns here.
				Intent intent = new Intent(characteristic_service.this,Characteristic_ServiceDetail.class);
				intent.putExtra("from", "tsfw01");
				startActivity(intent);
			}
		});	 
		tsfw02.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(characteristic_service.this,Characteristic_ServiceDetail.class);
				intent.putExtra("from", "tsfw02");
				startActivity(intent);
			}
		});
		tsfw03.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(characteristic_service.this,Characteristic_ServiceDetail.class);
				intent.putExtra("from", "tsfw03");
				startActivity(intent);
			}
		});
		tsfw04.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(characteristic_service.this,Characteristic_ServiceDetail.class);
				intent.putExtra("from", "tsfw04");
				startActivity(intent);
			}
		});
		tsfw05.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(characteristic_service.this,Characteristic_ServiceDetail.class);
				intent.putExtra("from", "tsfw05");
				startActivity(intent);
			}
		});
		tsfw06.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(characteristic_service.this,Characteristic_ServiceDetail.class);
				intent.putExtra("from", "tsfw06");
				startActivity(intent);
			}
		});
		tsfw07.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(characteristic_service.this,Characteristic_ServiceDetail.class);
				intent.putExtra("from", "tsfw07");
				startActivity(intent);
			}
		});
		tsfw08.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(characteristic_service.this,Characteristic_ServiceDetail.class);
				intent.putExtra("from", "tsfw08");
				startActivity(intent);
			}
		});
		tsfw09.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(characteristic_service.this,Characteristic_ServiceDetail.class);
				intent.putExtra("from", "tsfw09");
				startActivity(intent);
			}
		});
		tsfw10.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(characteristic_service.this,Characteristic_ServiceDetail.class);
				intent.putExtra("from", "tsfw10");
				startActivity(intent);
			}
		});
		tsfw11.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(characteristic_service.this,Characteristic_ServiceDetail.class);
				intent.putExtra("from", "tsfw11");
				startActivity(intent);
			}
		});
		tsfw12.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(characteristic_service.this,Characteristic_ServiceDetail.class);
				intent.putExtra("from", "tsfw12");
				startActivity(intent);
			}
		});
		tsfw13.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(characteristic_service.this,Characteristic_ServiceDetail.class);
				intent.putExtra("from", "tsfw13");
				startActivity(intent);
			}
		});
		tsfw14.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(characteristic_service.this,Characteristic_ServiceDetail.class);
				intent.putExtra("from", "tsfw14");
				startActivity(intent);
			}
		});
		tsfw15.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(characteristic_service.this,Characteristic_ServiceDetail.class);
				intent.putExtra("from", "tsfw15");
				startActivity(intent);
			}
		});
		tsfw16.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(characteristic_service.this,Characteristic_ServiceDetail.class);
				intent.putExtra("from", "tsfw16");
				startActivity(intent);
			}
		});
		tsfw17.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(characteristic_service.this,Characteristic_ServiceDetail.class);
				intent.putExtra("from", "tsfw17");
				startActivity(intent);
			}
		});
		// The last entry, sending "tsfw18".
		tsfw18.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(characteristic_service.this,Characteristic_ServiceDetail.class);
				intent.putExtra("from", "tsfw18");
				startActivity(intent);
			}
		});
	}


	/**
	 * Called for each touch event on ts_set, so the flag is set as soon as the first event of a
	 * gesture arrives, not only when the finger lifts.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Remember whether the settings icon was the one touched
		if (ts_set==v)
		{
			// Any touch action counts, including a press that is later dragged off the image.
			fromMenu=1;
		}
		else fromMenu=0;
		
		// Returning false leaves the event unconsumed, so the image's own touch handling and any
		// click handling still run after the flag is set.
		return false;
	}
	


}
