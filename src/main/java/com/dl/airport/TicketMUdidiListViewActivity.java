/*
 * Shows a list of flights returned by a SOAP service for the four query values this activity
 * receives as Intent extras, and opens a detail screen for the row tapped. onCreate reads the
 * extras and starts a background thread. That thread runs getItems, which sends the request and
 * parses the reply's text into one map per flight row, with getValues filling the shared
 * ticketsArry slots for each record. When it finishes, the thread posts GET_DATA_COMPLETE to the
 * main-thread handler, which calls SetListData to bind the rows and attach the click handler.
 */
package com.dl.airport;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.ksoap2.serialization.SoapObject;

public class TicketMUdidiListViewActivity extends ActionBarActivity {
	/**
	 * Query values taken from the launching Intent in onCreate and forwarded unchanged to the
	 * service call; they must be set before the worker thread starts.
	 */
	private String sfz="";
	private String mdz="";
	private String NJ="";
	private String JC="";
	
	/**
	 * Written by the worker thread and read by SetListData on the main thread; it is assigned
	 * before the completion message is sent, so the handler always sees the finished list.
	 */
	private ArrayList<HashMap<String, Object>> items=null;
	/**
	 * Scratch slots for the record being parsed, refilled for each record by getItems and written
	 * by getValues; valid only between those two calls.
	 */
	private String[] ticketsArry=null;
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			try {
				// Runs off the main thread because getItems makes a blocking network call.
				items=getItems(sfz, mdz, NJ, JC);
			} catch (ParseException e) {
				e.printStackTrace();
				// An unreadable time shows the failure row, as a reply that can't be read does.
				items=new ArrayList<>();
				items.add(new HashMap<String, Object>());
				items.get(0).put("lvw_custom_HBname", "请检查您的网络设置！");
			}
			// Sent after items is assigned in both the normal and the failure path, so the list is
			// always bound exactly once.
			Message mes = handler.obtainMessage(SysConstant.GET_DATA_COMPLETE);
			handler.sendMessage(mes);
		}
	};
	
	/**
	 * Created during activity construction on the main thread, so handleMessage, and with it
	 * SetListData, runs on the main thread where views may be touched.
	 */
	@SuppressLint("HandlerLeak") private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Only GET_DATA_COMPLETE is handled; any other message just reaches the base class.
			switch (msg.what) {
			case SysConstant.GET_DATA_COMPLETE:
				SetListData();
				break;
			}
			super.handleMessage(msg);
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ticket_list);		
		// getStringExtra gives null when an extra is missing, and that null replaces the ""
		// default.
		sfz=getIntent().getStringExtra("sfz");
		mdz=getIntent().getStringExtra("mdz");
		NJ=getIntent().getStringExtra("NJ");
		JC=getIntent().getStringExtra("JC");		
		// Started after the four extras are read, because the runnable reads those fields.
		new Thread(runnable).start();	
		
			ImageButton returnPre = (ImageButton) findViewById(R.id.imageHBBack);
			returnPre.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				finish();
			}
		});	
	}
	 
	public void SetListData()
	{
		// Called only after onCreate has run setContentView, so the list view exists.
		ListView lvwCustom=(ListView)findViewById(R.id.list_custom);
		// Binds map keys to row views by position in the two arrays; message-only rows carry just
		// lvw_custom_HBname, so their other views get no data.
		SimpleAdapter adapter=new SimpleAdapter(this,items,R.layout.lv_custom,
				new String[]{
						"lvw_custom_HBname",
						"lvw_custom_img",
						"lvw_custom_HBname",
						"lvw_custom_name",
						"lvw_custom_PreTime",
						"lvw_custom_CurTime",
						"lvw_custom_Next"
						},
				new int[]{
						R.id.lvw_custom_HBname,
						R.id.lvw_custom_img,
						R.id.lvw_custom_HBname,
						R.id.lvw_custom_name,
						R.id.lvw_custom_PreTime,
						R.id.lvw_custom_CurTime,
						R.id.lvw_custom_Next
						});
		
		
		lvwCustom.setAdapter(adapter);	
		
		lvwCustom.setOnItemClickListener(new ListView.OnItemClickListener(){
			@SuppressLint("ShowToast")
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{

								// Returns the same HashMap that getItems built for this row.
								HashMap<String, Object> data = (HashMap<String, Object>) parent
									.getItemAtPosition(position);
								String HBname= data.get("lvw_custom_HBname").toString();
								
								// Only full flight rows carry the keys below; a message row opens nothing.
								if(!data.containsKey("lvw_custom_name")) return;
								String stoe=data.get("lvw_custom_name").toString();
								String stoe1=data.get("lvw_tingjing1").toString();
								String stoe2=data.get("lvw_tingjing2").toString();
								String stoe3=data.get("lvw_tingjing3").toString();
								String custom_Date=data.get("lvw_custom_Date").toString();
								String custom_states=data.get("lvw_states").toString();
								
								String custom_yuqi=data.get("lvw_custom_yuqi").toString();
								String custom_yuqibiangeng=data.get("lvw_custom_yuqibiangeng").toString();
								String custom_shijiqifei=data.get("lvw_custom_shijiqifei").toString();
								String custom_yujiang=data.get("lvw_custom_yujiang").toString();
								String custom_yujiangbiangeng=data.get("lvw_custom_yujiangbiangeng").toString();
								String custom_shijijiangluo=data.get("lvw_custom_shijijiangluo").toString();
								
								// Every detail value is forwarded under the same key name it has
								// in the row map.
								Intent intent = new Intent(TicketMUdidiListViewActivity.this, TicketDetail.class);
								intent.putExtra("lvw_custom_HBname", HBname);
								intent.putExtra("lvw_custom_name", stoe);
								intent.putExtra("lvw_tingjing1", stoe1);
								intent.putExtra("lvw_tingjing2", stoe2);
								intent.putExtra("lvw_tingjing3", stoe3);
								intent.putExtra("lvw_custom_Date", custom_Date);
								intent.putExtra("lvw_states", custom_states);
								
								intent.putExtra("lvw_custom_yuqi", custom_yuqi);
								intent.putExtra("lvw_custom_yuqibiangeng", custom_yuqibiangeng);
								intent.putExtra("lvw_custom_shijiqifei", custom_shijiqifei);
								intent.putExtra("lvw_custom_yujiang", custom_yujiang);
								intent.putExtra("lvw_custom_yujiangbiangeng", custom_yujiangbiangeng);
								intent.putExtra("lvw_custom_shijijiangluo", custom_shijijiangluo);
								startActivity(intent);
							
			}
		});
		
	}
	
	@SuppressLint("SimpleDateFormat")
	private String dataFormat(String data) throws ParseException{
		// A new formatter per call, because SimpleDateFormat keeps state while parsing.
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Slashes become dashes so both separators parse, and formatting the parsed date again
		// always yields "yyyy-MM-dd HH:mm:ss". With default lenient parsing, an hour written
		// "9:05:00" comes back as "09:05:00", so substring(11, 16) gives "09:05". Text that cannot
		// be parsed throws ParseException, which the runnable catches.
		Date dDate=sdf.parse(data.replace("/", "-"));
		return sdf.format(dDate);
	}
	
	
	
	
	/**
	 * Always returns at least one row: flight rows, or a single row holding only lvw_custom_HBname
	 * with a failure or no-results message.
	 */
	private ArrayList<HashMap<String, Object>> getItems(String sfz,String mdz,String NJ,String JC) throws ParseException {
		
		ArrayList<HashMap<String, Object>> items = new ArrayList<>();		
		String method="getDynamicsMsg";
		// A null result produces the failure row.
		SoapObject result = SOAPUtil.doTransport("http://203.0.113.10/Service1.asmx",method,sfz,mdz,NJ,JC);
		if(result==null)
		{
			HashMap<String, Object> map = new HashMap<>();
			map.put("lvw_custom_HBname", "请检查您的网络设置！");	
			items.add(map);
		}
		else
		{
			// The reply is parsed from its text form, not by walking SoapObject properties.
			String jieguo=result.toString();
			// Needs the marker after position 0; otherwise a single no-results row is returned.
			if(jieguo.indexOf("Table=anyType{")>0)
			{	

				jieguo=jieguo.substring(jieguo.indexOf("Table=anyType{"));	
				// Drops every marker so that only "key=value;" text and the flight_no= boundaries
				// remain.
				jieguo=jieguo.replace("Table=anyType{", "");

				// Piece 0 is the text before the first flight_no= and is skipped; each later piece
				// starts with a flight number and holds one record.
				String[] ticketsArryF = jieguo.split("flight_no=");
				
				for(int x=1;x<ticketsArryF.length;x++)
				{

					// Reset to 20 empty strings for each record, so fields missing from this
					// record read as "" and never carry over from the previous one.
					ticketsArry = new String[20]; 
					for(int i=0;i<ticketsArry.length;i++)
					{ticketsArry[i]="";}	

					getValues(ticketsArryF[x]);
					
					HashMap<String, Object> map = new HashMap<>();

					// When slot 0 contains this fixed text after its first character, the row
					// shows only a fixed message and gets no flight fields.
					if(ticketsArry[0].trim().indexOf("\u5a0c\u2103\u6e41\u93c1\u7248\u5d41")>0)
					{
						map.put("lvw_custom_HBname", "\u5a0c\u2103\u6e41\u93b5\u60e7\u57cc\u7ed7\ufe40\u608e\u93c9\u2032\u6b22\u9428\u52ee\u57c5\u941d\ue161\ue187\u8930\u66ea\u7d12");	
						items.add(map);
					}else
					{
						// Removes the response-wrapper prefix if it appears in the flight number
						// text.
						map.put("lvw_custom_HBname", ticketsArry[0].trim().replace("getDHBHMsgResponse{getDHBHMsgResult=", ""));
						// Five status texts each pick their own drawable; any other status falls
						// back to zhengc.
						if(ticketsArry[9].trim().equals("起飞"))
						{
							
							map.put("lvw_custom_img", R.drawable.qifei);
						}
						else if(ticketsArry[9].trim().equals("正常"))
						{
							
							map.put("lvw_custom_img", R.drawable.zhengc);
						}
						else if(ticketsArry[9].trim().equals("取消"))
						{
							
							map.put("lvw_custom_img", R.drawable.qux);
						}
						else if(ticketsArry[9].trim().equals("延误"))
						{
							
							map.put("lvw_custom_img", R.drawable.yanw);
						}
						else if(ticketsArry[9].trim().equals("到达"))
						{
							
							map.put("lvw_custom_img", R.drawable.daoda);
						}
						else
						{
							
							map.put("lvw_custom_img", R.drawable.zhengc);
						}
						
						// Route text: slot 4, then slot 8, joined by "  -  ".
						String strTemp= ticketsArry[4].trim()+"  -  "+ticketsArry[8].trim();						
						 
						 map.put("lvw_custom_name",strTemp);
						 // A missing planned time shows "-".
						 strTemp="预计时间      "+(ticketsArry[11].trim().equals("")?"-":dataFormat(ticketsArry[11].trim()).substring(11, 16))+"     "+(ticketsArry[14].trim().equals("")?"-":dataFormat(ticketsArry[14].trim()).substring(11, 16));
						 map.put("lvw_custom_PreTime",strTemp);
						 strTemp="";
						 // Filled only when both actual times exist; otherwise the row gets an
						 // empty string.
						 if(!ticketsArry[13].trim().equals("")&&!ticketsArry[16].trim().equals(""))
						 {
							 strTemp="实际时间     "+dataFormat(ticketsArry[13].trim()).substring(11, 16)+"     "+dataFormat(ticketsArry[16].trim()).substring(11, 16);
							 
						 }
						 map.put("lvw_custom_CurTime",strTemp);
						 map.put("lvw_custom_Next",R.drawable.next);
						 // The date is the first 10 chars (yyyy-MM-dd) of the planned departure, or
						 // "-" without one.
						 if(ticketsArry[11].trim().equals(""))
							{
							 map.put("lvw_custom_Date","-");
							}else
							{
								map.put("lvw_custom_Date",ticketsArry[11].trim().substring(0, 10));
							}						
						 // Each time field below follows the same rule: "-" when the slot is
						 // empty, else the HH:mm part of dataFormat's output. A non-empty value
						 // that cannot be parsed aborts the whole list with ParseException.
						 if(ticketsArry[11].trim().equals(""))
							{
							 map.put("lvw_custom_yuqi","-");
							}else
							{
								map.put("lvw_custom_yuqi",dataFormat(ticketsArry[11].trim()).substring(11, 16));
							}
						 
						 if(ticketsArry[12].trim().equals(""))
							{
							 map.put("lvw_custom_yuqibiangeng","-");
							}else
							{
								map.put("lvw_custom_yuqibiangeng",dataFormat(ticketsArry[12].trim()).substring(11, 16));
							}
						 
						 if(ticketsArry[13].trim().equals(""))
							{
							 map.put("lvw_custom_shijiqifei","-");
							}else
							{
								map.put("lvw_custom_shijiqifei",dataFormat(ticketsArry[13].trim()).substring(11, 16));
							}
						 
						 if(ticketsArry[14].trim().equals(""))
							{
							 map.put("lvw_custom_yujiang","-");
							}else
							{
								map.put("lvw_custom_yujiang",dataFormat(ticketsArry[14].trim()).substring(11, 16));
							}
						 
						 if(ticketsArry[15].trim().equals(""))
							{
							 map.put("lvw_custom_yujiangbiangeng","-");
							}else
							{
								map.put("lvw_custom_yujiangbiangeng",dataFormat(ticketsArry[15].trim()).substring(11, 16));
							}
						 
						 if(ticketsArry[16].trim().equals(""))
							{
							 map.put("lvw_custom_shijijiangluo","-");
							}else
							{
								map.put("lvw_custom_shijijiangluo",dataFormat(ticketsArry[16].trim()).substring(11, 16));
							}
						 
						 // getValues fills only slot 5 of these three, so lvw_tingjing2 and
						 // lvw_tingjing3 carry the "" set by the reset.
						 map.put("lvw_tingjing1", ticketsArry[5].trim());
						 
						 map.put("lvw_tingjing2", ticketsArry[6].trim());
						 
						 map.put("lvw_tingjing3", ticketsArry[7].trim());

						 // The raw status text is kept for the detail screen, next to the icon
						 // chosen from it.
						 map.put("lvw_states", ticketsArry[9].trim());
						 
						 items.add(map);	
					}	
				}															
			}						
			else
			{
				// Reached when the reply text lacks the table marker.
				HashMap<String, Object> map = new HashMap<>();
				map.put("lvw_custom_HBname", "没有找到符合条件的航班记录！");	
				items.add(map);
			}		
		
		}
		
		return items;

	}

	// Splits one flight record into its fields and stores them at fixed slots of ticketsArry
	private void getValues(String values){
		// info[0] is the flight number, the text between "flight_no=" and the first ";".
		String[] info = values.split(";");
		ticketsArry[0]=info[0].trim();
		// A piece matches a key only when the key appears after its first character. Each match
		// stores the text after the first "=".
		for(int i=0;i<info.length;i++){
			// Time values are split at "T" and keep the date plus the first 8 characters of the
			// time, so "…T09:05:00+08:00" is stored as the date followed by " 09:05:00". That is
			// the form dataFormat later parses.
			if(info[i].indexOf("flight_state_ZW") > 0)
				ticketsArry[9] = info[i].split("=")[1].trim();
			else if(info[i].indexOf("SFZ_ZW") > 0)
				ticketsArry[4] = info[i].split("=")[1].trim();
			else if(info[i].indexOf("MDZ_ZW") > 0)
				ticketsArry[8] = info[i].split("=")[1].trim();
			else if(info[i].indexOf("JTZ1_ZW") > 0)
				ticketsArry[5] = info[i].split("=")[1].trim();
			else if(info[i].indexOf("Dep_plan_time") > 0)
				ticketsArry[11] = info[i].split("=")[1].trim().split("T")[0]+" "+info[i].split("=")[1].trim().split("T")[1].substring(0,8);
			else if(info[i].indexOf("Arr_plan_time") > 0)
				ticketsArry[14] = info[i].split("=")[1].trim().split("T")[0]+" "+info[i].split("=")[1].trim().split("T")[1].substring(0,8);
			else if(info[i].indexOf("Dep_actual_time") > 0)
				ticketsArry[13] = info[i].split("=")[1].trim().split("T")[0]+" "+info[i].split("=")[1].trim().split("T")[1].substring(0,8);
			else if(info[i].indexOf("Arr_actual_time") > 0)
				ticketsArry[16] = info[i].split("=")[1].trim().split("T")[0]+" "+info[i].split("=")[1].trim().split("T")[1].substring(0,8);
			else if(info[i].indexOf("Dep_predict_time") > 0)
				ticketsArry[12] = info[i].split("=")[1].trim().split("T")[0]+" "+info[i].split("=")[1].trim().split("T")[1].substring(0,8);
			else if(info[i].indexOf("Arr_predict_time") > 0)
				ticketsArry[15] = info[i].split("=")[1].trim().split("T")[0]+" "+info[i].split("=")[1].trim().split("T")[1].substring(0,8);					
		}
	}
	
		
}
