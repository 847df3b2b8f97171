package com.ellaria.gechuan.driver;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.ellaria.gechuan.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as Android would, against stubs/server started in-process on free ports: the host's
 * part only (permissions a user grants, the main looper, started activities, the focused view, screenshots).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AppTestBase.FocusedActivity.class)
public abstract class AppTestBase {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The build reserves the ports and hands them to the app as its driver.host and driver.socket settings
        if (server == null) {
            server = StubServer.start(Integer.getInteger("server.port"), Integer.getInteger("server.wsport"));
        } else {
            server.reset();
        }
    }

    /** Each test starts the app afresh, as a new process would: no screen or service of an earlier test hears its events. */
    @Before
    public void newEventBus() throws ReflectiveOperationException {
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @Before
    public void grantPermissions() {
        if (System.getProperty("app.log") != null) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
    }

    /** Runs the main looper, letting time pass, until the condition holds (15 s at most). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Runs the main looper for a while. */
    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Creates and resumes an activity from an intent, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the app to start an activity of the given class, then starts it. */
    public static <T extends Activity> T follow(Class<T> type) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        waitFor("start of " + type.getSimpleName(), () -> {
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                    next[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return start(next[0]);
    }

    /** A first start from the launcher: agrees to the consent dialog and leaves the guide for the log-in screen. */
    public static com.ellaria.gechuan.driver.module.login.LoginActivity startToLogin() {
        Robolectric.buildActivity(com.ellaria.gechuan.driver.module.launch.LaunchActivity.class).setup();
        click(latestDialog().getWindow().getDecorView(), R.id.tv_confirm);
        Activity guide = follow(com.ellaria.gechuan.driver.module.guide.GuideActivity.class);
        waitFor("guide pages", () -> guide.findViewById(R.id.tv_start) != null);
        click(guide.getWindow().getDecorView(), R.id.tv_start);
        return follow(com.ellaria.gechuan.driver.module.login.LoginActivity.class);
    }

    /** From the app's start, logs in as a driver would and returns the main screen it opens. */
    public static com.ellaria.gechuan.driver.module.main.MainActivity loginAs(String phone, String password) {
        com.ellaria.gechuan.driver.module.login.LoginActivity login = startToLogin();
        View root = login.getWindow().getDecorView();
        ((android.widget.EditText) root.findViewById(R.id.et_login_phone)).setText(phone);
        ((android.widget.EditText) root.findViewById(R.id.et_login_pwd)).setText(password);
        ((android.widget.CompoundButton) root.findViewById(R.id.cbAgreement)).setChecked(true);
        click(root, R.id.btn_login);
        return follow(com.ellaria.gechuan.driver.module.main.MainActivity.class);
    }

    /** The newest dialog of this test's app: a late reply to an earlier test may still show one on that test's screens. */
    public static Dialog latestDialog() {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            android.content.Context context = shown.get(i).getContext();
            while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
                context = ((android.content.ContextWrapper) context).getBaseContext();
            }
            if (!(context instanceof Activity) || ((Activity) context).getApplication() == RuntimeEnvironment.getApplication()) {
                return shown.get(i);
            }
        }
        return null;
    }

    public static void click(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            fail("no view " + root.getResources().getResourceEntryName(id));
        }
        view.performClick();
        // ButterKnife takes the next click only after a task on the main looper has run
        idle(200);
    }

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    public static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    /** Creates the service the app asked Android to start, as Android would. */
    public static void startAskedService() {
        Intent[] asked = new Intent[1];
        waitFor("a started service", () -> (asked[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null);
        Robolectric.buildService(com.ellaria.gechuan.driver.socket.SocketService.class, asked[0]).create().startCommand(0, 1);
    }

    /** Drags a SlideView's handle all the way across, as a finger would. */
    public static void slide(View slideView) {
        waitFor("slide button", () -> slideView.isShown() && slideView.getWidth() > 0);
        View handle = slideView.findViewById(R.id.foreground);
        long t = android.os.SystemClock.uptimeMillis();
        float width = slideView.getWidth();
        handle.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        handle.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_MOVE, width / 2, 5, 0));
        handle.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_UP, width, 5, 0));
        idle(300);
    }

    /** The row view at the adapter position, laying the list out at its size on screen first. */
    public static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        waitFor("row " + position, () -> {
            int width = list.getWidth() > 0 ? list.getWidth() : 1080;
            int height = list.getHeight() > 0 ? list.getHeight() : 1920;
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getLeft() + width, list.getTop() + height);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger put down and lifted at x on the view. */
    public static void touch(View view, float x) {
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, 5, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, 5, 0));
        idle(500);
    }

    /** The colour the activity's window shows at its centre, as a screenshot would have it. */
    public static int centreColour(Activity activity) {
        Bitmap bitmap = drawn(activity.getWindow().getDecorView());
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** Draws the activity's window to a PNG under target/screens and returns the file. */
    public static File screenshot(Activity activity, String name) {
        return screenshot(activity.getWindow().getDecorView(), name);
    }

    /** Draws a window's view to a PNG under target/screens and returns the file. */
    public static File screenshot(View root, String name) {
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            drawn(root).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /** The view drawn as the screen shows it (one not laid out yet at 1080x1920). */
    private static Bitmap drawn(View root) {
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** As on Android, an activity's current focus is its window's focused view (Robolectric's shadow keeps a field that only tests set). */
    @Implements(Activity.class)
    public static class FocusedActivity extends ShadowActivity {
        @Implementation
        protected View getCurrentFocus() {
            return realActivity.getWindow().getCurrentFocus();
        }
    }
}
