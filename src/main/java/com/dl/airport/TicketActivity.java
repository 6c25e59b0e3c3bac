/*
 * Lets the user search flights either by flight number or by departure and destination, and starts
 * the matching list screen. Two tab buttons switch between the LHBH panel (flight number) and the
 * LHQJD panel (route) by toggling their visibility and swapping the buttons' backgrounds. The
 * flight-number search checks the input box and passes the trimmed number to
 * TicketListViewActivity under the key named by the ticket_pram_hbh string resource. The route
 * search passes the two place boxes as "sfz" and "mdz", plus an "NJ"/"JC" pair taken from the
 * radio choice that the group listener stores in gnjc.
 */
package com.dl.airport;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class TicketActivity extends ActionBarActivity {

	private EditText txtInputHBH = null;
	private EditText txtTextmdd = null;
	private EditText txtTextsfd = null;
	private Button btnHBH = null;
	private Button btnStEdPlace = null;
	private Button btnSearch = null;
	private RadioGroup RadioGroupnjjc = null;
	private Button btnSearchMDD = null;
	private RadioButton radioGNLG = null;
	private RadioButton radioGNDG = null;
	private RadioButton radioGJLG = null;
	private RadioButton radioGJDG = null;
	/**
	 * Code of the checked radio, "0" to "3"; it starts at "0", so a route search made before any
	 * radio change sends NJ=N and JC=C.
	 */
	private String gnjc = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.fragment_ticket);

		btnHBH = (Button) findViewById(R.id.btnHBH);
		txtInputHBH = (EditText) findViewById(R.id.txtInputHBH);
		btnStEdPlace = (Button) findViewById(R.id.btnStEdPlace);
		btnSearch = (Button) findViewById(R.id.btnSearch);
		txtTextmdd = (EditText) findViewById(R.id.Textmdd);
		txtTextsfd = (EditText) findViewById(R.id.Textsfd);
		RadioGroupnjjc = (RadioGroup) findViewById(R.id.NJJC);
		radioGNLG = (RadioButton) findViewById(R.id.radioGNLG);
		radioGNDG = (RadioButton) findViewById(R.id.radioGNDG);
		radioGJLG = (RadioButton) findViewById(R.id.radioGJLG);
		radioGJDG = (RadioButton) findViewById(R.id.radioGJDG);
		btnSearchMDD = (Button) findViewById(R.id.btnSearchMDD);
		// 设置文本框默认获得焦点
		txtInputHBH.setFocusable(true);

		// Flight-number tab: shows the number panel and hides the route panel. The panels are
		// looked up on each click rather than kept in fields.
		btnHBH.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				btnStEdPlace.setBackgroundResource(R.drawable.hbhcheck_blue);
				btnHBH.setBackgroundResource(R.drawable.hbhcheck_red);
				LinearLayout lnhbh = (LinearLayout) findViewById(R.id.LHBH);
				LinearLayout lnqjd = (LinearLayout) findViewById(R.id.LHQJD);
				
				lnhbh.setVisibility(View.VISIBLE);
				lnqjd.setVisibility(View.GONE);
			}

		});

		// Route tab: the reverse of the handler above, and it also moves focus into the departure
		// box so the user can type at once.
		btnStEdPlace.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				btnStEdPlace.setBackgroundResource(R.drawable.hbhcheck_test);
				btnHBH.setBackgroundResource(R.drawable.hbhcheck_06);
				LinearLayout lnhbh = (LinearLayout) findViewById(R.id.LHBH);
				LinearLayout lnqjd = (LinearLayout) findViewById(R.id.LHQJD);
				
				lnhbh.setVisibility(View.GONE);
				lnqjd.setVisibility(View.VISIBLE);
				// 设置文本框默认获得焦点
				txtTextsfd.setFocusable(true);
				// 请求获得焦点
				txtTextsfd.requestFocus();
			}
		});

		// The number box doubles as its own hint: it is cleared when focused, and the ticket_HBH
		// hint text is put back when it is left blank.
		txtInputHBH.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					txtInputHBH.setText("");
				} else {
					if (txtInputHBH.getText().toString().trim().equals(""))
						txtInputHBH.setText(getResources().getString(
								R.string.ticket_HBH));
				}
			}

		});

		btnSearch.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (checkInput()) {
					Intent intent = new Intent(TicketActivity.this,
							TicketListViewActivity.class);
					intent.putExtra(getResources().getString(
							R.string.ticket_pram_hbh), txtInputHBH.getText()
							.toString().trim());
					startActivity(intent);
				}
			}

			// Input is accepted only when the box holds something other than blanks or the hint
			// text. On failure it refocuses the box before writing the hint in red, so the
			// clearing done by the focus listener cannot wipe the hint. Any exception leaves
			// result false, so no search starts.
			private boolean checkInput() {
				boolean result = false;
				try {
					if (txtInputHBH.getText().toString().trim().equals("")
							|| txtInputHBH.getText().toString().trim()
									.equals(getResources().getString(R.string.ticket_HBH)))
					{
						txtInputHBH.requestFocus();
						txtInputHBH.setText(getResources().getString(R.string.ticket_HBH));
						txtInputHBH.setTextColor(Color.parseColor("#FF0000"));
					}
					else
					{
						txtInputHBH.setTextColor(Color.parseColor("#000000"));
						result = true;
					}
				} catch (Exception e) {
				}
				return result;
			}

		});


		// Destination box is cleared on focus, but unlike the number box it gets no hint back when
		// left empty.
		txtTextmdd.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					txtTextmdd.setText("");
				}
			}
		});

		// Same clear-on-focus rule for the departure box.
		txtTextsfd.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					txtTextsfd.setText("");
				}
			}
		});

		// Maps the checked radio's id to gnjc; an id matching none of the four leaves the previous
		// code in place.
		RadioGroupnjjc
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						if (radioGNLG.getId() == checkedId) {
							gnjc = "0";
						} else if (radioGNDG.getId() == checkedId) {
							gnjc = "1";
						} else if (radioGJLG.getId() == checkedId) {
							gnjc = "2";
						} else if (radioGJDG.getId() == checkedId) {
							gnjc = "3";
						}
					}

				});
		// Route search sends no input check, so empty place boxes are passed on as empty strings.
		btnSearchMDD.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TicketActivity.this,
						TicketMUdidiListViewActivity.class);
				intent.putExtra("sfz", txtTextsfd.getText().toString().trim());
				intent.putExtra("mdz", txtTextmdd.getText().toString().trim());
				// Code to extras: "0" gives N/C, "1" gives N/J, "2" gives J/C, "3" gives J/J; gnjc
				// only ever holds these literal strings.
				if (gnjc == "0") {
					intent.putExtra("NJ", "N");
					intent.putExtra("JC", "C");
				} else if (gnjc == "1") {
					intent.putExtra("NJ", "N");
					intent.putExtra("JC", "J");
				} else if (gnjc == "2") {
					intent.putExtra("NJ", "J");
					intent.putExtra("JC", "C");
				} else if (gnjc == "3") {
					intent.putExtra("NJ", "J");
					intent.putExtra("JC", "J");
				}

				startActivity(intent);
			}

		});
	}

}
