// Stand-in for the old support library's FragmentManager, which Glide 3.7's signatures name; the app uses AndroidX.
package android.support.v4.app;

public abstract class FragmentManager {
}
