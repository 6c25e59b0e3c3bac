/*
 * Shows one of six catering detail layouts, chosen by the "from" string extra of the launching
 * intent, in a window with no title bar; tapping the returnPre image closes the screen.
 */
package com.dl.airport;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

public class AirportcateringDetail extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, because Android rejects window
		// features once content is set, so it comes ahead of the layout choice.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		String from = getIntent().getStringExtra("from");
		// Keys are matched exactly with equals, and each maps to one layout; for example "kfc2"
		// loads ysservice02.
		if(from.equals("jcfd1"))
		{
			setContentView(R.layout.ysservice01);
		}
		else if(from.equals("kfc2"))
		{
			setContentView(R.layout.ysservice02);
		}
		else if(from.equals("sbw3"))
		{
			setContentView(R.layout.ysservice03);
		}
		else if(from.equals("hlo4"))
		{
			setContentView(R.layout.ysservice04);
		}
		else if(from.equals("mh5"))
		{
			setContentView(R.layout.ysservice05);
		}
		else if(from.equals("mdl"))
		{
			setContentView(R.layout.ysservice06);
		}
		
		// findViewById searches the content view set above, so the back image comes from whichever
		// layout was chosen.
		ImageView returnPre = (ImageView) findViewById(R.id.returnPre);
		returnPre.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
