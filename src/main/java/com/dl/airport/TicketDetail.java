/*
 * Shows one flight's details, read entirely from the extras that TicketListViewActivity puts on
 * the intent when a row is clicked. Each extra fills one text view; the status text picks an icon,
 * and the back button just finishes the screen.
 */
package com.dl.airport;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class TicketDetail extends ActionBarActivity {

	private TextView hbmc = null;
	private TextView startPlace = null;
	private TextView endPlace = null;
	private TextView HB_date = null;
	
	private ImageView status_logo = null;
	private TextView yuqi = null;
	private TextView yuqibiangeng = null;
	private TextView shiqi = null;
	private TextView yujiang = null;
	private TextView yujiangbiangeng = null;
	private TextView shijiang = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ticketdetail);
		
		hbmc = (TextView)findViewById(R.id.HBMC);
		startPlace=(TextView)findViewById(R.id.startPlace);
		endPlace = (TextView)findViewById(R.id.endPlace);
		HB_date = (TextView)findViewById(R.id.HB_date);
		
		status_logo = (ImageView)findViewById(R.id.status_logo);
		yuqi = (TextView)findViewById(R.id.textYuqi);
		yuqibiangeng = (TextView)findViewById(R.id.textYuqibiangeng);
		shiqi = (TextView)findViewById(R.id.textShiqi);
		yujiang = (TextView)findViewById(R.id.textYujiang);
		yujiangbiangeng = (TextView)findViewById(R.id.textyujiangbiangeng);
		shijiang = (TextView)findViewById(R.id.textShijiang);
		
		// The list screen builds this value as "from  -  to", so splitting on "-" and trimming
		// gives the two place names; a value without "-" has no element 1 and throws.
		String StoE = getIntent().getStringExtra("lvw_custom_name");
		startPlace.setText(StoE.split("-")[0].trim());
		endPlace.setText(StoE.split("-")[1].trim());
		hbmc.setText(getIntent().getStringExtra("lvw_custom_HBname"));
		HB_date.setText(getIntent().getStringExtra("lvw_custom_Date"));
		
		// Only these five status texts set an icon; any other value leaves whatever image the
		// layout declares.
		String custom_states = getIntent().getStringExtra("lvw_states");
		if(custom_states.trim().equals("起飞")){
			status_logo.setImageResource(R.drawable.qifei);
		}else if(custom_states.trim().equals("正常")){
			status_logo.setImageResource(R.drawable.zhengc);
		}else if(custom_states.trim().equals("取消")){
			status_logo.setImageResource(R.drawable.qux);
		}else if(custom_states.trim().equals("延误")){
			status_logo.setImageResource(R.drawable.yanw);
		}else if(custom_states.trim().equals("到达")){
			status_logo.setImageResource(R.drawable.daoda);
		}
		
		// These six values arrive already cut down to HH:mm by the list screen, or "-" when the
		// source field was empty.
		yuqi.setText(getIntent().getStringExtra("lvw_custom_yuqi"));
		yuqibiangeng.setText(getIntent().getStringExtra("lvw_custom_yuqibiangeng"));
		shiqi.setText(getIntent().getStringExtra("lvw_custom_shijiqifei"));
		yujiang.setText(getIntent().getStringExtra("lvw_custom_yujiang"));
		yujiangbiangeng.setText(getIntent().getStringExtra("lvw_custom_yujiangbiangeng"));
		shijiang.setText(getIntent().getStringExtra("lvw_custom_shijijiangluo"));
		
		ImageButton returnPre = (ImageButton) findViewById(R.id.imageHBBack);
		
		// Closes this screen and returns to the flight list below it.
		returnPre.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				TicketDetail.this.finish();
			}
		});
	}
	
}
