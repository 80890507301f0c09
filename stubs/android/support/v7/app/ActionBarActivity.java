// Stand-in for the support library's ActionBarActivity, which no registry here serves: About needs
// only an Activity that shows the theme's action bar, so this is a plain Activity.
package android.support.v7.app;

import android.app.Activity;

/**
 * Unlike the support class, this stub offers no getSupportActionBar.
 */
public class ActionBarActivity extends Activity {
}
