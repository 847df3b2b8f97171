/*
 * Drives the logged-in driver app under Robolectric through five end-to-end jobs against the test
 * server: paged messages that are read and then deleted, the settings page's switches and log-out,
 * volume choices kept across visits, the heat-map card with its navigation, and route and library
 * navigation. Each test logs in through mainScreen and opens screens through the app's own start
 * methods or by clicking. follow hands back the screen that was opened. Server replies and screen
 * updates arrive later, so each check waits on a waitFor condition. Assertions look at both the
 * screen and the server's record. countStarts hooks a proxy listener into the navigation engine so
 * that guidance starts can be counted.
 */
package com.ellaria.gechuan.driver.jobs;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellaria.gechuan.driver.AppTestBase;
import com.ellaria.gechuan.driver.R;
import com.amap.api.maps.model.LatLng;
import com.ellaria.gechuan.driver.module.amap.navi.SingleRouteCalculateActivity;
import com.ellaria.gechuan.driver.module.heatmap.HeatMapActivity;
import com.ellaria.gechuan.driver.module.heatmap.HeatMapNavi;
import com.ellaria.gechuan.driver.module.heatmap.MapNavigationActivity;
import com.ellaria.gechuan.driver.module.task.TaskListActivity;
import com.ellaria.gechuan.driver.module.login.LoginActivity;
import com.ellaria.gechuan.driver.module.main.MainActivity;
import com.ellaria.gechuan.driver.module.main.home.carpool.CarpoolHomeFragment;
import com.ellaria.gechuan.driver.module.main.mine.message.MessageActivity;
import com.ellaria.gechuan.driver.module.main.mine.message.details.MessageDetailsActivity;
import com.ellaria.gechuan.driver.module.main.mine.setting.SettingActivity;
import com.ellaria.gechuan.driver.module.main.mine.setting.volume.VolumeActivity;
import com.ellaria.gechuan.driver.module.other.RecordingActivity;
import com.ellaria.gechuan.driver.module.web.H5Activity;
import com.ellaria.gechuan.map.event.MapEvent;
import com.ellaria.gechuan.map.navigation.NavigationFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 37 to 41: messages, settings, volume, heat map, route and navigation. */
public class SettingsJobsTest extends AppTestBase {

    /**
     * The one password that every account in these tests logs in with.
     */
    private static final String PASSWORD = "test1234";

    /** Logs in and lets the main screen's first requests finish, so none outlives the test. */
    private static MainActivity mainScreen(String phone, String password) {
        MainActivity main = loginAs(phone, password);
        idle(2000);
        return main;
    }

    /**
     * The view with id x_recycler_view wraps the RecyclerView that holds the rows as its first
     * child, so this casts child 0. Its adapter count includes a load-more footer.
     */
    private static RecyclerView list(View root) {
        return (RecyclerView) ((android.view.ViewGroup) root.findViewById(R.id.x_recycler_view)).getChildAt(0);
    }

    /** Job 37: the list page by page, one opened and read, all deleted; the server agrees. */
    @Test
    public void messagesPageOpenReadAndDeleteAll() {
        MainActivity main = mainScreen("13800000004", PASSWORD);
        // The pushes below go out only after the server reports a socket log-in for this phone.
        startAskedService();
        waitFor("socket log-in", () -> server.isSocketLoggedIn("13800000004"));
        // Maps each pushed message's content text to the messageUuid the server returned. This
        // lets the text shown on the details screen be traced back to its server record.
        java.util.Map<String, String> pushed = new java.util.HashMap<>();
        // With the account's 3 existing messages, 9 pushes make 12 in all. The first page shows 10
        // plus the footer (11 items). After loading more it shows 12 plus the footer (13 items).
        for (int i = 1; i <= 9; i++) {
            String reply = server.push("13800000004", "message", null, "通知" + i, "第" + i + "条系统通知");
            pushed.put("第" + i + "条系统通知", com.alibaba.fastjson.JSON.parseObject(reply).getString("messageUuid"));
        }
        MessageActivity.actionStart(main);
        MessageActivity messages = follow(MessageActivity.class);
        View root = messages.getWindow().getDecorView();
        waitFor("first page", () -> list(root).getAdapter() != null && list(root).getAdapter().getItemCount() >= 10);
        int firstPage = list(root).getAdapter().getItemCount();
        ((com.ellaria.gechuan.view.xrecyclerview.XRecyclerView) root.findViewById(R.id.x_recycler_view)).onLoadMore();
        waitFor("second page", () -> list(root).getAdapter().getItemCount() > firstPage);
        int bothPages = list(root).getAdapter().getItemCount();
        screenshot(messages, "settings-messages");

        RecyclerView recycler = list(root);
        // A fixed size is measured and laid out by hand so that row views exist for
        // findViewByPosition. The 20000-pixel height leaves room for every row.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 20000);
        View first = recycler.getLayoutManager().findViewByPosition(0);
        // At this point the first row shows the unread marker.
        assertEquals(View.VISIBLE, first.findViewById(R.id.img_status).getVisibility()); // unread
        first.performClick();
        MessageDetailsActivity details = follow(MessageDetailsActivity.class);
        // The details screen's content text is looked up in pushed to find which message was
        // opened.
        String opened = pushed.get(((TextView) details.findViewById(R.id.tv_content)).getText().toString());
        // The server marks an opened message with status 2.
        waitFor("read on the server", () -> server.message(opened).getIntValue("status") == 2);
        // A message that was not opened keeps status 1, so opening one message changes only that
        // one.
        assertEquals(1, server.message("msg-drv-express-1-1").getIntValue("status"));
        // The layout is repeated on every poll so the first row is rebound with the new read
        // state.
        waitFor("shown as read", () -> {
            recycler.layout(0, 0, 1080, 20000);
            return recycler.getLayoutManager().findViewByPosition(0).findViewById(R.id.img_status).getVisibility() == View.GONE;
        });

        // The header's right button asks to delete all messages, and the dialog's confirm button
        // carries it out.
        click(root, R.id.tx_head_right);
        click(latestDialog().getWindow().getDecorView(), R.id.tv_confirm);
        // A message that existed before the pushes has gone from the server, so the delete reached
        // the server and not just the screen.
        waitFor("all deleted", () -> server.message("msg-drv-express-1-1") == null);
        waitFor("the list emptied", () -> list(root).getAdapter().getItemCount() <= 1);
        int footer = list(root).getAdapter().getItemCount(); // the list's load-more footer stays
        assertTrue(footer <= 1);
        // With the footer count f, the first page held firstPage − f items (10) and both pages
        // held 12, which are the server's page size and the 3 + 9 messages.
        assertEquals(10, firstPage - footer); // the server's page size
        assertEquals(3 + 9, bothPages - footer);
    }


    /** Job 38: about page, screen kept on, cache cleared, recording, log out. */
    @Test
    public void settingsAboutScreenOnCacheRecordingLogout() throws Exception {
        MainActivity main = mainScreen("13800000001", PASSWORD);
        SettingActivity.actionStart(main);
        SettingActivity settings = follow(SettingActivity.class);
        View root = settings.getWindow().getDecorView();

        click(root, R.id.rl_about);
        H5Activity about = follow(H5Activity.class);
        String url = about.getIntent().getStringExtra("URL");
        // The about page's URL must point at the test server and carry a version parameter.
        assertTrue(url, url.startsWith(server.baseUrl()) && url.contains("&version="));

        com.ellaria.gechuan.driver.widget.SwitchView screenOn = root.findViewById(R.id.switchView);
        assertTrue(screenOn.isOpened()); // on after the first log-in
        // Each touch toggles the switch. Turning it off must clear FLAG_KEEP_SCREEN_ON on the
        // settings window, and turning it on again must set it.
        touch(screenOn, 5);
        assertTrue(!screenOn.isOpened());
        assertEquals(0, settings.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        touch(screenOn, 5);
        assertTrue(screenOn.isOpened());
        assertTrue((settings.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        // A 200 KB file makes the cache non-empty, so the "0KB" shown after clearing proves the
        // clean ran.
        java.io.File junk = new java.io.File(settings.getCacheDir(), "junk.bin");
        java.nio.file.Files.write(junk.toPath(), new byte[200 * 1024]);
        click(root, R.id.rl_clean);
        click(latestDialog().getWindow().getDecorView(), R.id.tv_confirm);
        assertTrue(!junk.exists());
        assertEquals("0KB", ((TextView) root.findViewById(R.id.tv_cache)).getText().toString());

        idle(300); // ButterKnife takes one click per frame
        click(root, R.id.rlRecording);
        follow(RecordingActivity.class);

        // This waits for the same one-click-per-frame reason as before the recording click.
        idle(300);
        click(root, R.id.rl_logout);
        click(latestDialog().getWindow().getDecorView(), R.id.tv_confirm);
        follow(LoginActivity.class);
        // Logging out finishes the settings screen, and the server no longer holds a token for the
        // driver.
        assertTrue(settings.isFinishing());
        assertNull(server.driver("13800000001").getString("token"));
    }

    /** Job 39: the chosen volume kind and size are kept for the next visit. */
    @Test
    public void volumeKindAndSizeKept() {
        MainActivity main = mainScreen("13800000004", PASSWORD);
        SettingActivity.actionStart(main);
        SettingActivity settings = follow(SettingActivity.class);
        click(settings.getWindow().getDecorView(), R.id.rl_volume);
        VolumeActivity volume = follow(VolumeActivity.class);
        // Chooses the rl_immobilization_volume row and sets its seek bar to 60, then closes the
        // screen so the next visit starts fresh.
        click(volume.getWindow().getDecorView(), R.id.rl_immobilization_volume);
        ((SeekBar) volume.findViewById(R.id.seek_bar)).setProgress(60);
        volume.finish();

        // On a new visit iv_hook2 is still shown and the bar is still at 60, so both choices were
        // kept.
        VolumeActivity again = start(new Intent(main, VolumeActivity.class));
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_hook2).getVisibility());
        assertEquals(60, ((SeekBar) again.findViewById(R.id.seek_bar)).getProgress());
        // Switching to system volume is checked on the third visit, where iv_hook1 is shown and
        // the seek bar is hidden.
        click(again.getWindow().getDecorView(), R.id.rl_system_volume);

        VolumeActivity third = start(new Intent(main, VolumeActivity.class));
        assertEquals(View.VISIBLE, third.findViewById(R.id.iv_hook1).getVisibility());
        assertEquals(View.GONE, third.findViewById(R.id.seek_bar).getVisibility());
    }

    /** A listener on the navigation engine that counts the guidance it starts. */
    private static int[] countStarts() {
        // A one-element array lets the proxy's lambda raise a count that the caller can read.
        int[] starts = new int[1];
        // The listener is added to the engine's application-wide instance, so counts are compared
        // against a value read just before the action under test.
        com.amap.api.navi.AMapNavi.getInstance(RuntimeEnvironment.getApplication()).addAMapNaviListener(
                (com.amap.api.navi.AMapNaviListener) java.lang.reflect.Proxy.newProxyInstance(
                        SettingsJobsTest.class.getClassLoader(), new Class<?>[]{com.amap.api.navi.AMapNaviListener.class},
                        (proxy, method, args) -> {
                            // Only onStartNavi is counted. Every other callback is ignored.
                            if (method.getName().equals("onStartNavi")) {
                                starts[0]++;
                            }
                            // Callbacks that return boolean get false, because a proxy that
                            // returns null for a primitive result throws. All other callbacks get
                            // null.
                            return method.getReturnType() == boolean.class ? false : null;
                        }));
        return starts;
    }

    /** Job 40: points and the card around the driver's location; navigation to the nearest point. */
    @Test
    public void heatMapCardAndNavigation() {
        MainActivity main = mainScreen("13800000001", PASSWORD);
        HeatMapActivity.start(main);
        HeatMapActivity heat = follow(HeatMapActivity.class);
        TextView count = heat.findViewById(R.id.tv_nearby_order);
        // An empty count means the card has not loaded yet.
        waitFor("the card", () -> count.getText().length() > 0);
        com.google.android.material.tabs.TabLayout tabs = heat.findViewById(R.id.tab_change);
        // Tab 1 filters the points to taxi orders.
        tabs.getTabAt(1).select();
        // taxi orders start 0.7 km and 1.9 km from the driver, the others beyond the 3 km range
        waitFor("taxi points", () -> "2个".equals(count.getText().toString()));
        // The card's text states the 3000-metre range that the count is limited to.
        assertEquals("您周围3000米内的热点", ((TextView) heat.findViewById(R.id.tv_nearby_content)).getText().toString());

        // Counting begins before the click so that only guidance started by this screen is seen.
        int[] starts = countStarts();
        click(heat.getWindow().getDecorView(), R.id.tv_heat_map_navigation);
        HeatMapNavi navi = follow(HeatMapNavi.class);
        // the nearest taxi order starts at 30.272, 120.162
        assertEquals(30.272, navi.getIntent().getDoubleExtra("elat", 0), 1e-9);
        waitFor("guidance", () -> starts[0] > 0);
    }

    /**
     * Job 41: route calculation and the map library's navigation run on the stand-in; the navigation
     * screen opens from a carpool task's navigation button, routed from the driver to the pick-up.
     */
    @Test
    public void routeCalculationAndLibraryNavigation() {
        MainActivity main = mainScreen("13800000003", PASSWORD);
        // One counter serves the whole test, so each later step compares against its own before
        // value.
        int[] starts = countStarts();
        // The route runs from the driver's place to the coordinates of the pick-up used at the end
        // of this test.
        SingleRouteCalculateActivity.actionStart(main, new LatLng(30.2741, 120.1551), new LatLng(30.272, 120.162));
        SingleRouteCalculateActivity route = follow(SingleRouteCalculateActivity.class);
        waitFor("route guidance", () -> starts[0] > 0);
        route.finish();

        // NavigationFragment is hosted by a bare FragmentActivity, so it runs outside the app's
        // own screens.
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        NavigationFragment fragment = NavigationFragment.Companion.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        int before = starts[0];
        // Posting a MapEvent with code 100 and three points on EventBus is what leads the fragment
        // to start guidance, as the next wait shows.
        org.greenrobot.eventbus.EventBus.getDefault().post(new MapEvent(100, java.util.Arrays.asList(
                new LatLng(30.2741, 120.1551), new LatLng(30.268, 120.137), new LatLng(30.303, 120.086)), null));
        waitFor("library guidance", () -> starts[0] > before);
        host.finish();

        // The home view is taken from the CarpoolHomeFragment among the main screen's fragments.
        View home = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CarpoolHomeFragment) {
                home = f.getView();
            }
        }
        RecyclerView trips = home.findViewById(R.id.recycler_view);
        waitFor("carpool trips", () -> trips.getAdapter() != null && trips.getAdapter().getItemCount() > 0);
        // The first trip's task button opens that trip's task list.
        click(row(trips, 0), R.id.btn_task);
        TaskListActivity tasks = follow(TaskListActivity.class);
        RecyclerView list = list(tasks.getWindow().getDecorView());
        waitFor("tasks", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        // the trip has begun; the driver sets off for the first pick-up (join-a-1, 武林广场) and its navigation shows
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.iv_gps).getVisibility());
        // Sliding the first task's control tells the server the driver is setting off, and the
        // server records status 410 for join-a-1.
        slide(row(list, 0).findViewById(R.id.slide_view));
        waitFor("setting off at the server", () -> server.orderStatus("join-a-1") == 410);
        waitFor("the pick-up's navigation", () -> row(list, 0).findViewById(R.id.iv_gps).getVisibility() == View.VISIBLE);
        View gps = row(list, 0).findViewById(R.id.iv_gps);
        // A snapshot of the count is taken here so that only guidance started by tapping the GPS
        // icon is counted.
        int beforeTask = starts[0];
        gps.performClick();
        MapNavigationActivity navi = follow(MapNavigationActivity.class);
        // from the driver's place to the pick-up
        assertEquals(30.2741, navi.getIntent().getDoubleExtra("slat", 0), 1e-9);
        assertEquals(30.272, navi.getIntent().getDoubleExtra("elat", 0), 1e-9);
        assertEquals(120.162, navi.getIntent().getDoubleExtra("elng", 0), 1e-9);
        waitFor("task guidance", () -> starts[0] > beforeTask);
        screenshot(navi, "task-navigation");
    }
}
