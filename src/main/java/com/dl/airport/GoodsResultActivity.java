/*
 * Looks up a waybill through a SOAP web service and shows the reply as a one-row list. onCreate
 * reads the two number parts and the category code from the intent, then starts a worker thread
 * that calls getItems. When that call finishes, the thread posts GET_DATA_COMPLETE to handler,
 * which runs SetListData on the main thread to bind items to the list. The category code selects
 * both the parser that splits the reply into labelled fields and the row layout with its
 * key-to-view mapping, so the two must use the same keys.
 */
package com.dl.airport;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import org.ksoap2.serialization.SoapObject;

public class GoodsResultActivity extends ActionBarActivity {

	private String txtGoodsNum1 = null;
	private String txtGoodsNum2 = null;
	private String type = null;
	/**
	 * Written by the worker thread and read on the main thread only after the completion message
	 * arrives; it holds a single row map once getItems returns.
	 */
	private ArrayList<HashMap<String, Object>> items=null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.goods_result);
		
		txtGoodsNum1 = getIntent().getStringExtra("num1");
		txtGoodsNum2 = getIntent().getStringExtra("num2");
		type = getIntent().getStringExtra("buttoType");
		
		TextView yundanhao = (TextView) findViewById(R.id.yundanhao);
		// Joins the two parts with no separator; for example "123" and "4567" become "1234567".
		yundanhao.setText(txtGoodsNum1+txtGoodsNum2);
		
		// The network call runs off the main thread, because Android forbids network access there;
		// its result comes back through handler.
		new Thread(runnable).start();
		
		ImageView returnPre = (ImageView) findViewById(R.id.returnPre);
		returnPre.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	Runnable runnable = new Runnable() {  
        @Override  
        public void run() {  
        	// items is assigned before the message is sent, so handleMessage always sees the
        	// finished list.
        	items = getItems(txtGoodsNum1, txtGoodsNum2, type); 
        	Message mes = handler.obtainMessage(SysConstant.GET_DATA_COMPLETE);  
        	handler.sendMessage(mes);  
        }  
    };
   
    /**
     * Created during construction on the main thread, so its messages are handled on the main
     * looper, where views may be changed.
     */
    @SuppressLint("HandlerLeak")
	private Handler handler = new Handler(){  
        @Override  
        public void handleMessage(Message msg) {  
            // Only GET_DATA_COMPLETE triggers binding; any other code passes straight to the base
            // handler.
            switch(msg.what){  
            case SysConstant.GET_DATA_COMPLETE:  
                SetListData();
                break;  
            }  
            super.handleMessage(msg);  
        }  
    };  
   
    /** 
     * 绑定数据函数 
     */  
    public void SetListData()  
    {  
    	//ListView变量  
    	ListView lvwCustom;
    	//装配器  
    	SimpleAdapter adapter;  
       
    	lvwCustom = (ListView) findViewById(R.id.result_list);
    	// Codes "0" and "2" share goods_gjresult and the same twelve keys, because
    	// getGuoJiOrGuoneiJinGangItems fills both; codes "1" and "3" each use a layout whose keys
    	// match their own parser. Error rows hold only "No", so SimpleAdapter gives the other
    	// views empty text.
    	if(type.equals("0")) {
    		adapter = new SimpleAdapter(this, items,
        			R.layout.goods_gjresult,
        			new String[] {"No","hangbanhao","tihuoDate","startPlace","fukuan","count","huowuzhongliang","shoukuanDate","huowuming","daodaDate","baozhuang","caozuoTime"},
        			new int[] {R.id.No,R.id.hangbanhao, R.id.tihuoDate,R.id.startPlace,R.id.fukuan,R.id.count,R.id.huowuzhongliang,R.id.shoukuanDate,R.id.huowuming,R.id.daodaDate,R.id.baozhuang,R.id.caozuoTime});
	         
	        lvwCustom.setAdapter(adapter);
    	}
    	else if(type.equals("1")) {
    		adapter = new SimpleAdapter(this, items,
        			R.layout.goods_ncresult,
        			new String[] {"No","endPlace","count","tiji","startPlace","bangfangData","peizaiData","maozhong","baozhuang","pinming","hangbanhao"},
        			new int[] {R.id.No,R.id.endPlace, R.id.count,R.id.tiji,R.id.startPlace,R.id.bangfangData,R.id.peizaiData,R.id.maozhong,R.id.baozhuang,R.id.pinming,R.id.hangbanhao});
	         
	        lvwCustom.setAdapter(adapter);
    	}
    	else if(type.equals("2")) {
    		adapter = new SimpleAdapter(this, items,
        			R.layout.goods_gjresult,
        			new String[] {"No","hangbanhao","tihuoDate","startPlace","fukuan","count","huowuzhongliang","shoukuanDate","huowuming","daodaDate","baozhuang","caozuoTime"},
        			new int[] {R.id.No,R.id.hangbanhao, R.id.tihuoDate,R.id.startPlace,R.id.fukuan,R.id.count,R.id.huowuzhongliang,R.id.shoukuanDate,R.id.huowuming,R.id.daodaDate,R.id.baozhuang,R.id.caozuoTime});
	         
	        lvwCustom.setAdapter(adapter);
    	}
    	
    	else if(type.equals("3")) {
    		adapter = new SimpleAdapter(this, items,
        			R.layout.goods_gcresult,
        			new String[] {"No","fenpi","hangbanhao","peizaiData","count","maozhong","startPlace","ednPlace"},
        			new int[] {R.id.No,R.id.fenpi, R.id.hangbanhao,R.id.peizaiData,R.id.count,R.id.maozhong,R.id.startPlace,R.id.ednPlace});
	         
	        lvwCustom.setAdapter(adapter);
    	}
    	else {
    		// Any other code, including an empty one, falls back to goods_noresult, which binds
    		// only the No key.
    		adapter = new SimpleAdapter(this, items,
        			R.layout.goods_noresult,
        			new String[] {"No"},
        			new int[] {R.id.No});
	         
	        lvwCustom.setAdapter(adapter);
    	}
    	
    	
    }
    
    private ArrayList<HashMap<String, Object>> getItems(String num1,String num2,String type) {
		ArrayList<HashMap<String, Object>> items = new ArrayList<HashMap<String, Object>>();
		
		HashMap<String, Object> map = new HashMap<String, Object>();
		
		// HDCX is the SOAP method name, and the parsers below find their data after the text
		// "HDCX=".
		String method = "HDCX";
		// A null result becomes a single row whose No text asks the user to check network
		// settings.
		SoapObject result = SOAPUtil.doTransport("http://203.0.113.10/Service1.asmx", method, num1, num2, type);
		if(result == null) {
			map.put("No", "请检查您的网络设置！");
			items.add(map);
		}
		else {
			// Replacing each "anyType{}" with "-" leaves a non-empty value after every "=", so
			// split("=")[1] finds something; for example "fenpi=anyType{};" becomes "fenpi=-;".
			String goodsResult = result.toString().replace("anyType{}", "-");
			// Three fixed marker strings are checked in turn. A match puts that marker, with "!"
			// appended, into No as the row's only text, and the type-specific parsing is skipped.
			if(goodsResult.indexOf("\u5a0c\u2103\u6e41\u95ab\u590b\u5ae8\u9365\u85c9\u5534/\u9365\u4ecb\u6aaf\u951b\u5c83\u7e58\u5a13\ufffd/\u9351\u70d8\u8150\u93c9\u2032\u6b22") > 0) {
				map.put("No", "\u5a0c\u2103\u6e41\u95ab\u590b\u5ae8\u9365\u85c9\u5534/\u9365\u4ecb\u6aaf\u951b\u5c83\u7e58\u5a13\ufffd/\u9351\u70d8\u8150\u93c9\u2032\u6b22!");
			}
			else if(goodsResult.indexOf("\u5a0c\u2103\u6e41\u7490\u0443\u5d1f\u6dc7\u2103\u4f05") > 0) {
				map.put("No", "\u5a0c\u2103\u6e41\u7490\u0443\u5d1f\u6dc7\u2103\u4f05!");
			}
			else if(goodsResult.indexOf("\u5a0c\u2103\u6e41\u6748\u64b3\u53c6\u59dd\uff47\u2018\u9428\u52ee\u7e4d\u9357\u66de\u5f7f") > 0) {
				map.put("No", "\u5a0c\u2103\u6e41\u6748\u64b3\u53c6\u59dd\uff47\u2018\u9428\u52ee\u7e4d\u9357\u66de\u5f7f!");
			}
			else try {
				if(type.equals("0")) {//国内进港
					map = getGuoJiOrGuoneiJinGangItems(goodsResult);
				}
				else if(type.equals("1")) {//国内出港
					map = getGuoNeiChugangItems(goodsResult);
				}
				else if(type.equals("2")) {//国际进港
					map = getGuoJiOrGuoneiJinGangItems(goodsResult);
				}
				else if(type.equals("3")) {//国际出港
					map = getGuoJiChuGangItems(goodsResult);
				}
			} catch (ArrayIndexOutOfBoundsException e) {
				// A reply that is no full record is shown as a failed call.
				map.put("No", "请检查您的网络设置！");
			}
			// In both outcomes exactly one map is added, so items always holds a single row.
			items.add(map);
		}
		
		return items;
	}
    
    /*
     * 国际出港
     */
    private HashMap<String, Object> getGuoJiChuGangItems(String result) {
    	HashMap<String, Object> map = new HashMap<String, Object>();
    	
    	// Adding 5 skips past "HDCX=". Fields are then taken by position, not by key: the value
    	// after "=" in the n-th ";"-separated pair goes to the n-th label, so "no=123" in pair 0
    	// gives No the text "运单号:123". This parser needs eight pairs (indices 0 to 7). Fewer
    	// pairs, or a pair with nothing after "=", throws ArrayIndexOutOfBoundsException, which
    	// getItems turns into an error row.
    	String goodsResult = result.substring(result.indexOf("HDCX=")+5);
    	map.put("No", "运单号:"+goodsResult.split(";")[0].split("=")[1]);
    	map.put("fenpi", "分批:"+goodsResult.split(";")[1].split("=")[1]);
    	map.put("hangbanhao", "航班号:"+goodsResult.split(";")[2].split("=")[1]);
    	map.put("peizaiData", "配载时间:"+goodsResult.split(";")[3].split("=")[1]);
    	map.put("count", "件数:"+goodsResult.split(";")[4].split("=")[1]);
    	map.put("maozhong", "毛重:"+goodsResult.split(";")[5].split("=")[1]);
    	map.put("startPlace", "始发站:"+goodsResult.split(";")[6].split("=")[1]);
    	map.put("ednPlace", "目的站:"+goodsResult.split(";")[7].split("=")[1]);
    	
    	return map;
    }
    
    /*
     * 国内出港
     */
    private HashMap<String, Object> getGuoNeiChugangItems(String result) {
    	HashMap<String, Object> map = new HashMap<String, Object>();
    	
    	// Uses the same positional parsing, but needs eleven pairs (indices 0 to 10) with its own
    	// label order; a value that contains "=" keeps only the text before its second "=".
    	String goodsResult = result.substring(result.indexOf("HDCX=")+5);
    	map.put("No", "运单号:"+goodsResult.split(";")[0].split("=")[1]);
    	map.put("endPlace", "目的站名称:"+goodsResult.split(";")[1].split("=")[1]);
    	map.put("count", "件数:"+goodsResult.split(";")[2].split("=")[1]);
    	map.put("tiji", "体积:"+goodsResult.split(";")[3].split("=")[1]);
    	map.put("startPlace", "始发站:"+goodsResult.split(";")[4].split("=")[1]);
    	map.put("bangfangData", "磅房日期:"+goodsResult.split(";")[5].split("=")[1]);
    	map.put("peizaiData", "配载日期:"+goodsResult.split(";")[6].split("=")[1]);
    	map.put("maozhong", "毛重:"+goodsResult.split(";")[7].split("=")[1]);
    	map.put("baozhuang", "包装:"+goodsResult.split(";")[8].split("=")[1]);
    	map.put("pinming", "品名:"+goodsResult.split(";")[9].split("=")[1]);
    	map.put("hangbanhao", "航班号:"+goodsResult.split(";")[10].split("=")[1]);
    	
    	return map;
    }
    
    /*
     * 国内、国际进港
     */
    private HashMap<String, Object> getGuoJiOrGuoneiJinGangItems(String result) {
    	HashMap<String, Object> map = new HashMap<String, Object>();
    	
    	// Needs twelve pairs (indices 0 to 11); codes "0" and "2" both use this parser, so both
    	// reply formats must list their fields in this one order.
    	String goodsResult = result.substring(result.indexOf("HDCX=")+5);
    	map.put("No", "运单号:"+goodsResult.split(";")[0].split("=")[1]);
    	map.put("hangbanhao", "航班号:"+goodsResult.split(";")[1].split("=")[1]);
    	map.put("tihuoDate", "提货日期:"+goodsResult.split(";")[2].split("=")[1]);
    	map.put("startPlace", "始发站:"+goodsResult.split(";")[3].split("=")[1]);
    	map.put("fukuan", "付款方式:"+goodsResult.split(";")[4].split("=")[1]);
    	map.put("count", "件数:"+goodsResult.split(";")[5].split("=")[1]);
    	map.put("huowuzhongliang", "货物重量:"+goodsResult.split(";")[6].split("=")[1]);
    	map.put("shoukuanDate", "收款日期:"+goodsResult.split(";")[7].split("=")[1]);
    	map.put("huowuming", "货物名:"+goodsResult.split(";")[8].split("=")[1]);
    	map.put("daodaDate", "到达日期:"+goodsResult.split(";")[9].split("=")[1]);
    	map.put("baozhuang", "包装:"+goodsResult.split(";")[10].split("=")[1]);
    	map.put("caozuoTime", "操作时间:"+goodsResult.split(";")[11].split("=")[1]);
    	
    	return map;
    }
}
