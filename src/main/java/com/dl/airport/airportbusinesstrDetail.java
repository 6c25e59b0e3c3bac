/*
 * Picks a layout from the "from" extra: t01 shows the airportbusiness layout and t03 the
 * airportbusinesstr layout, with no listeners bound to them in code.
 */
package com.dl.airport;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Window;

public class airportbusinesstrDetail extends ActionBarActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		

		String s = getIntent().getStringExtra("from");
		
		
		
		if(s.equals("t01")){
			
			setContentView(R.layout.airportbusiness);		
			
		}else if(s.equals("t03")){
			
			setContentView(R.layout.airportbusinesstr);		
			
		

		}

				
	}
	
}
