/*
 * Collects a waybill number split across two text fields, plus one of four category codes, and
 * launches GoodsResultActivity with them as the extras "num1", "num2" and "buttoType". The four
 * category buttons share the buttoType field: each sets it to a code from "0" to "3" and repaints
 * all four button backgrounds. The search button reads that field when it is clicked. The static
 * fromMenu flag is written by onTouch whenever the iv_set image is touched.
 */
package com.dl.airport;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

public class GoodsQueryActivity extends ActionBarActivity implements View.OnTouchListener {
	
	/**
	 * Static, so one value is shared by every instance and outlives this activity; onTouch sets it
	 * to 1 for a touch on iv_set and to 0 for any other view.
	 */
	static int fromMenu = 0;
	private ImageView iv_set;
	
	private Button btnGuoNeiJinGang = null;
	private Button btnGuoNeiChuGang = null;
	private Button btnGuoJiJinGang = null;
	private Button btnGuoJiChuGang = null;
	/**
	 * Starts empty, so a search made before any category button is tapped sends an empty
	 * buttoType.
	 */
	private String buttoType = "";
	private Button btnSearch = null;
	private EditText txtGoodsNum1 = null;
	private EditText txtGoodsNum2 = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.goods);
		
		iv_set = (ImageView) findViewById(R.id.iv_set);
		iv_set.setOnTouchListener(this);
		
		txtGoodsNum1 = (EditText) findViewById(R.id.txtGoodsNum1);
		txtGoodsNum2 = (EditText) findViewById(R.id.txtGoodsNum2);
		btnGuoNeiJinGang = (Button) findViewById(R.id.btn_guoneijingang);
		btnGuoNeiChuGang = (Button) findViewById(R.id.btn_guoneichugang);
		btnGuoJiJinGang = (Button) findViewById(R.id.btn_guojijingang);
		btnGuoJiChuGang = (Button) findViewById(R.id.btn_guojichugang);
		btnSearch = (Button) findViewById(R.id.btnSearch);
		
		btnGuoNeiJinGang.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each category handler writes all four backgrounds every time, so the look left
				// behind by an earlier choice never carries over.
				buttoType = "0";
				btnGuoNeiJinGang.setBackgroundResource(R.drawable.hdcheck_04a);
				btnGuoNeiChuGang.setBackgroundResource(R.drawable.hdcheck_05a);
				btnGuoJiJinGang.setBackgroundResource(R.drawable.hdcheck_06);
				btnGuoJiChuGang.setBackgroundResource(R.drawable.hdcheck_07a);
			}
		});
		btnGuoNeiChuGang.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				buttoType = "1";
				btnGuoNeiJinGang.setBackgroundResource(R.drawable.hdcheck_04);
				btnGuoNeiChuGang.setBackgroundResource(R.drawable.hdcheck_05);
				btnGuoJiJinGang.setBackgroundResource(R.drawable.hdcheck_06);
				btnGuoJiChuGang.setBackgroundResource(R.drawable.hdcheck_07a);
			}
		});
		btnGuoJiJinGang.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				buttoType = "2";
				btnGuoNeiJinGang.setBackgroundResource(R.drawable.hdcheck_04);
				btnGuoNeiChuGang.setBackgroundResource(R.drawable.hdcheck_05a);
				btnGuoJiJinGang.setBackgroundResource(R.drawable.hdcheck_06a);
				btnGuoJiChuGang.setBackgroundResource(R.drawable.hdcheck_07a);
			}
		});
		btnGuoJiChuGang.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				buttoType = "3";
				btnGuoNeiJinGang.setBackgroundResource(R.drawable.hdcheck_04);
				btnGuoNeiChuGang.setBackgroundResource(R.drawable.hdcheck_05a);
				btnGuoJiJinGang.setBackgroundResource(R.drawable.hdcheck_06);
				btnGuoJiChuGang.setBackgroundResource(R.drawable.hdcheck_07);
			}
		});
		
		btnSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both fields must be non-blank after trimming. If either is blank, focus moves to
				// the first field, even when only the second is empty, and no activity is
				// launched.
				if(txtGoodsNum1.getText().toString().trim().equals("") || txtGoodsNum2.getText().toString().trim().equals(""))
				{
					txtGoodsNum1.setFocusable(true);
					txtGoodsNum1.setFocusableInTouchMode(true);
					txtGoodsNum1.requestFocus();
				}
				else
				{
					Intent intent = new Intent(GoodsQueryActivity.this, GoodsResultActivity.class);
					// Values are sent trimmed, so "  123 " arrives as "123"; the receiver joins
					// num1 and num2 for display and passes both to the service.
					intent.putExtra("num1", txtGoodsNum1.getText().toString().trim());
					intent.putExtra("num2", txtGoodsNum2.getText().toString().trim());
					intent.putExtra("buttoType", buttoType);
					startActivity(intent);
				}
			}
		});
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(iv_set==v)
		{
			fromMenu = 1;
		}
		else
		{
			fromMenu = 0;
		}
		// Returning false leaves the event unconsumed, so the image's normal touch and click
		// handling still runs.
		return false;
	}
}
