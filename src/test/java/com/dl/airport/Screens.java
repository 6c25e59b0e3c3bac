package com.dl.airport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.tempuri.Service1;

/** What the tests share: screens opened as the app opens them, the service stand-in, and waits. */
final class Screens {
	private Screens() {
	}

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		// setup() runs the screen through create, start, resume and visible, so its views exist
		// and its click handlers are set.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Clicks the view, checks the screen it starts and its "from" key, and opens that screen. */
	static <T extends Activity> T next(Activity from, int viewId, Class<T> screen, String key) {
		from.findViewById(viewId).performClick();
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Only the class name is compared, not the package of the started component.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		assertEquals(key, intent.getStringExtra("from"));
		return open(screen, intent);
	}

	/** As next, then the opened screen's back control finishes it. */
	static void opensDetail(Activity from, int viewId, Class<? extends Activity> screen, String key) {
		back(next(from, viewId, screen, key), R.id.returnPre);
	}

	/** Each view named in ids, split on spaces, opens the screen with the key at the same place in keys. */
	static void opensDetails(Activity from, Class<? extends Activity> screen, String ids, String keys) {
		// Lists are split on single spaces; an empty or unknown name resolves to id 0, and the
		// click then fails on a null view.
		String[] idNames = ids.split(" "), keyNames = keys.split(" ");
		// Unequal lengths would pair views with the wrong keys.
		assertEquals(idNames.length, keyNames.length);
		for (int i = 0; i < idNames.length; i++) {
			opensDetail(from, from.getResources().getIdentifier(idNames[i], "id", from.getPackageName()), screen, keyNames[i]);
		}
	}

	static void back(Activity screen, int backId) {
		screen.findViewById(backId).performClick();
		// isFinishing is true once finish() has been called; the screen is not destroyed here.
		assertTrue(screen.isFinishing());
	}

	static int drawn(View view) {
		// The resource id the drawable was built from, so this works only for drawables loaded
		// from a resource.
		return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
	}

	static int background(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	static String text(Activity screen, int id) {
		return text(screen.getWindow().getDecorView(), id);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Starts the stand-in on a free port and points the JVM's HTTP proxy at it. */
	static HttpServer serve(Path data) throws IOException {
		// Port 0 lets the system choose a free port; the bound port is read back for the proxy.
		HttpServer server = Service1.start(0, data);
		proxy(server.getAddress().getPort());
		return server;
	}

	/** Points the proxy at a closed port on this machine: the service is down. */
	static void serviceDown() throws IOException {
		// Once the socket is closed nothing listens on that port, so requests through the proxy
		// are refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			proxy(socket.getLocalPort());
		}
	}

	private static void proxy(int port) {
		// System properties reach every HTTP connection in the JVM, so the setting holds for all
		// later requests until changed.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	/** Runs the main looper until the screen's worker has posted its result. */
	static void await(BooleanSupplier done) throws InterruptedException {
		// Up to 200 rounds of 25 ms, about 5 s; idling runs what the worker posted to the main
		// thread, the sleep gives the worker time.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
		assertTrue(done.getAsBoolean());
	}

	/** The list's row once its worker has filled it. */
	static View row(Activity screen, int listId, int position) throws InterruptedException {
		ListView list = screen.findViewById(listId);
		// The adapter is set only when the worker posts its result, so its presence marks the load
		// as done.
		await(() -> list.getAdapter() != null);
		// With no view to reuse, getView builds a fresh row rather than the one on screen.
		return list.getAdapter().getView(position, null, list);
	}
}
