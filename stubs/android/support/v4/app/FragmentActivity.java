/*
 * Stand-in for the Android support library's FragmentActivity (com.android.support, not on Maven
 * Central). Glide 3.7 tests a Context against this type before it takes the plain Activity path;
 * the app's screens are androidx ones, so this class only has to exist.
 */
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
