/*
 * Shows a full-screen page whose two tab images, t01 and t03, each open airportbusiness with a
 * "from" extra naming the tapped tab. A touch on sw_set sets this class's own static fromMenu to 1
 * without consuming the event.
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

public class airportbusinesstr extends ActionBarActivity implements OnTouchListener{

	private ImageView sw_set;
	/**
	 * Independent of airportbusiness.fromMenu; the two static fields are separate.
	 */
	static int fromMenu = 0;

	private ImageView t01,t03;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must precede setContentView, as Android refuses feature requests after content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.airportbusinesstr);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		sw_set = (ImageView) findViewById(R.id.sw_set);
		sw_set.setOnTouchListener(this);
		
		t01 = (ImageView) findViewById(R.id.shangmao_index_01);
		t03 = (ImageView) findViewById(R.id.shangmao_index_03);
		
		
		
		t01.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(airportbusinesstr.this,airportbusiness.class); 
				// The extra records which tab was tapped here, t01 or t03.
				intent.putExtra("from", "t01");
				startActivity(intent); 		

			}

		});
		
		t03.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(airportbusinesstr.this,airportbusiness.class); 
				intent.putExtra("from", "t03");
				startActivity(intent); 		

			}

		});
		

		
	}


	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		if (sw_set == v)
		{
			fromMenu = 1;
		}
		else
		{
			fromMenu = 0;
		}
		// Returning false keeps the touch unconsumed, so other handling on sw_set still runs.
		return false;
	}
	
	
}
