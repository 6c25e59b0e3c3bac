/*
 * Looks up flights by number through a SOAP web service and lists them, opening a detail screen
 * for a clicked row. onCreate reads the number from the intent and starts a worker thread, whose
 * runnable calls getItems and then posts GET_DATA_COMPLETE to the handler. The handler runs on the
 * main thread and calls SetListData, which binds the items field to the ListView. getItems turns
 * the reply text into one map per flight, formatting its times with dataFormat, and the click
 * listener copies a row's map into extras for TicketDetail. The items field is the state shared
 * between the two threads; it is written before the message is sent and read only after it
 * arrives.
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

public class TicketListViewActivity extends ActionBarActivity {

    /**
     * Set in onCreate before the worker starts, so the worker always sees the value from the
     * intent.
     */
    private String ticket_pram_hbh = "";
    /**
     * Assigned by the worker thread; read on the main thread only once the completion message is
     * handled.
     */
    private ArrayList<HashMap<String, Object>> items = null;
    /**
     * Fields of the record getItems is parsing right now, overwritten on each loop pass.
     */
    private String[] ticketsArry = null;


    /**
     * Runs off the UI thread because the SOAP call blocks. If a date fails to parse, the list shows
     * the failure row, as for a reply that can't be read.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                items = getItems(ticket_pram_hbh);
            } catch (ParseException e) {
                e.printStackTrace();
                // The fallback list holds a single map with only the name key, so the row shows
                // the message and the click listener ignores it.
                items = new ArrayList<HashMap<String, Object>>();
                items.add(new HashMap<String, Object>());
                items.get(0).put("lvw_custom_HBname", "请检查您的网络设置！");
            }
            // Posting the message hands control back to the main thread, where the list can be
            // touched.
            Message mes = handler.obtainMessage(SysConstant.GET_DATA_COMPLETE);
            handler.sendMessage(mes);
        }
    };

    /**
     * Created during construction on the main thread without a Looper argument, so handleMessage
     * runs on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Only the completion code is acted on; every message is still passed to the base
            // class afterwards.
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
        // Same string resource key that TicketActivity used when it put the number in.
        ticket_pram_hbh = getIntent().getStringExtra(
                getResources().getString(R.string.ticket_pram_hbh));

        /** 创建调用 Runnable 对象 */
        new Thread(runnable).start();


        ImageButton returnPre = (ImageButton) findViewById(R.id.imageHBBack);

        returnPre.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                TicketListViewActivity.this.finish();

            }

        });

    }

    /**
     * Binds items to the list through row layout lv_custom; each key in the first array fills the
     * view at the same position in the second. The name key is listed twice, so it is bound twice
     * to the same view. The img and Next keys hold drawable resource ids, which SimpleAdapter
     * shows as images. It must run on the main thread after items is set.
     */
    public void SetListData() {
        ListView lvwCustom = (ListView) findViewById(R.id.list_custom);

        // 创建适配器
        SimpleAdapter adapter = new SimpleAdapter(
                // 代表当前页面
                TicketListViewActivity.this,
                // 数据项集合
                items,
                // 单条项(的uri)
                R.layout.lv_custom,
                // 数据项属性
                new String[]{"lvw_custom_HBname", "lvw_custom_img",
                        "lvw_custom_HBname", "lvw_custom_name",
                        "lvw_custom_PreTime", "lvw_custom_CurTime",
                        "lvw_custom_Next"},
                // 单条项里的项 颠倒次序会导致组件内容错事关联imgUri与ImageView组件会显示不出图形
                new int[]{R.id.lvw_custom_HBname, R.id.lvw_custom_img,
                        R.id.lvw_custom_HBname, R.id.lvw_custom_name,
                        R.id.lvw_custom_PreTime, R.id.lvw_custom_CurTime,
                        R.id.lvw_custom_Next});
        // 添加自带的适配器
        lvwCustom.setAdapter(adapter);
        // 创建各项的监听器
        lvwCustom.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @SuppressLint("ShowToast")
            @Override
            public void onItemClick(AdapterView<?> adptV, View v, int i, long id) {
                // 只获取 当前数据项
                HashMap<String, Object> item = (HashMap<String, Object>) adptV
                        .getItemAtPosition(i);
                //航班号
                String HBname = item.get("lvw_custom_HBname").toString();
                //航班起止
                String stoe = null;
                String stoe1 = null;
                String stoe2 = null;
                String stoe3 = null;
                String custom_Date = null;
                String custom_states = null;
                String custom_yuqi = null;
                String custom_yuqibiangeng = null;
                String custom_shijiqifei = null;
                String custom_yujiang = null;
                String custom_yujiangbiangeng = null;
                String custom_shijijiangluo = null;


                // 根据名称获取出航班号的值,“没有找到”进行相关操作; a message row holds no other key
                if (!HBname.trim().equals("没有找到符合条件的航班记录！") && item.containsKey("lvw_custom_name")) {
                    stoe = item.get("lvw_custom_name").toString();
                    stoe1 = item.get("lvw_tingjing1").toString();
                    stoe2 = item.get("lvw_tingjing2").toString();
                    stoe3 = item.get("lvw_tingjing3").toString();
                    custom_Date = item.get("lvw_custom_Date").toString();
                    custom_states = item.get("lvw_states").toString();
                    custom_yuqi = item.get("lvw_custom_yuqi").toString();
                    custom_yuqibiangeng = item.get("lvw_custom_yuqibiangeng").toString();
                    custom_shijiqifei = item.get("lvw_custom_shijiqifei").toString();
                    custom_yujiang = item.get("lvw_custom_yujiang").toString();
                    custom_yujiangbiangeng = item.get("lvw_custom_yujiangbiangeng").toString();
                    custom_shijijiangluo = item.get("lvw_custom_shijijiangluo").toString();


                    // Every key read above is forwarded under the same name, and TicketDetail
                    // reads its extras by these names.
                    Intent intent = new Intent(TicketListViewActivity.this, TicketDetail.class);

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
            }
        });
    }

    @SuppressLint("SimpleDateFormat")
    private String dataFormat(String data) throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dDate = formatter.parse(data.replace("/", "-"));

        return formatter.format(dDate);
    }

    /**
     * Calls the getDHBHMsg method at SysConstant.WSURL with the flight number and builds one map
     * per record. A null reply gives a single network message row, and a record whose first field
     * holds the no-data marker gives a single "not found" row.
     */
    private ArrayList<HashMap<String, Object>> getItems(String pHBH) throws ParseException {


        ArrayList<HashMap<String, Object>> items = new ArrayList<HashMap<String, Object>>();


        String MethodName = "getDHBHMsg";

        SoapObject result = SOAPUtil.doTransport(
                SysConstant.WSURL, MethodName, pHBH);

        if (result == null) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("lvw_custom_HBname", "请检查您的网络设置！");
            items.add(map);
        } else {

            // The response string is split on "||" into flight records, one row each, and each
            // record on ";" into its fields.
            String[] records = result.toString().split("\\|\\|");

            // 从WebService服务器返回的数据中，在集合里组装成当前对应键值
            for (int x = 0; x < records.length; x++) {
                // The limit of -1 keeps trailing empty fields, so blank times at the end still
                // yield indexes up to 16. For example, "a;b;;" gives four elements instead of two.
                ticketsArry = records[x].split(";", -1);
                // 对于item，一个数据项需要对应一个映射集合，在List中组装
                HashMap<String, Object> map = new HashMap<String, Object>();
                // The marker must appear after position 0, as it does when the reply's wrapper
                // text comes before it in the first record.
                if (ticketsArry[0].trim().indexOf("没有数据") > 0) {
                    // 航班号
                    map.put("lvw_custom_HBname", "没有找到符合条件的航班记录！");
                    items.add(map);
                } else {

                    // 航班号
                    map.put("lvw_custom_HBname", ticketsArry[0]
                            .trim().replace("getDHBHMsgResponse{getDHBHMsgResult=", ""));
                    // Field 9 is the status text; any text not listed falls back to the normal
                    // icon, unlike TicketDetail, which then sets no icon.
                    if (ticketsArry[9].trim().equals("起飞")) {
                        map.put("lvw_custom_img", R.drawable.qifei);
                    } else if (ticketsArry[9].trim().equals("正常")) {
                        map.put("lvw_custom_img", R.drawable.zhengc);
                    } else if (ticketsArry[9].trim().equals("取消")) {
                        map.put("lvw_custom_img", R.drawable.qux);
                    } else if (ticketsArry[9].trim().equals("延误")) {
                        map.put("lvw_custom_img", R.drawable.yanw);
                    } else if (ticketsArry[9].trim().equals("到达")) {
                        map.put("lvw_custom_img", R.drawable.daoda);
                    } else {
                        map.put("lvw_custom_img", R.drawable.zhengc);
                    }
                    // 图像-通过使用资源ID，获得对应图片作为多媒体显示


                    String strTemp = ticketsArry[4].trim() + "  -  "
                            + ticketsArry[8].trim();
                    // 出发地-目的地
                    map.put("lvw_custom_name", strTemp);
                    // 计划 09:15 12:40
                    strTemp = "计划"
                            + "      "
                            + (ticketsArry[11].trim().equals("") ? "-" : dataFormat(ticketsArry[11].trim())
                            .substring(11, 16))
                            + "     "
                            + (ticketsArry[14].trim().equals("") ? "-" : dataFormat(ticketsArry[14].trim())
                            .substring(11, 16));
                    map.put("lvw_custom_PreTime", strTemp);

                    // The actual line is left empty unless fields 13 and 16 are both present, so a
                    // partial actual time shows nothing.
                    strTemp = "";
                    if (!ticketsArry[13].trim().equals("") && !ticketsArry[16].trim().equals("")) {
                        strTemp = "实际"
                                + "      "
                                + dataFormat(ticketsArry[13].trim())
                                .substring(11, 16)
                                + "     "
                                + dataFormat(ticketsArry[16].trim())
                                .substring(11, 16);
                    }
                    map.put("lvw_custom_CurTime", strTemp);

                    // The arrow icon's resource id is the same for every flight row.
                    map.put("lvw_custom_Next", R.drawable.next);


                    // The date is field 11's first ten characters, or "-" when it is empty.
                    if (ticketsArry[11].trim().equals("")) {
                        map.put("lvw_custom_Date", "-");
                    } else {
                        map.put("lvw_custom_Date", ticketsArry[11].trim()
                                .substring(0, 10));
                    }

                    // Fields 11 to 16 map in order to the six time keys that TicketDetail shows,
                    // each stored as HH:mm or "-" when blank.
                    if (ticketsArry[11].trim().equals("")) {
                        map.put("lvw_custom_yuqi", "-");
                    } else {
                        map.put("lvw_custom_yuqi", dataFormat(ticketsArry[11].trim())
                                .substring(11, 16));
                    }

                    if (ticketsArry[12].trim().equals("")) {
                        map.put("lvw_custom_yuqibiangeng", "-");
                    } else {
                        map.put("lvw_custom_yuqibiangeng", dataFormat(ticketsArry[12].trim())
                                .substring(11, 16));
                    }

                    if (ticketsArry[13].trim().equals("")) {
                        map.put("lvw_custom_shijiqifei", "-");
                    } else {
                        map.put("lvw_custom_shijiqifei", dataFormat(ticketsArry[13].trim())
                                .substring(11, 16));
                    }
                    if (ticketsArry[14].trim().equals("")) {
                        map.put("lvw_custom_yujiang", "-");
                    } else {
                        map.put("lvw_custom_yujiang", dataFormat(ticketsArry[14].trim())
                                .substring(11, 16));
                    }
                    if (ticketsArry[15].trim().equals("")) {
                        map.put("lvw_custom_yujiangbiangeng", "-");
                    } else {
                        map.put("lvw_custom_yujiangbiangeng", dataFormat(ticketsArry[15].trim())
                                .substring(11, 16));
                    }
                    if (ticketsArry[16].trim().equals("")) {
                        map.put("lvw_custom_shijijiangluo", "-");
                    } else {
                        map.put("lvw_custom_shijijiangluo", dataFormat(ticketsArry[16].trim())
                                .substring(11, 16));
                    }


                    // Fields 5 to 7 are stored trimmed under the tingjing keys, which the click
                    // listener forwards unchanged.
                    map.put("lvw_tingjing1", ticketsArry[5].trim());
                    map.put("lvw_tingjing2", ticketsArry[6].trim());

                    map.put("lvw_tingjing3", ticketsArry[7].trim());

                    // The raw status text, which TicketDetail compares against the same five
                    // values to choose its icon.
                    map.put("lvw_states", ticketsArry[9].trim());

                    items.add(map);
                }
            }
        }

        return items;
    }

}
