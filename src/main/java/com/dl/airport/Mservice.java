/*
 * Shows a notice text and a three-day weather strip, and offers four image buttons that open other
 * screens. onCreate fetches the notice synchronously through getMessage, then starts a worker
 * thread that calls the getdlWeather web method. The worker stores the raw reply in result and
 * posts GET_DATA_COMPLETE to handler, which runs setWeather on the UI thread to fill the date,
 * temperature and icon views. The weather views must be looked up before that thread starts,
 * because setWeather writes to them.
 */
package com.dl.airport;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBarActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

/***
 * 周边服务
 * */
public class Mservice extends ActionBarActivity implements OnTouchListener{
	// 通知内容
	private TextView zytz;
	// 天气信息
	private TextView txtData1, txtData3, txtData4;// 日期
	private TextView wendu1, wendu3, wendu4;// 温度
	private ImageView pic1, pic3, pic4;// 图片
	/**
	 * Static, so the value is shared by every Mservice instance and outlives this one; onTouch
	 * sets it to 1 for a touch on iv_set and to 0 for any other view.
	 */
	static int fromMenu = 0;
	private ImageView iv_set;
	/**
	 * There are 29 entries, so icon codes 0 to 28 map to weather1 through weather29 (code n gives
	 * weather(n+1)); setWeather shows weather0 for higher codes and for "nothing".
	 */
	int weatherImages[] = { R.drawable.weather1, R.drawable.weather2,
			R.drawable.weather3, R.drawable.weather4, R.drawable.weather5,
			R.drawable.weather6, R.drawable.weather7, R.drawable.weather8,
			R.drawable.weather9, R.drawable.weather10, R.drawable.weather11,
			R.drawable.weather12, R.drawable.weather13, R.drawable.weather14,
			R.drawable.weather15, R.drawable.weather16, R.drawable.weather17,
			R.drawable.weather18, R.drawable.weather19, R.drawable.weather20,
			R.drawable.weather21, R.drawable.weather22, R.drawable.weather23,
			R.drawable.weather24, R.drawable.weather25, R.drawable.weather26,
			R.drawable.weather27, R.drawable.weather28, R.drawable.weather29
	}; 

	private ImageView guibingongsi, huoyungongsi, piaowugongsi, tonghangchengshi;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features have to be requested before setContentView, so this call must stay above
		// it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		zytz = (TextView) findViewById(R.id.nan);
		// getMessage makes its SOAP call on this thread, so the notice is set only after the reply
		// or failure returns, and before the weather thread is started.
		zytz.setText(getMessage());
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		iv_set = (ImageView) this.findViewById(R.id.iv_set);
		
		txtData1 = (TextView) findViewById(R.id.data1);
		wendu1 = (TextView) findViewById(R.id.wendu1);
		pic1 = (ImageView) findViewById(R.id.weather1);

		txtData3 = (TextView) findViewById(R.id.data3);
		wendu3 = (TextView) findViewById(R.id.wendu3);
		pic3 = (ImageView) findViewById(R.id.weather3);

		txtData4 = (TextView) findViewById(R.id.data4);
		wendu4 = (TextView) findViewById(R.id.wendu4);
		pic4 = (ImageView) findViewById(R.id.weather4);
		
		iv_set.setOnTouchListener(this);

		// The thread is started only after every weather view has been found, because the message
		// it posts leads to setWeather, which writes to those views.
		new Thread(runnable).start();
		
		guibingongsi = (ImageView) findViewById(R.id.main01);
		huoyungongsi = (ImageView) findViewById(R.id.main02);
		piaowugongsi = (ImageView) findViewById(R.id.main03);
		tonghangchengshi = (ImageView) findViewById(R.id.main04);
		guibingongsi.setOnClickListener(new OnClickListener() {
			
			public void onClick(View arg0) {
				Intent intent = new Intent(Mservice.this,
						MserviceDetail.class);
				intent.putExtra("from", "guibingongsi");
				startActivity(intent);
			}
		});
		huoyungongsi.setOnClickListener(new OnClickListener() {
			
			public void onClick(View arg0) {
				Intent intent = new Intent(Mservice.this,
						AirportHuoYun.class);
				intent.putExtra("from", "huoyungongsi");
				startActivity(intent);
			}
		});
		piaowugongsi.setOnClickListener(new OnClickListener() {
			
			public void onClick(View arg0) {
				try {
					PackageManager mPackageManager = Mservice.this.getPackageManager();
					// getLaunchIntentForPackage returns null when that package is not installed,
					// and starting a null intent throws, so the catch below then opens the web
					// page with ACTION_VIEW instead.
					Intent intent=mPackageManager.getLaunchIntentForPackage("cn.vetech.android.framework.dljc");
					startActivity(intent);
				} catch(Exception ex) {
					Uri uri = Uri.parse("http://203.0.113.41/wx.html");   
					Intent it = new Intent(Intent.ACTION_VIEW, uri);   
					startActivity(it);
				}	
			}
		});
		tonghangchengshi.setOnClickListener(new OnClickListener() {
			
			public void onClick(View arg0) {
				Intent intent = new Intent(Mservice.this,
						Linecity.class);
				intent.putExtra("from", "tonghangchengshi");
				startActivity(intent);
			}
		});
		
	}

	/**
	 * Returning false leaves the touch unconsumed, so the view's normal click and touch handling
	 * still runs.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		if (iv_set == v) {
			fromMenu = 1;
		} else {
			fromMenu = 0;
		}
		return false;
	}

	/**
	 * An empty result is what SOAPUtil returns on an IO or parse failure, so nothing is updated
	 * then. Each field is read as the text after "key=" up to the next space; the update stops at
	 * a missing table or key.
	 */
	private void setWeather() {
		if (!result.equals("")) try {
			// 截取返回结果中的天气信息
			String weather = result.substring(result
					.indexOf("Table=anyType{"));
			// Each value is the text between the first "=" after the key and the next space; dates
			// keep any trailing ";", while temperatures have ";" removed and are trimmed.
			txtData1.setText(weather.substring(weather.indexOf("gk1"))
					.split("=")[1].split(" ")[0]);// 日期
			wendu1.setText(weather.substring(weather.indexOf("qw1"))
					.split("=")[1].split(" ")[0].replace(";", "").trim());// 温度
			// The icon code is the part before the first "." or ";". For example, the value 3.png;
			// becomes 3;png; and then 3, which selects weatherImages[3], that is weather4.
			if (weather
					.substring(weather.indexOf("tba1"))
					.split("=")[1].split(" ")[0].replace(".", ";")
					.trim().split(";")[0].equals("nothing")) {
				pic1.setImageResource(R.drawable.weather0);
			} else {
				int img = Integer.parseInt(weather
						.substring(weather.indexOf("tba1"))
						.split("=")[1].split(" ")[0].replace(".", ";")
						.trim().split(";")[0]);
				// Codes past the end of weatherImages fall back to weather0 instead of indexing
				// out of range.
				if(img>=weatherImages.length){
					pic1.setImageResource(R.drawable.weather0);
				}else{
					pic1.setImageResource(weatherImages[img]);
				}
			}
			// The second slot fills txtData3, wendu3 and pic3 from the keys gk2, qw2 and tbb1.
			txtData3.setText(weather.substring(weather.indexOf("gk2"))
					.split("=")[1].split(" ")[0]);// 日期
			wendu3.setText(weather.substring(weather.indexOf("qw2"))
					.split("=")[1].split(" ")[0].replace(";", "").trim());// 温度
			if (weather
					.substring(weather.indexOf("tbb1"))
					.split("=")[1].split(" ")[0].replace(".", ";")
					.trim().split(";")[0].equals("nothing")) {
				pic3.setImageResource(R.drawable.weather0);
			} else {
				int img = Integer.parseInt(weather
						.substring(weather.indexOf("tbb1"))
						.split("=")[1].split(" ")[0].replace(".", ";")
						.trim().split(";")[0]);
				if(img>=weatherImages.length){
					pic3.setImageResource(R.drawable.weather0);
				}else{
					pic3.setImageResource(weatherImages[img]);
				}
			}
			// The third slot fills txtData4, wendu4 and pic4 from the keys gk3, qw3 and tbc1.
			txtData4.setText(weather.substring(weather.indexOf("gk3"))
					.split("=")[1].split(" ")[0]);// 日期
			wendu4.setText(weather.substring(weather.indexOf("qw3"))
					.split("=")[1].split(" ")[0].replace(";", "").trim());// 温度
			if (weather
					.substring(weather.indexOf("tbc1"))
					.split("=")[1].split(" ")[0].replace(".", ";")
					.trim().split(";")[0].equals("nothing")) {
				pic4.setImageResource(R.drawable.weather0);
			} else {
				int img = Integer.parseInt(weather
						.substring(weather.indexOf("tbc1"))
						.split("=")[1].split(" ")[0].replace(".", ";")
						.trim().split(";")[0]);
				if(img>=weatherImages.length){
					pic4.setImageResource(R.drawable.weather0);
				}else{
					pic4.setImageResource(weatherImages[img]);
				}
			}
		} catch (StringIndexOutOfBoundsException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Stores the raw reply in the field result before posting GET_DATA_COMPLETE, so setWeather sees
	 * it on the UI thread.
	 */
	Runnable runnable = new Runnable() {

		public void run() {
			String METHOD_NAME1 = "getdlWeather";
			result = SOAPUtil.doTransport(SysConstant.WSURL, METHOD_NAME1);
			// GET_DATA_COMPLETE is the only case handleMessage acts on.
			Message msg = handler.obtainMessage(SysConstant.GET_DATA_COMPLETE);
			handler.sendMessage(msg);
		}
	};

	/**
	 * The no-argument Handler binds to the looper of the thread that builds this field, which is
	 * the thread creating the activity, so handleMessage and setWeather run there.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SysConstant.GET_DATA_COMPLETE:
				setWeather();
				break;
			}
			super.handleMessage(msg);
		}
	};
	/**
	 * The worker thread writes this just before it posts GET_DATA_COMPLETE, and setWeather reads
	 * it only after that message is handled; until then it is null.
	 */
	private String result;

	/**
	 * A failed call returns "", and splitting that gives one piece, so the method returns "-".
	 * Otherwise it keeps the text between the first and second "content=", minus its last 12
	 * characters; a 20-character remainder keeps 8, and a remainder shorter than 12 makes
	 * substring throw. "anyType{}" becomes the fixed no-notice text.
	 */
	public String getMessage() {
		String METHOD_NAME1 = "getNotify";
		String result = SOAPUtil.doTransport(SysConstant.WSURL,
				METHOD_NAME1);
		String[] results = result.split("content=");
		if (results.length < 2) {
			String notice = "-";
			String val;
			if (notice.equals("anyType{}")) {
				val = "暂无通知";
			} else {
				val = notice;
			}
			return val;
		} else {
			String notice = results[1].substring(0, results[1].length() - 12);
			String val;
			if (notice.equals("anyType{}")) {
				val = "暂无通知";
			} else {
				val = notice;
			}
			return val;
		}

	}

}
