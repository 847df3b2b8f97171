// Stand-in for the old support library's FragmentActivity, which Glide 3.7's overloads name; the app uses AndroidX.
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
}
