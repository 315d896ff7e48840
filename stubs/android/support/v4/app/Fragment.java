/*
 * Stand-in for the Android support library's Fragment (com.android.support, not on Maven Central).
 * Glide 3.7 names it in an overload of Glide.with; the app's fragments are androidx ones, so this
 * class only has to exist.
 */
package android.support.v4.app;

public class Fragment {
}
