/*
 * Drives each screen under Robolectric by clicking its controls, checking which activity the click
 * starts and with what "from" key or extras, then opening that activity from the captured intent
 * and finishing it with its back control. The Screens helpers carry this chain: next clicks and
 * checks the intent, opensDetail adds the back step, and opensDetails resolves space-separated id
 * names through the resources and pairs them with keys by position. Other tests type into fields,
 * click tabs or radio buttons and read backgrounds, drawables, text and text colours. Before each
 * test the HTTP proxy is pointed at a closed port, so no test here depends on service data.
 */
package com.dl.airport;

import static com.dl.airport.Screens.back;
import static com.dl.airport.Screens.background;
import static com.dl.airport.Screens.drawn;
import static com.dl.airport.Screens.next;
import static com.dl.airport.Screens.open;
import static com.dl.airport.Screens.opensDetail;
import static com.dl.airport.Screens.opensDetails;
import static com.dl.airport.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.io.IOException;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** The screens and the entries that open one another, as the manifest and the intents join them. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
	/**
	 * These menu ids pair by position with GUEST_KEYS: gbmenu1 must start the detail with "from"
	 * gbgs_05 and gbmenu5 with gbgs_11. Both the company list and MserviceDetail use the same
	 * pairs, so the constants keep the two paths in step.
	 */
	private static final String GUEST_MENUS = "gbmenu1 gbmenu2 gbmenu3 gbmenu4 gbmenu5";
	private static final String GUEST_KEYS = "gbgs_05 gbgs_07 gbgs_09 gbgs_10 gbgs_11";

	@Before
	public void noServiceReached() throws IOException {
		// Runs before every test, so any request a screen makes while it is set up goes to a
		// closed local port instead of a real host.
		Screens.serviceDown();
	}

	@Test
	public void everyLauncherScreenOpens() throws Exception {
		// Builds the same MAIN/LAUNCHER intent the home screen would, limited to this package, so
		// only activities the manifest exposes as launcher entries are found.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.dl.airport");
		Set<String> names = new TreeSet<>();
		for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0)) {
			// The package prefix is stripped so the assertion message and the collected names are
			// short class names.
			String name = info.activityInfo.name.replace("com.dl.airport.", "");
			// asSubclass throws if a launcher entry is not an Activity, which fails the test at
			// once.
			Activity screen = open(Class.forName(info.activityInfo.name).asSubclass(Activity.class),
					new Intent(launcher).setClassName("com.dl.airport", info.activityInfo.name));
			// The content frame holds exactly one child only if onCreate reached setContentView,
			// so a screen that throws or skips its layout fails here with its name as the message.
			assertEquals(name, 1, ((ViewGroup) screen.findViewById(android.R.id.content)).getChildCount());
			names.add(name);
		}
		// The TreeSet sorts by String order, so the list is independent of manifest order and
		// capitals come first: AirportTraffice precedes Airportcatering, and TicketActivity
		// precedes airportbusinesstr.
		assertEquals("[AirportGuiBin, AirportHotel, AirportJ, AirportTraffice, Airportcatering, GoodsQueryActivity, Mservice, "
				+ "Service, TicketActivity, airportbusinesstr, characteristic_service]", names.toString());
	}

	@Test
	public void serviceGuidesOpen() {
		String guides = "guoneichufa guojichufa guoneidaoda guojidaoda";
		// For these guides the view id names and the expected "from" keys are the same strings.
		opensDetails(open(Service.class, null), ServiceDetail.class, guides, guides);
	}

	@Test
	public void trafficEntriesOpen() {
		// Here ids and keys differ and pair by position: airporttraffic03 must send traffic01 and
		// airporttraffic05 traffic03.
		opensDetails(open(AirportTraffice.class, null), AirportTrafficeDetail.class,
				"airporttraffic03 airporttraffic04 airporttraffic05", "traffic01 traffic02 traffic03");
	}

	@Test
	public void hotelsOpen() {
		String hotels = "binindex_01 binindex_05 binindex_07 binindex_09 binindex_11 binindex_13 binindex_14 binindex_15 binindex_16 binindex_17";
		opensDetails(open(AirportHotel.class, null), AirportHotelDetail.class, hotels, hotels);
	}

	@Test
	public void guestCompaniesOpenFromTheirListAndFromMservice() {
		opensDetails(open(AirportGuiBin.class, null), AirportGuiBinDetail.class, GUEST_MENUS, GUEST_KEYS);
		// The company list is also reached from Mservice: main01 must start MserviceDetail with
		// key guibingongsi, and that screen's entries send the same keys as AirportGuiBin.
		MserviceDetail guests = next(open(Mservice.class, null), R.id.main01, MserviceDetail.class, "guibingongsi");
		opensDetails(guests, AirportGuiBinDetail.class, GUEST_MENUS, GUEST_KEYS);
		// MserviceDetail is finished only after all its entries were checked, because each
		// opensDetail call clicks on the same instance.
		back(guests, R.id.returnPre);
	}

	@Test
	public void cargoServicesOpenFromMservice() {
		// main02 must start AirportHuoYun with key huoyungongsi; its eight entries then open
		// AirportGuiBinDetail, the same detail screen the guest companies use.
		AirportHuoYun cargo = next(open(Mservice.class, null), R.id.main02, AirportHuoYun.class, "huoyungongsi");
		opensDetails(cargo, AirportGuiBinDetail.class, "bt1 bt2 bt3 bt4 bt5 bt6 gsjj cjwt",
				"huoyun02 huoyun03 huoyun04 huoyun05 huoyun06 huoyun07 gsjj cjwt");
		back(cargo, R.id.returnPre);
	}

	@Test
	public void cateringOpens() {
		String outlets = "jcfd1 kfc2 sbw3 hlo4 mh5 mdl";
		// The outlet id names double as the keys each entry sends.
		opensDetails(open(Airportcatering.class, null), AirportcateringDetail.class, outlets, outlets);
	}

	@Test
	public void shopTabsShowOnePanelAndItemsOpen() {
		airportbusiness shops = open(airportbusiness.class, null);
		int[] tabs = { R.id.shangmao_index_01, R.id.shangmao_index_02, R.id.shangmao_index_03 };
		int[] panels = { R.id.gjglt, R.id.gnglt, R.id.zyt };
		int[] off = { R.drawable.shangmao_index_01, R.drawable.shangmao_index_02, R.drawable.shangmao_index_03 };
		int[] on = { R.drawable.shangmao_index_01_01, R.drawable.shangmao_index_02_01, R.drawable.shangmao_index_03_01 };
		// Tabs are clicked from the last to the first, so each click moves away from the
		// previously selected tab and every tab's on and off state is observed.
		for (int tab = 2; tab >= 0; tab--) {
			shops.findViewById(tabs[tab]).performClick();
			for (int i = 0; i < 3; i++) {
				// Exactly one panel may be visible: after clicking index 1, gnglt is VISIBLE while
				// gjglt and zyt are GONE.
				assertEquals(i == tab ? View.VISIBLE : View.GONE, shops.findViewById(panels[i]).getVisibility());
				// The clicked tab shows its _01 image and the others revert: after index 1 the
				// images are shangmao_index_01, shangmao_index_02_01, shangmao_index_03.
				assertEquals(i == tab ? on[i] : off[i], drawn(shops.findViewById(tabs[i])));
			}
		}
		// Twenty-nine ids pair with twenty-nine keys. performClick runs the listener even inside a
		// GONE panel, so items of all three panels are checked without switching tabs. The hy ids
		// are listed out of numeric order because they follow their keys: hy_03 sends guonei03,
		// hy_04 sends haiyun04.
		opensDetails(shops, airportbusinessDetail.class,
				"shangmao_index_09 shangmao_index_11 shangmao_index_13 shangmao_index_18 shangmao_index_19 shangmao_index_20 "
						+ "shangmao_index_27 shangmao_index_29 shangmao_index_31 shangmao_index_33 shangmao_index_35 shangmao_index_42 "
						+ "shangmao_index_43 shangmao_index_44 shangmao_index_45 shangmao_index_46 shangmao_index_52 shangmao_index_53 "
						+ "shangmao_index_54 shangmao_index_55 hy_03 hy_06 hy_07 hy_04 hy_05 hy_01 hy_02 hy_08 hy_09",
				"jpd01 jpd02 jpd03 jpd04 jpd05 jpd06 hzp01 hzp02 hzp03 hzp04 hzp05 hzp06 hzp07 hzp08 hzp09 hzp10 hzp11 hzp12 "
						+ "hzp13 hzp14 guonei03 guonei06 guonei07 haiyun04 haiyun05 guonei01 guonei02 guonei08 guonei09");

		airportbusinesstr tabsOnly = open(airportbusinesstr.class, null);
		// airportbusinesstr only forwards to airportbusiness, sending t01 or t03 as the "from"
		// key.
		next(tabsOnly, R.id.shangmao_index_01, airportbusiness.class, "t01");
		next(tabsOnly, R.id.shangmao_index_03, airportbusiness.class, "t03");
		// airportbusinesstrDetail chooses its content from the key: with t01 it contains gjglt,
		// and with t03 it has no gjglt but does have the shangmao_index_03 tab.
		assertNotNull(open(airportbusinesstrDetail.class, new Intent().putExtra("from", "t01")).findViewById(R.id.gjglt));
		airportbusinesstrDetail t03 = open(airportbusinesstrDetail.class, new Intent().putExtra("from", "t03"));
		assertNull(t03.findViewById(R.id.gjglt));
		assertNotNull(t03.findViewById(R.id.shangmao_index_03));
	}

	@Test
	public void characteristicServicesOpen() {
		String services = "tsfw01 tsfw02 tsfw03 tsfw04 tsfw05 tsfw06 tsfw07 tsfw08 tsfw09 tsfw10 tsfw11 tsfw12 tsfw13 tsfw14 tsfw15 tsfw16 tsfw17 tsfw18";
		opensDetails(open(characteristic_service.class, null), Characteristic_ServiceDetail.class, services, services);
	}

	@Test
	public void ticketingOpensTheInstalledAppElseTheWebPageAndLinecityOpens() {
		Mservice home = open(Mservice.class, null);
		// With no external ticketing app registered, main03 falls back to an ACTION_VIEW intent
		// for a web page.
		home.findViewById(R.id.main03).performClick();
		Intent web = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://203.0.113.41/wx.html", web.getDataString());

		// Registers the external app's Main activity with a MAIN/LAUNCHER filter in the shadow
		// package manager, so the same click now finds it and starts that component instead of the
		// page.
		ComponentName app = new ComponentName("cn.vetech.android.framework.dljc", "cn.vetech.android.framework.dljc.Main");
		ShadowPackageManager packages = shadowOf(home.getPackageManager());
		packages.addActivityIfNotPresent(app);
		IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
		main.addCategory(Intent.CATEGORY_LAUNCHER);
		packages.addIntentFilterForActivity(app, main);
		home.findViewById(R.id.main03).performClick();
		assertEquals(app, shadowOf(home).getNextStartedActivity().getComponent());

		// main04 must open Linecity with key tonghangchengshi, and Linecity's returnPre must
		// finish it.
		opensDetail(home, R.id.main04, Linecity.class, "tonghangchengshi");
	}

	@Test
	public void screensOpenedByKeyAloneOpen() {
		// No click in these tests reaches these two detail screens, so they are opened directly:
		// one with a "from" key, AirportJDetail with no intent at all. The test only checks that
		// each one sets up and that its back control finishes it.
		back(open(AirprotHuoYunDetail.class, new Intent().putExtra("from", "huoyun02")), R.id.returnPre);
		back(open(AirportJDetail.class, null), R.id.returnPre);
	}

	@Test
	public void goodsDirectionButtonsMarkTheChoiceAndSendItsType() {
		GoodsQueryActivity goods = open(GoodsQueryActivity.class, null);
		int[] buttons = { R.id.btn_guoneijingang, R.id.btn_guoneichugang, R.id.btn_guojijingang, R.id.btn_guojichugang };
		// Row b lists the expected backgrounds of all four buttons after clicking button b. Each
		// button has its own selected image: button 0 shows hdcheck_04a when chosen and hdcheck_04
		// otherwise, but button 1 shows hdcheck_05 when chosen and hdcheck_05a otherwise.
		int[][] shown = {
				{ R.drawable.hdcheck_04a, R.drawable.hdcheck_05a, R.drawable.hdcheck_06, R.drawable.hdcheck_07a },
				{ R.drawable.hdcheck_04, R.drawable.hdcheck_05, R.drawable.hdcheck_06, R.drawable.hdcheck_07a },
				{ R.drawable.hdcheck_04, R.drawable.hdcheck_05a, R.drawable.hdcheck_06a, R.drawable.hdcheck_07a },
				{ R.drawable.hdcheck_04, R.drawable.hdcheck_05a, R.drawable.hdcheck_06, R.drawable.hdcheck_07 } };
		((EditText) goods.findViewById(R.id.txtGoodsNum1)).setText(" 781 ");
		((EditText) goods.findViewById(R.id.txtGoodsNum2)).setText("12345675");
		for (int b = 0; b < buttons.length; b++) {
			goods.findViewById(buttons[b]).performClick();
			for (int i = 0; i < buttons.length; i++) {
				assertEquals(shown[b][i], background(goods.findViewById(buttons[i])));
			}
			goods.findViewById(R.id.btnSearch).performClick();
			Intent search = shadowOf(goods).getNextStartedActivity();
			assertEquals(GoodsResultActivity.class.getName(), search.getComponent().getClassName());
			// The padded " 781 " arrives trimmed, and buttoType carries the clicked button's index
			// as a string, so clicking btn_guojijingang (b = 2) sends "781/12345675/2".
			assertEquals("781/12345675/" + b, search.getStringExtra("num1") + "/" + search.getStringExtra("num2") + "/"
					+ search.getStringExtra("buttoType"));
		}
	}

	@Test
	public void goodsSearchWithAnEmptyFieldStartsNothing() {
		GoodsQueryActivity goods = open(GoodsQueryActivity.class, null);
		EditText first = goods.findViewById(R.id.txtGoodsNum1);
		first.setText("781");
		// Only the first field is filled, and focus sits on the empty second field before the
		// click.
		goods.findViewById(R.id.txtGoodsNum2).requestFocus();
		goods.findViewById(R.id.btnSearch).performClick();
		// No search is started, and focus ends on the first field.
		assertNull(shadowOf(goods).getNextStartedActivity());
		assertTrue(first.isFocused());
	}

	@Test
	public void ticketTabsSwapPanels() {
		TicketActivity ticket = open(TicketActivity.class, null);
		// The route panel LHQJD starts hidden, so the flight-number panel LHBH is the initial
		// view.
		assertEquals(View.GONE, ticket.findViewById(R.id.LHQJD).getVisibility());
		ticket.findViewById(R.id.btnStEdPlace).performClick();
		assertEquals(View.GONE, ticket.findViewById(R.id.LHBH).getVisibility());
		assertEquals(View.VISIBLE, ticket.findViewById(R.id.LHQJD).getVisibility());
		// The two tabs swap both their panels and their backgrounds: the route tab shows
		// hbhcheck_test when selected and hbhcheck_blue otherwise.
		assertEquals(R.drawable.hbhcheck_test, background(ticket.findViewById(R.id.btnStEdPlace)));
		assertEquals(R.drawable.hbhcheck_06, background(ticket.findViewById(R.id.btnHBH)));
		ticket.findViewById(R.id.btnHBH).performClick();
		assertEquals(View.VISIBLE, ticket.findViewById(R.id.LHBH).getVisibility());
		assertEquals(View.GONE, ticket.findViewById(R.id.LHQJD).getVisibility());
		assertEquals(R.drawable.hbhcheck_blue, background(ticket.findViewById(R.id.btnStEdPlace)));
		assertEquals(R.drawable.hbhcheck_red, background(ticket.findViewById(R.id.btnHBH)));
	}

	@Test
	public void flightNumberSearchNeedsANumber() {
		TicketActivity ticket = open(TicketActivity.class, null);
		EditText number = ticket.findViewById(R.id.txtInputHBH);
		String hint = ticket.getString(R.string.ticket_HBH);
		// The field starts out holding the hint string itself as text, so "empty" covers both that
		// text and blank input.
		assertEquals(hint, number.getText().toString());
		// Both the untouched hint and whitespace start nothing, put the hint back and colour it
		// red.
		for (String typed : new String[] { hint, "  " }) {
			number.setText(typed);
			ticket.findViewById(R.id.btnSearch).performClick();
			assertNull(shadowOf(ticket).getNextStartedActivity());
			assertEquals(hint, number.getText().toString());
			assertEquals(Color.RED, number.getCurrentTextColor());
		}
		// The padded number is trimmed before it is sent under the key named by the
		// ticket_pram_hbh string resource, and a valid search turns the text black again.
		number.setText(" CA1234 ");
		ticket.findViewById(R.id.btnSearch).performClick();
		Intent search = shadowOf(ticket).getNextStartedActivity();
		assertEquals(TicketListViewActivity.class.getName(), search.getComponent().getClassName());
		assertEquals("CA1234", search.getStringExtra(ticket.getString(R.string.ticket_pram_hbh)));
		assertEquals(Color.BLACK, number.getCurrentTextColor());
	}

	@Test
	public void routeSearchSendsEachChoiceAsNJAndJC() {
		TicketActivity ticket = open(TicketActivity.class, null);
		ticket.findViewById(R.id.btnStEdPlace).performClick();
		((EditText) ticket.findViewById(R.id.Textsfd)).setText(" 大连 ");
		((EditText) ticket.findViewById(R.id.Textmdd)).setText("北京");
		int[] choices = { R.id.radioGNLG, R.id.radioGNDG, R.id.radioGJLG, R.id.radioGJDG };
		// Each entry joins the NJ and JC extras: radioGNDG sends NJ "N" and JC "J", and radioGJDG
		// sends "J" twice. The padded departure text arrives trimmed.
		String[] sent = { "NC", "NJ", "JC", "JJ" };
		for (int i = 0; i < choices.length; i++) {
			ticket.findViewById(choices[i]).performClick();
			ticket.findViewById(R.id.btnSearchMDD).performClick();
			Intent search = shadowOf(ticket).getNextStartedActivity();
			assertEquals(TicketMUdidiListViewActivity.class.getName(), search.getComponent().getClassName());
			assertEquals("大连-北京-" + sent[i], search.getStringExtra("sfz") + "-" + search.getStringExtra("mdz") + "-"
					+ search.getStringExtra("NJ") + search.getStringExtra("JC"));
		}
	}

	@Test
	public void ticketDetailShowsTheListsExtras() {
		// These extras are the keys the flight list puts on a row's intent; "-" marks a time that
		// has no value.
		Intent flight = new Intent().putExtra("lvw_custom_HBname", "MU5678").putExtra("lvw_custom_name", "大连  -  北京")
				.putExtra("lvw_custom_Date", "-").putExtra("lvw_states", "延误").putExtra("lvw_custom_yuqi", "10:00")
				.putExtra("lvw_custom_yuqibiangeng", "11:20").putExtra("lvw_custom_shijiqifei", "-")
				.putExtra("lvw_custom_yujiang", "11:25").putExtra("lvw_custom_yujiangbiangeng", "12:45")
				.putExtra("lvw_custom_shijijiangluo", "-");
		TicketDetail detail = open(TicketDetail.class, flight);
		// The detail splits the list's "place  -  place" name into separate start and end places
		// and shows the other extras unchanged.
		assertEquals("MU5678 大连 北京 - 10:00 11:20 - 11:25 12:45 -", String.join(" ", text(detail, R.id.HBMC),
				text(detail, R.id.startPlace), text(detail, R.id.endPlace), text(detail, R.id.HB_date), text(detail, R.id.textYuqi),
				text(detail, R.id.textYuqibiangeng), text(detail, R.id.textShiqi), text(detail, R.id.textYujiang),
				text(detail, R.id.textyujiangbiangeng), text(detail, R.id.textShijiang)));
		// The lvw_states value selects the status icon; this state maps to yanw.
		assertEquals(R.drawable.yanw, drawn(detail.findViewById(R.id.status_logo)));
		back(detail, R.id.imageHBBack);
		// putExtra changes the same intent, so the second screen receives the same extras except
		// for the state, which the screen does not map and which falls back to zhengc.
		TicketDetail unknownState = open(TicketDetail.class, flight.putExtra("lvw_states", "备降"));
		assertEquals(R.drawable.zhengc, drawn(unknownState.findViewById(R.id.status_logo)));
	}

	@Test
	public void newsTitleLosesItsSemicolons() {
		NewsContentsViewActivity news = open(NewsContentsViewActivity.class,
				new Intent().putExtra("title", "航班;通知;").putExtra("contents", "今日;正常"));
		// Every semicolon is removed from the title, while the contents keep theirs.
		assertEquals("航班通知", text(news, R.id.title));
		assertEquals("今日;正常", text(news, R.id.contents));
		back(news, R.id.returnPre);
	}
}
