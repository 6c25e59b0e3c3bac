package com.dl.airport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.tempuri.Service1;

/**
 * The app's start here, where Robolectric is its host; not a test. It serves the web-service
 * stand-in, launches a launcher screen as the launcher does (-Dscreen=NAME, Mservice by default),
 * waits for its load and prints the text it shows: mvn -B test -Dtest=Start [-Dscreen=NAME]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		// The screen is chosen by simple name through -Dscreen; only launcher screens pass the
		// check below.
		String name = "com.dl.airport." + System.getProperty("screen", "Mservice");
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.dl.airport");
		assertTrue(name + " is no launcher screen", RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launch, 0).stream().anyMatch(info -> info.activityInfo.name.equals(name)));
		// The class is set only after the query, so the query matched by action, category and
		// package alone.
		launch.setClassName(RuntimeEnvironment.getApplication(), name);
		// Served before the screen is built, since its load starts during setup.
		HttpServer server = Screens.serve(Paths.get(Service1.DATA));
		Activity screen = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launch).setup().get();
		// A fixed 40 rounds of 50 ms, about 2 s, with no completion check: a slower load prints
		// whatever is shown by then.
		for (int i = 0; i < 40; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		print(screen.getWindow().getDecorView());
		server.stop(0);
	}

	private static void print(View view) {
		// A view that is not visible is skipped with everything under it.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			print(((ViewGroup) view).getChildAt(i));
		}
	}
}
