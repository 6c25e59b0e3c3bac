// Stand-in for appcompat-v7's ActionBarActivity, which Maven Central does not serve: the screens
// call only Activity's own members, so a plain Activity serves them.
package android.support.v7.app;

import android.app.Activity;

/**
 * Adds nothing to Activity; appcompat's version adds getSupportActionBar.
 */
public class ActionBarActivity extends Activity {
}
