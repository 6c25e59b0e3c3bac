/*
 * Shows one detail page chosen by the "from" string extra that airportbusiness puts on its intent,
 * mapping each key such as jpd01 or guonei09 to the layout named swservice_ plus that key. Once
 * the layout is set, the returnPre image is bound to finish this activity and go back to the
 * screen that started it.
 */
package com.dl.airport;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

public class airportbusinessDetail extends ActionBarActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to come before any of the setContentView calls below, since Android refuses feature
		// requests after content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		

		// Precondition: the intent carries a "from" extra equal to one of the keys tested below;
		// getStringExtra returns null when the extra is absent.
		String s = getIntent().getStringExtra("from");
		
		
		
		// pick the detail layout for the item that was tapped
		if(s.equals("jpd01")){
			
			setContentView(R.layout.swservice_jpd01);		
			
		}else if(s.equals("jpd02")){
			
			setContentView(R.layout.swservice_jpd02);		
			
		}else if(s.equals("jpd03")){
			
			setContentView(R.layout.swservice_jpd03);		
			
		}else if(s.equals("jpd04")){
			
			setContentView(R.layout.swservice_jpd04);		
			
		}else if(s.equals("jpd05")){
			
			setContentView(R.layout.swservice_jpd05);		
			
		}else if(s.equals("jpd06")){
			
			setContentView(R.layout.swservice_jpd06);		
			
		}else if(s.equals("hzp01")){
			
			setContentView(R.layout.swservice_hzp01);	
			
		}
		else if(s.equals("hzp02")){
			
			setContentView(R.layout.swservice_hzp02);	
			
		}
		else if(s.equals("hzp03")){
			
			setContentView(R.layout.swservice_hzp03);	
			
		}
		else if(s.equals("hzp04")){
			
			setContentView(R.layout.swservice_hzp04);	
			
		}
		else if(s.equals("hzp05")){
			
			setContentView(R.layout.swservice_hzp05);	
			
		}
		else if(s.equals("hzp06")){
			
			setContentView(R.layout.swservice_hzp06);	
			
		}
		else if(s.equals("hzp07")){
			
			setContentView(R.layout.swservice_hzp07);	
			
		}
		else if(s.equals("hzp08")){
			
			setContentView(R.layout.swservice_hzp08);	
			
		}
		else if(s.equals("hzp09")){
			
			setContentView(R.layout.swservice_hzp09);	
			
		}
		else if(s.equals("hzp10")){
			
			setContentView(R.layout.swservice_hzp10);	
			
		}
		else if(s.equals("hzp11")){
			
			setContentView(R.layout.swservice_hzp11);	
			
		}
		else if(s.equals("hzp12")){
			
			setContentView(R.layout.swservice_hzp12);	
			
		}
		else if(s.equals("hzp13")){
			
			setContentView(R.layout.swservice_hzp13);	
			
		}
		else if(s.equals("hzp14")){
			
			setContentView(R.layout.swservice_hzp14);	
			
		}
		else if(s.equals("guonei03")){
			
			setContentView(R.layout.swservice_guonei03);	
			
		}
		else if(s.equals("guonei06")){
			
			setContentView(R.layout.swservice_guonei06);	
			
		}
		else if(s.equals("guonei07")){
			
			setContentView(R.layout.swservice_guonei07);	
			
		}
		else if(s.equals("haiyun04")){
			
			setContentView(R.layout.swservice_haiyun04);	
			
		}
		else if(s.equals("haiyun05")){
			
			setContentView(R.layout.swservice_haiyun05);	
			
		}
		else if(s.equals("guonei01")){
			
			setContentView(R.layout.swservice_guonei01);	
			
		}
		else if(s.equals("guonei02")){
			
			setContentView(R.layout.swservice_guonei02);	
			
		}
		else if(s.equals("guonei08")){
			
			setContentView(R.layout.swservice_guonei08);	
			
		}
		else if(s.equals("guonei09")){
			
			setContentView(R.layout.swservice_guonei09);	
			
		}

		
		// Looked up in whichever layout was just set, so every swservice_ layout needs a view with
		// the id returnPre.
		ImageView returnPre = (ImageView) findViewById(R.id.returnPre);	

		
		// back button closes this screen
		returnPre.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				// finish closes only this activity, returning to the screen underneath.
				airportbusinessDetail.this.finish();
				
			}
				
		});
			
				
	}
	
}
