/*
 * Shows a single full-screen static page. Its only behaviour is setting the static fromMenu flag
 * when the top-right selector image is touched.
 */
package com.dl.airport;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

public class AirportJ extends ActionBarActivity implements OnTouchListener {
	static int fromMenu = 0;
	private ImageView sw_set;// 顶部右侧蓝色的选择字样

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.airportj);

		// 隐藏上面的状态
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		sw_set = (ImageView) findViewById(R.id.sw_set);
		sw_set.setOnTouchListener(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (sw_set == v) {
			fromMenu = 1;
		} else {
			fromMenu = 0;
		}
		// Not consuming the touch lets the selector's other handlers still run.
		return false;
	}
}
