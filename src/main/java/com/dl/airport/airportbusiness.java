/*
 * Shows a full-screen page of image tiles spread over three panels, with three tab images
 * switching which panel is visible. Each tile starts airportbusinessDetail with a "from" string
 * key naming that tile, and that activity picks its layout from the key, so the strings sent here
 * and the branches there must stay in step. A touch on sw_set records 1 in the static fromMenu
 * field without consuming the event, so the view's other handling still runs.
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
import android.widget.LinearLayout;

/**
 * Implements OnTouchListener itself so the single onTouch method can be attached to sw_set, while
 * tabs and tiles use their own anonymous click listeners.
 */
public class airportbusiness extends ActionBarActivity implements OnTouchListener{

	private ImageView sw_set;
	/**
	 * Static, so one value is shared by every instance of this class and outlives any single
	 * screen; it is a separate field from the like-named one in airportbusinesstr.
	 */
	static int fromMenu = 0;

	/**
	 * Tab images; each tab click resets all three so only the pressed tab shows its highlighted
	 * drawable, the one whose name ends in _01.
	 */
	private ImageView t01,t02,t03;
	/**
	 * Field numbers follow the order of the tiles, not the view ids, e.g. jpd04 is bound to
	 * shangmao_index_18; the prefix and number also form the key sent to the detail screen.
	 */
	private ImageView jpd01,jpd02,jpd03,jpd04,jpd05,jpd06;
	private ImageView hzp01,hzp02,hzp03,hzp04,hzp05,hzp06,hzp07,hzp08,hzp09,hzp10,hzp11,hzp12,hzp13,hzp14;
	/**
	 * These are bound to hy_ ids, and each field's number matches its id's number even though the
	 * guonei and haiyun prefixes are mixed.
	 */
	private ImageView guonei03,guonei06,guonei07,haiyun04,haiyun05,guonei01,guonei02,guonei08,guonei09;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, because Android refuses feature
		// requests once content has been added; moving it below would fail on create.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.airportbusiness);
		// Hides the status bar in addition to the title bar removed above.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		sw_set = (ImageView) findViewById(R.id.sw_set);
		// Only sw_set gets this touch listener, so onTouch is reached through this view.
		sw_set.setOnTouchListener(this);
		
		// Every id looked up here must exist in R.layout.airportbusiness; findViewById would
		// otherwise return null and the setOnClickListener calls further down would throw.
		t01 = (ImageView) findViewById(R.id.shangmao_index_01);
		t02 = (ImageView) findViewById(R.id.shangmao_index_02);
		t03 = (ImageView) findViewById(R.id.shangmao_index_03);
		
		// The ids skip numbers while the fields count 01 to 06, e.g. jpd01, jpd02 and jpd03 map to
		// index 09, 11 and 13.
		jpd01 = (ImageView) findViewById(R.id.shangmao_index_09);
		jpd02 = (ImageView) findViewById(R.id.shangmao_index_11);
		jpd03 = (ImageView) findViewById(R.id.shangmao_index_13);
		jpd04 = (ImageView) findViewById(R.id.shangmao_index_18);
		jpd05 = (ImageView) findViewById(R.id.shangmao_index_19);
		jpd06 = (ImageView) findViewById(R.id.shangmao_index_20);
		// Same for hzp: hzp01 to hzp05 use odd ids 27 to 35, then hzp06 to hzp10 take 42 to 46 and
		// hzp11 to hzp14 take 52 to 55.
		hzp01 = (ImageView) findViewById(R.id.shangmao_index_27);
		hzp02 = (ImageView) findViewById(R.id.shangmao_index_29);
		hzp03 = (ImageView) findViewById(R.id.shangmao_index_31);
		hzp04 = (ImageView) findViewById(R.id.shangmao_index_33);
		hzp05 = (ImageView) findViewById(R.id.shangmao_index_35);
		hzp06 = (ImageView) findViewById(R.id.shangmao_index_42);
		hzp07 = (ImageView) findViewById(R.id.shangmao_index_43);
		hzp08 = (ImageView) findViewById(R.id.shangmao_index_44);
		hzp09 = (ImageView) findViewById(R.id.shangmao_index_45);
		hzp10 = (ImageView) findViewById(R.id.shangmao_index_46);
		hzp11 = (ImageView) findViewById(R.id.shangmao_index_52);
		hzp12 = (ImageView) findViewById(R.id.shangmao_index_53);
		hzp13 = (ImageView) findViewById(R.id.shangmao_index_54);
		hzp14 = (ImageView) findViewById(R.id.shangmao_index_55);
		
		// Assigned out of numeric order, but each field still matches the hy_ id carrying the same
		// number.
		guonei03 = (ImageView) findViewById(R.id.hy_03);
		guonei06 = (ImageView) findViewById(R.id.hy_06);
		guonei07 = (ImageView) findViewById(R.id.hy_07);
		haiyun04 = (ImageView) findViewById(R.id.hy_04);
		haiyun05 = (ImageView) findViewById(R.id.hy_05);
		guonei01 = (ImageView) findViewById(R.id.hy_01);
		guonei02 = (ImageView) findViewById(R.id.hy_02);
		guonei08 = (ImageView) findViewById(R.id.hy_08);
		guonei09 = (ImageView) findViewById(R.id.hy_09);
		
		
		// tab 1: show gjglt, hide the others
		t01.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
					// The panels are looked up again on each click rather than kept in fields; the
					// three tab handlers differ only in which panel gets VISIBLE and which tab
					// gets its _01 drawable.
					LinearLayout gjglt = (LinearLayout) findViewById(R.id.gjglt);
					LinearLayout gnglt = (LinearLayout) findViewById(R.id.gnglt);
					LinearLayout zyt = (LinearLayout) findViewById(R.id.zyt);

					// GONE, unlike INVISIBLE, frees the panel's space so the visible panel takes
					// its place; after any tab click exactly one of the three panels is shown.
					// Before the first click, the layout file alone decides which panel shows.
					gjglt.setVisibility(View.VISIBLE);
					gnglt.setVisibility(View.GONE);
					zyt.setVisibility(View.GONE);
					
					// All three images are set every time so the tab that was selected before
					// loses its highlight, e.g. tapping t01 after t03 puts t03 back on its plain
					// drawable.
					t01.setImageResource(R.drawable.shangmao_index_01_01);
					t02.setImageResource(R.drawable.shangmao_index_02);
					t03.setImageResource(R.drawable.shangmao_index_03);

			}

		});
		
		// tab 2: show gnglt, hide the others
		t02.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
					LinearLayout gjglt = (LinearLayout) findViewById(R.id.gjglt);
					LinearLayout gnglt = (LinearLayout) findViewById(R.id.gnglt);
					LinearLayout zyt = (LinearLayout) findViewById(R.id.zyt);

					gjglt.setVisibility(View.GONE);
					gnglt.setVisibility(View.VISIBLE);
					zyt.setVisibility(View.GONE);
					
					t01.setImageResource(R.drawable.shangmao_index_01);
					t02.setImageResource(R.drawable.shangmao_index_02_01);
					t03.setImageResource(R.drawable.shangmao_index_03);

			}

		});
		
		// tab 3: show zyt, hide the others
		t03.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
					LinearLayout gjglt = (LinearLayout) findViewById(R.id.gjglt);
					LinearLayout gnglt = (LinearLayout) findViewById(R.id.gnglt);
					LinearLayout zyt = (LinearLayout) findViewById(R.id.zyt);

					gjglt.setVisibility(View.GONE);
					gnglt.setVisibility(View.GONE);
					zyt.setVisibility(View.VISIBLE);
					
					t01.setImageResource(R.drawable.shangmao_index_01);
					t02.setImageResource(R.drawable.shangmao_index_02);
					t03.setImageResource(R.drawable.shangmao_index_03_01);

			}

		});
		

		
		//jpd01
		jpd01.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				
				// The "from" key is the only data passed, and airportbusinessDetail compares it
				// with case-sensitive equals, so spelling must match its branches exactly; "jpd01"
				// selects R.layout.swservice_jpd01 there.
				Intent intent = new Intent(airportbusiness.this,airportbusinessDetail.class); 
				intent.putExtra("from", "jpd01");
				startActivity(intent); 
				
			}
			
		});
		
		//jpd02
		jpd02.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(airportbusiness.this,airportbusinessDetail.class); 
				intent.putExtra("from", "jpd02");
				startActivity(intent); 
				
			}
			
		});
		
		//jpd03
		jpd03.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(airportbusiness.this,airportbusinessDetail.class); 
				intent.putExtra("from", "jpd03");
				startActivity(intent); 
				
			}
			
		});
		
		//jpd04
		jpd04.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(airportbusiness.this,airportbusinessDetail.class); 
				intent.putExtra("from", "jpd04");
				startActivity(intent); 
				
			}
			
		});
		
		//jpd05
		jpd05.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(airportbusiness.this,airportbusinessDetail.class); 
				intent.putExtra("from", "jpd05");
				startActivity(intent); 
				
			}
			
		});
		
		//jpd06
		jpd06.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(airportbusiness.this,airportbusinessDetail.class); 
				intent.putExtra("from", "jpd06");
				startActivity(intent); 
				
			}
			
		});
		
		

		
		
		
		
		//hzp01
		hzp01.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				
				// The hzp tiles follow the same pattern: key hzp01 selects
				// R.layout.swservice_hzp01 in the detail activity, and so on up to hzp14.
				Intent intent = new Intent(airportbusiness.this,airportbusinessDetail.class); 
				intent.putExtra("from", "hzp01");
				startActivity(intent); 
				
			}
			
		});
		
		//hzp02
		hzp02.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(airportbusiness.this,airportbusinessDetail.class); 
				intent.putExtra("from", "hzp02");
				startActivity(intent); 
				
			}
			
		});
		
		//hzp03
		hzp03.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(airportbusiness.this,airportbusinessDetail.class); 
				intent.putExtra("from", "hzp03");
				startActivity(intent); 
				
			}
			
		});
			//hzp04
		hzp04.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(airportbusiness.this,airportbusinessDetail.class); 
				intent.putExtra("from", "hzp04");
				startActivity(intent); 
				
			}
			
		});
			//hzp05
		hzp05.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(airportbusiness.this,airportbusinessDetail.class); 
				intent.putExtra("from", "hzp05");
				startActivity(intent); 
				
			}
			
		});
			//hzp06
		hzp06.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(airportbusiness.this,airportbusinessDetail.class); 
				intent.putExtra("from", "hzp06");
				startActivity(intent); 
				
			}
			
		});
			//hzp07
		hzp07.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(airportbusiness.this,airportbusinessDetail.class); 
				intent.putExtra("from", "hzp07");
				startActivity(intent); 
				
			}
			
		});
			//hzp08
		hzp08.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(airportbusiness.this,airportbusinessDetail.class); 
				intent.putExtra("from", "hzp08");
				startActivity(intent); 
				
			}
			
		});
			//hzp09
		hzp09.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(airportbusiness.this,airportbusinessDetail.class); 
				intent.putExtra("from", "hzp09");
				startActivity(intent); 
				
			}
			
		});
			//hzp10
		hzp10.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(airportbusiness.this,airportbusinessDetail.class); 
				intent.putExtra("from", "hzp10");
				startActivity(intent); 
				
			}
			
		});
			//hzp11
		hzp11.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(airportbusiness.this,airportbusinessDetail.class); 
				intent.putExtra("from", "hzp11");
				startActivity(intent); 
				
			}
			
		});
			//hzp12
		hzp12.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(airportbusiness.this,airportbusinessDetail.class); 
				intent.putExtra("from", "hzp12");
				startActivity(intent); 
				
			}
			
		});
			//hzp13
		hzp13.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(airportbusiness.this,airportbusinessDetail.class); 
				intent.putExtra("from", "hzp13");
				startActivity(intent); 
				
			}
			
		});
			//hzp14
		hzp14.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(airportbusiness.this,airportbusinessDetail.class); 
				intent.putExtra("from", "hzp14");
				startActivity(intent); 
				
			}
			
		});
		
		
		//guonei03
		guonei03.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				
				// The guonei and haiyun tiles follow the same pattern, each key mapping to
				// swservice_ followed by the key, e.g. haiyun04 to swservice_haiyun04.
				Intent intent = new Intent(airportbusiness.this,airportbusinessDetail.class); 
				intent.putExtra("from", "guonei03");
				startActivity(intent); 
				
			}
			
		});
		//guonei06
		guonei06.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(airportbusiness.this,airportbusinessDetail.class); 
				intent.putExtra("from", "guonei06");
				startActivity(intent); 
				
			}
			
		});
		
				
		//guonei07
		guonei07.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(airportbusiness.this,airportbusinessDetail.class); 
				intent.putExtra("from", "guonei07");
				startActivity(intent); 
				
			}
			
		});
		
				
		//haiyun04
		haiyun04.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(airportbusiness.this,airportbusinessDetail.class); 
				intent.putExtra("from", "haiyun04");
				startActivity(intent); 
				
			}
			
		});
		
				
		//haiyun05
		haiyun05.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(airportbusiness.this,airportbusinessDetail.class); 
				intent.putExtra("from", "haiyun05");
				startActivity(intent); 
				
			}
			
		});
		
				
		//guonei01
		guonei01.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(airportbusiness.this,airportbusinessDetail.class); 
				intent.putExtra("from", "guonei01");
				startActivity(intent); 
				
			}
			
		});
		
				
		//guonei02
		guonei02.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(airportbusiness.this,airportbusinessDetail.class); 
				intent.putExtra("from", "guonei02");
				startActivity(intent); 
				
			}
			
		});
		
				
		//guonei08
		guonei08.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(airportbusiness.this,airportbusinessDetail.class); 
				intent.putExtra("from", "guonei08");
				startActivity(intent); 
				
			}
			
		});
		
				
		//guonei09
		guonei09.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(airportbusiness.this,airportbusinessDetail.class); 
				intent.putExtra("from", "guonei09");
				startActivity(intent); 
				
			}
			
		});
		
		
		
	}


	/**
	 * Called for every motion event on sw_set, such as down, move and up, so fromMenu is already
	 * set at the first touch-down, before any click completes.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// Comparing references is enough because the same view object was registered; a touch
		// reported for any other view would reset the flag to 0.
		if (sw_set == v)
		{
			fromMenu = 1;
		}
		else
		{
			fromMenu = 0;
		}
		// Returning false leaves the event unconsumed, so sw_set's own click or other touch
		// handling still runs after the flag is recorded.
		return false;
	}
	
	
}
