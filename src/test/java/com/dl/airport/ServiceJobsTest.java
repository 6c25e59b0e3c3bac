/*
 * Runs the notice, weather, flight and waybill features end to end: each test writes a variant of
 * the default data file, serves it over HTTP through Screens.serve, which also points the JVM's
 * proxy at that server, and then drives the real screens. Because the screens load on worker
 * threads, the tests wait through Screens.await or Screens.row, which run the main looper until
 * the result is posted, and then read the shown text and drawables. Edge cases come from editing
 * the data text before serving it: a field emptied, a line removed or a value made unparseable.
 * Other tests point the proxy at a closed port to get the failure row.
 */
package com.dl.airport;

import static com.dl.airport.Screens.await;
import static com.dl.airport.Screens.drawn;
import static com.dl.airport.Screens.open;
import static com.dl.airport.Screens.row;
import static com.dl.airport.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.tempuri.Service1;

/** The notice, weather, flight and waybill jobs end to end, through the app's screens and the service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {
	/**
	 * The two single-row messages the list screens show, one for a search with no match and one
	 * for a failed request; in each case the row's flight-name field holds the message.
	 */
	private static final String NO_FLIGHT = "没有找到符合条件的航班记录！";
	private static final String NETWORK = "请检查您的网络设置！";
	/**
	 * Set only by tests that serve data; it stays null when a test only takes the service down.
	 */
	private HttpServer server;

	@After
	public void stopService() {
		// The guard lets tests that never started a server finish cleanly.
		if (server != null) {
			server.stop(0);
		}
	}

	private void serve(String data) throws Exception {
		// Each test serves its own edited copy in a temp file, so the edits never touch the shared
		// default data.
		Path file = Files.createTempFile("Service1", ".txt");
		Files.writeString(file, data);
		server = Screens.serve(file);
	}

	private static String data() throws Exception {
		// The default data; tests derive edge cases with replace or replaceAll on this text.
		return Files.readString(Paths.get(Service1.DATA));
	}

	/** The texts a view shows, in layout order, empty ones left out. */
	private static String shown(View view) {
		// TextView covers its subclasses too, so a Button or EditText contributes its text.
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString();
		}
		List<String> texts = new ArrayList<>();
		// Non-group views fail the instanceof check, skip the loop and yield "", which the parent
		// then drops.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			String text = shown(((ViewGroup) view).getChildAt(i));
			if (!text.isEmpty()) {
				texts.add(text);
			}
		}
		// Nested results are joined with the same separator, so a row holding "A", "" and a group
		// of "B" and "C" yields "A|B|C".
		return String.join("|", texts);
	}

	private static Mservice home() throws Exception {
		Mservice home = open(Mservice.class, null);
		// The first weather date is the last thing filled in, because the load runs on a worker
		// and posts its result to the main looper.
		await(() -> text(home, R.id.data1).length() > 0);
		return home;
	}

	@Test
	public void mserviceShowsTheNoticeAndThreeDaysOfWeather() throws Exception {
		serve(data());
		Mservice home = home();
		assertEquals("今日大连机场航班运行正常，请旅客提前两小时到达机场办理乘机手续。", text(home, R.id.nan));
		// The three days fill data1/wendu1, data3/wendu3 and data4/wendu4; no data2 field is read.
		assertEquals("12月12日 -3℃~5℃ 12月13日 -5℃~2℃ 12月14日 -6℃~1℃", String.join(" ", text(home, R.id.data1),
				text(home, R.id.wendu1), text(home, R.id.data3), text(home, R.id.wendu3), text(home, R.id.data4), text(home, R.id.wendu4)));
		assertEquals(R.drawable.weather2, drawn(home.findViewById(R.id.weather1)));
		assertEquals(R.drawable.weather8, drawn(home.findViewById(R.id.weather3)));
		assertEquals(R.drawable.weather14, drawn(home.findViewById(R.id.weather4)));
	}

	@Test
	public void emptyNoticeAndIconsWithoutAnImageShowTheirDefaults() throws Exception {
		// Empties the notice text, which shows the default notice, and gives two days icon names
		// the screen has no drawable for, which fall back to weather0 while the first day keeps
		// weather2.
		serve(data().replaceAll("notice\\|.*", "notice|").replace("|7.gif", "|nothing").replace("|13.gif", "|29.gif"));
		Mservice home = home();
		assertEquals("暂无通知", text(home, R.id.nan));
		assertEquals(R.drawable.weather2, drawn(home.findViewById(R.id.weather1)));
		assertEquals(R.drawable.weather0, drawn(home.findViewById(R.id.weather3)));
		assertEquals(R.drawable.weather0, drawn(home.findViewById(R.id.weather4)));
	}

	@Test
	public void weatherLackingADayShowsTheDaysItHas() throws Exception {
		// Removes the third day's line, so only the first two days are filled and the second keeps
		// its icon.
		serve(data().replaceAll("weather\\|12月14日.*\n", ""));
		Mservice home = home();
		assertEquals("12月12日 12月13日", text(home, R.id.data1) + " " + text(home, R.id.data3));
		assertEquals(R.drawable.weather8, drawn(home.findViewById(R.id.weather3)));
	}

	@Test
	public void mserviceWithTheServiceDownShowsADash() throws Exception {
		Screens.serviceDown();
		// Checked right after setup with no wait: with the service unreachable, the notice shows a
		// dash.
		assertEquals("-", text(open(Mservice.class, null), R.id.nan));
	}

	private static TicketListViewActivity searchNumber(String number) {
		TicketActivity ticket = open(TicketActivity.class, null);
		((EditText) ticket.findViewById(R.id.txtInputHBH)).setText(number);
		ticket.findViewById(R.id.btnSearch).performClick();
		// The list is opened with exactly the intent the search button started, so the extras it
		// reads are the ones TicketActivity sent.
		return open(TicketListViewActivity.class, shadowOf(ticket).getNextStartedActivity());
	}

	/** Taps the row and opens the flight's detail; the texts it shows. */
	private static String detail(Activity list, int position) {
		((ListView) list.findViewById(R.id.list_custom)).performItemClick(null, position, position);
		TicketDetail detail = open(TicketDetail.class, shadowOf(list).getNextStartedActivity());
		return shown(detail.findViewById(android.R.id.content));
	}

	@Test
	public void flightByNumberListsItAndOpensItsDetail() throws Exception {
		serve(data());
		TicketListViewActivity list = searchNumber("CA1234");
		View row = row(list, R.id.list_custom, 0);
		// The row has two time lines: the first pairs the yuqi and yujiang times (08:05, 09:30),
		// the second the shiqi and shijiang times (08:15, 09:40).
		assertEquals("CA1234|大连  -  北京|计划      08:05     09:30|实际      08:15     09:40", shown(row));
		assertEquals(R.drawable.daoda, drawn(row.findViewById(R.id.lvw_custom_img)));
		// The number search's detail shows its date with slashes, whereas the route search's
		// detail shows it with dashes; changed times without a value appear as "-".
		assertEquals("CA1234|大连|北京|2026/12/12|08:05|-|08:15|09:30|-|09:40", detail(list, 0));
	}

	@Test
	public void unknownFlightNumberShowsNoFlightAndOpensNothing() throws Exception {
		serve(data());
		TicketListViewActivity list = searchNumber("XX0000");
		// No match gives a single message row, and tapping it starts no detail.
		assertEquals(NO_FLIGHT, shown(row(list, R.id.list_custom, 0)));
		((ListView) list.findViewById(R.id.list_custom)).performItemClick(null, 0, 0);
		assertNull(shadowOf(list).getNextStartedActivity());
	}

	@Test
	public void flightByNumberWithTheServiceDown() throws Exception {
		Screens.serviceDown();
		TicketListViewActivity list = searchNumber("CA1234");
		// A failed request gives the same single-row layout with the network message, which also
		// opens nothing.
		assertEquals(NETWORK, shown(row(list, R.id.list_custom, 0)));
		((ListView) list.findViewById(R.id.list_custom)).performItemClick(null, 0, 0);
		assertNull(shadowOf(list).getNextStartedActivity());
	}

	private static TicketMUdidiListViewActivity searchRoute(String from, String to, int choice) {
		TicketActivity ticket = open(TicketActivity.class, null);
		ticket.findViewById(R.id.btnStEdPlace).performClick();
		((EditText) ticket.findViewById(R.id.Textsfd)).setText(from);
		((EditText) ticket.findViewById(R.id.Textmdd)).setText(to);
		ticket.findViewById(choice).performClick();
		ticket.findViewById(R.id.btnSearchMDD).performClick();
		return open(TicketMUdidiListViewActivity.class, shadowOf(ticket).getNextStartedActivity());
	}

	private static String flights(Activity list) throws Exception {
		List<String> flights = new ArrayList<>();
		// The first row call waits until the worker has set the adapter; only then is getCount
		// meaningful.
		row(list, R.id.list_custom, 0);
		ListView rows = list.findViewById(R.id.list_custom);
		for (int i = 0; i < rows.getCount(); i++) {
			flights.add(text(row(list, R.id.list_custom, i), R.id.lvw_custom_HBname));
		}
		return String.join(" ", flights);
	}

	@Test
	public void flightsByRouteAreFilteredByTheChoiceAndOpen() throws Exception {
		serve(data());
		assertEquals("CA1234 MU5678 CZ6001", flights(searchRoute("大连", "北京", R.id.radioGNLG)));
		// An empty departure or destination still searches, and each choice filters by its own
		// NJ/JC pair, so these four searches return disjoint flights.
		assertEquals("CA1601", flights(searchRoute("", "大连", R.id.radioGNDG)));
		assertEquals("NH904", flights(searchRoute("大连", "", R.id.radioGJLG)));
		assertEquals("KE851", flights(searchRoute("", "", R.id.radioGJDG)));
		TicketMUdidiListViewActivity none = searchRoute("大连", "东京", R.id.radioGNLG);
		// With no match, flights returns the message alone, because the message row puts it in the
		// flight-name field.
		assertEquals(NO_FLIGHT, flights(none));
		((ListView) none.findViewById(R.id.list_custom)).performItemClick(null, 0, 0);
		assertNull(shadowOf(none).getNextStartedActivity());

		TicketMUdidiListViewActivity list = searchRoute("大连", "北京", R.id.radioGNLG);
		View row = row(list, R.id.list_custom, 1);
		// A route row has a single time line, the yuqi and yujiang times; the changed times 11:20
		// and 12:45 appear only in the detail.
		assertEquals("MU5678|大连  -  北京|预计时间      10:00     11:25", shown(row));
		assertEquals(R.drawable.yanw, drawn(row.findViewById(R.id.lvw_custom_img)));
		assertEquals("MU5678|大连|北京|2026-12-12|10:00|11:20|-|11:25|12:45|-", detail(list, 1));
	}

	@Test
	public void everyRecordOfAFlightIsListedAndAMissingPlannedTimeShowsADash() throws Exception {
		// Appends a second CA1234 record whose planned departure is empty.
		serve(data() + "flight|N|C|CA1234|大连||北京|正常||||2026-12-13 09:30:00||\n");
		TicketListViewActivity list = searchNumber("CA1234");
		assertEquals("CA1234|大连  -  北京|计划      08:05     09:30|实际      08:15     09:40", shown(row(list, R.id.list_custom, 0)));
		// Both records are listed in data order, and the empty planned time shows as "-".
		assertEquals("CA1234|大连  -  北京|计划      -     09:30", shown(row(list, R.id.list_custom, 1)));
		TicketMUdidiListViewActivity route = searchRoute("大连", "北京", R.id.radioGNLG);
		assertEquals("CA1234 MU5678 CZ6001 CA1234", flights(route));
		assertEquals("CA1234|大连  -  北京|预计时间      -     09:30", shown(row(route, R.id.list_custom, 3)));
	}

	@Test
	public void anUnreadableTimeShowsTheFailureRowWhichOpensNothing() throws Exception {
		// Makes one flight's time unparseable. The whole result becomes the failure row, even in
		// the route list where the other flights are readable.
		serve(data().replace("2026-12-12 14:30:00", "2026年12月12日 14:30:00"));
		assertEquals(NETWORK, shown(row(searchNumber("CZ6001"), R.id.list_custom, 0)));
		TicketMUdidiListViewActivity route = searchRoute("大连", "北京", R.id.radioGNLG);
		assertEquals(NETWORK, flights(route));
		((ListView) route.findViewById(R.id.list_custom)).performItemClick(null, 0, 0);
		assertNull(shadowOf(route).getNextStartedActivity());
	}

	/** Queries a waybill from GoodsQueryActivity, choosing the direction button when one is given; the result's row. */
	private static String waybill(String prefix, String serial, int direction) throws Exception {
		GoodsQueryActivity query = open(GoodsQueryActivity.class, null);
		((EditText) query.findViewById(R.id.txtGoodsNum1)).setText(prefix);
		((EditText) query.findViewById(R.id.txtGoodsNum2)).setText(serial);
		// A direction of 0 means no button is clicked, which leaves the query without a direction.
		if (direction != 0) {
			query.findViewById(direction).performClick();
		}
		query.findViewById(R.id.btnSearch).performClick();
		GoodsResultActivity result = open(GoodsResultActivity.class, shadowOf(query).getNextStartedActivity());
		// The result header joins prefix and serial with no separator, whereas the row shows them
		// with a dash.
		assertEquals(prefix + serial, text(result, R.id.yundanhao));
		return shown(row(result, R.id.result_list, 0));
	}

	@Test
	public void waybillOfEachDirectionShowsItsFields() throws Exception {
		serve(data());
		// Each direction returns its own set of fields: the two inbound queries share twelve
		// labels, the outbound ones have eleven and eight. An empty value is shown as "-", as in
		// the third waybill.
		assertEquals("运单号:781-12345675|航班号:CA1602|提货日期:2026-12-12|始发站:上海|付款方式:现付|件数:3|货物重量:45.5|"
				+ "收款日期:2026-12-12|货物名:服装|到达日期:2026-12-11|包装:纸箱|操作时间:2026-12-11 18:20",
				waybill("781", "12345675", R.id.btn_guoneijingang));
		assertEquals("运单号:781-23456786|目的站名称:北京|件数:5|体积:0.8|始发站:大连|磅房日期:2026-12-12|配载日期:2026-12-12|"
				+ "毛重:120|包装:木箱|品名:海产品|航班号:CA1234", waybill("781", "23456786", R.id.btn_guoneichugang));
		assertEquals("运单号:999-34567890|航班号:NH903|提货日期:2026-12-13|始发站:东京|付款方式:到付|件数:2|货物重量:30|"
				+ "收款日期:-|货物名:电子元件|到达日期:2026-12-12|包装:纸箱|操作时间:2026-12-12 16:40",
				waybill("999", "34567890", R.id.btn_guojijingang));
		assertEquals("运单号:999-45678905|分批:1/2|航班号:KE852|配载时间:2026-12-12 15:00|件数:8|毛重:260|始发站:大连|目的站:首尔",
				waybill("999", "45678905", R.id.btn_guojichugang));
	}

	@Test
	public void waybillQueriesTheServiceRefusesShowItsMessage() throws Exception {
		serve(data());
		// The service's three messages, as the app writes them: no direction, no such waybill, a malformed number.
		assertEquals("\u5a0c\u2103\u6e41\u95ab\u590b\u5ae8\u9365\u85c9\u5534/\u9365\u4ecb\u6aaf\u951b\u5c83\u7e58\u5a13\ufffd/\u9351\u70d8\u8150\u93c9\u2032\u6b22!",
				waybill("781", "12345675", 0));
		// The number that succeeds inbound is refused when queried outbound, so lookups are
		// separate for each direction.
		assertEquals("\u5a0c\u2103\u6e41\u7490\u0443\u5d1f\u6dc7\u2103\u4f05!", waybill("781", "12345675", R.id.btn_guoneichugang));
		// Differs from the inbound waybill that succeeds only in its last digit.
		assertEquals("\u5a0c\u2103\u6e41\u6748\u64b3\u53c6\u59dd\uff47\u2018\u9428\u52ee\u7e4d\u9357\u66de\u5f7f!",
				waybill("781", "12345678", R.id.btn_guoneijingang));
	}

	@Test
	public void waybillWithTheServiceDownOrAnIncompleteReplyShowsTheFailure() throws Exception {
		Screens.serviceDown();
		// With the service unreachable, the waybill result shows the network message.
		assertEquals(NETWORK, waybill("781", "12345675", R.id.btn_guoneijingang));
		// Cuts the outbound table's column list to three names, and that incomplete reply shows
		// the network message instead of a partial row.
		serve(data().replace("columns|3|YDH|FP|HBH|PZSJ|JS|MZ|SFZ|MDZ", "columns|3|YDH|FP|HBH"));
		assertEquals(NETWORK, waybill("999", "45678905", R.id.btn_guojichugang));
	}
}
