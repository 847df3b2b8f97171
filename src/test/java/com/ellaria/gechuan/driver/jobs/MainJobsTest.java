package com.ellaria.gechuan.driver.jobs;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.driver.AppTestBase;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.module.main.MainActivity;
import com.ellaria.gechuan.driver.module.main.duty.DutyFragment;
import com.ellaria.gechuan.driver.module.main.home.HomeFragment;
import com.ellaria.gechuan.driver.module.main.home.carpool.CarpoolHomeFragment;
import com.ellaria.gechuan.driver.module.main.mine.MineFragment;
import com.ellaria.gechuan.driver.module.order.list.OrderListFragment;
import com.ellaria.gechuan.driver.module.order.carpool.CarpoolOrderListFragment;
import com.ellaria.gechuan.driver.module.order.ongoing.OrderOngoingActivity;
import com.ellaria.gechuan.driver.module.main.home.queue.CarpoolQueueFragment;
import com.ellaria.gechuan.driver.module.order.pool.PoolActivity;
import com.ellaria.gechuan.driver.module.order.popup.OrderPopupActivity;
import com.ellaria.gechuan.view.xrecyclerview.XRecyclerView;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs 9 to 14: main screen, duty, socket, home, order offer, order pool. */
public class MainJobsTest extends AppTestBase {

    private static final String PASSWORD = "test1234";

    private static Fragment dutyArea(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_main_duty);
    }

    /** Goes on duty as the driver would: the on-duty button, then the recording dialog's confirm. */
    private static void goOnDuty(MainActivity main, String phone) {
        startAskedService();
        waitFor("socket log-in", () -> server.isSocketLoggedIn(phone));
        TextView onDuty = main.findViewById(R.id.tv_on_duty);
        waitFor("off-duty state", () -> onDuty.isEnabled() && onDuty.getText().toString().equals(main.getString(R.string.duty_on)));
        onDuty.performClick();
        click(latestDialog().getWindow().getDecorView(), R.id.tv_private_number_confirm);
        waitFor("on duty at the server", () -> server.isOnDuty(phone));
        waitFor("listening", () -> onDuty.getText().toString().equals(main.getString(R.string.duty_listening)));
    }

    private static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The list inside an XRecyclerView. */
    private static RecyclerView listOf(View root, int id) {
        ViewGroup x = root.findViewById(id);
        for (int i = 0; i < x.getChildCount(); i++) {
            if (x.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) x.getChildAt(i);
            }
        }
        throw new AssertionError("no list");
    }

    /**
     * Job 9's check: the three pages (mine, home, orders) with home shown, the duty area of the driver's
     * type under home only, and the mine page naming the car as that type does.
     */
    private static void assertMainScreen(String phone, Class<? extends Fragment> home, Class<? extends Fragment> orders,
                                         Class<? extends Fragment> duty, String carType) {
        MainActivity main = loginAs(phone, PASSWORD);
        com.google.android.material.tabs.TabLayout tabs = main.findViewById(R.id.tab_main);
        assertEquals(3, tabs.getTabCount());
        assertEquals(1, tabs.getSelectedTabPosition());
        fragment(main, home);
        fragment(main, orders);
        assertTrue(duty.isInstance(dutyArea(main)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.fl_main_duty).getVisibility());
        View mine = fragment(main, MineFragment.class).getView();
        tabs.getTabAt(0).select();
        assertEquals(View.GONE, main.findViewById(R.id.fl_main_duty).getVisibility());
        waitFor("the car as " + carType, () -> carType.equals(((TextView) mine.findViewById(R.id.tv_car_type)).getText().toString()));
        tabs.getTabAt(1).select();
        assertEquals(View.VISIBLE, main.findViewById(R.id.fl_main_duty).getVisibility());
    }

    /** Job 9: a taxi driver's tabs and duty area. */
    @Test
    public void mainScreenSuitsDriverType() {
        assertMainScreen("13800000001", HomeFragment.class, OrderListFragment.class, DutyFragment.class, "王师傅");
    }

    /** Job 9: an express driver's. */
    @Test
    public void expressMainScreen() {
        assertMainScreen("13800000004", HomeFragment.class, OrderListFragment.class, DutyFragment.class, "白色·吉利帝豪");
    }

    /** Job 9: a special car driver's. */
    @Test
    public void specialCarMainScreen() {
        assertMainScreen("13800000002", HomeFragment.class, OrderListFragment.class, DutyFragment.class, "舒适型 黑色·丰田凯美瑞");
    }

    /** Job 9: a carpool driver's: the carpool pages and the queue in place of duty. */
    @Test
    public void carpoolMainScreenHasQueue() {
        assertMainScreen("13800000003", CarpoolHomeFragment.class, CarpoolOrderListFragment.class, CarpoolQueueFragment.class, "7座商务 银色·别克GL8");
    }

    /** Job 12: today's figures and messages; refresh, load more and delete one. */
    @Test
    public void homeFiguresAndMessages() {
        java.util.Map<String, String> pushed = new java.util.HashMap<>();
        for (int i = 1; i <= 10; i++) {
            String reply = server.push("13800000001", "message", null, "首页通知" + i, "首页第" + i + "条通知");
            pushed.put("首页第" + i + "条通知", com.alibaba.fastjson.JSON.parseObject(reply).getString("messageUuid"));
        }
        MainActivity main = loginAs("13800000001", PASSWORD);
        HomeFragment home = fragment(main, HomeFragment.class);
        View root = home.getView();
        waitFor("today's figures", () -> "1".equals(((TextView) root.findViewById(R.id.tv_left)).getText().toString()));
        assertEquals("32.5", ((TextView) root.findViewById(R.id.tv_right)).getText().toString());
        RecyclerView list = listOf(root, R.id.x_recycler_view);
        waitFor("first page", () -> list.getAdapter().getItemCount() >= 11);
        idle(1000); // the page is asked for twice at the start (the list's own refresh, then onResume's): both land first
        int firstPage = list.getAdapter().getItemCount();
        XRecyclerView x = root.findViewById(R.id.x_recycler_view);
        x.onLoadMore();
        waitFor("second page", () -> list.getAdapter().getItemCount() == firstPage + 3);
        x.onRefresh();
        waitFor("refreshed", () -> list.getAdapter().getItemCount() == firstPage);
        screenshot(main, "main-home-messages");

        list.scrollToPosition(1);
        idle(300);
        View row = null;
        for (int i = 0; i < list.getChildCount() && row == null; i++) {
            if (list.getChildAt(i).findViewById(R.id.img_delete) != null) {
                row = list.getChildAt(i);
            }
        }
        assertNotNull(row);
        String uuid = pushed.get(((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertNotNull(uuid);
        row.findViewById(R.id.img_delete).performClick();
        waitFor("deleted at the server", () -> server.message(uuid).getBooleanValue("homeDeleted"));
        waitFor("row gone", () -> list.getAdapter().getItemCount() == firstPage - 1);
    }

    /** Job 13: a pushed order opens the offer; grabbing assigns it and opens it. */
    @Test
    public void pushedOfferGrabbed() {
        MainActivity main = loginAs("13800000001", PASSWORD);
        goOnDuty(main, "13800000001");
        server.push("13800000001", "order", "ord-t-open1", null, null);
        OrderPopupActivity popup = follow(OrderPopupActivity.class);
        View grab = popup.findViewById(R.id.tv_grab);
        waitFor("grab button", grab::isEnabled);
        grab.performClick();
        waitFor("assigned at the server", () -> "drv-taxi-1".equals(server.order("ord-t-open1").getString("driverUuid")));
        waitFor("offer closed", popup::isFinishing);
        OrderOngoingActivity ongoing = follow(OrderOngoingActivity.class);
        assertEquals("ord-t-open1", ongoing.getIntent().getStringExtra("ORDER_UUID"));
        waitFor("the order opened", () -> "武林广场".equals(((TextView) ongoing.findViewById(R.id.ongoing_tv_address)).getText().toString()));
    }

    /** Job 13: ignoring a pushed offer closes it and leaves the order open. */
    @Test
    public void pushedOfferIgnored() {
        MainActivity main = loginAs("13800000004", PASSWORD);
        goOnDuty(main, "13800000004");
        server.push("13800000004", "order", "ord-e-open1", null, null);
        OrderPopupActivity popup = follow(OrderPopupActivity.class);
        waitFor("offer shown", () -> popup.findViewById(R.id.tv_start) != null
                && ((TextView) popup.findViewById(R.id.tv_start)).getText().length() > 0);
        click(popup.getWindow().getDecorView(), R.id.tv_ignore);
        assertTrue(popup.isFinishing());
        idle(200); // lets ButterKnife's click guard re-arm, as the looper would
        assertEquals(Integer.valueOf(100), server.orderStatus("ord-e-open1"));
    }

    /** Job 14: the pool lists the open orders that wait to be grabbed; taking each assigns it. */
    @Test
    public void poolOrderTaken() {
        MainActivity main = loginAs("13800000004", PASSWORD);
        HomeFragment home = fragment(main, HomeFragment.class);
        waitFor("home header", () -> home.getView().findViewById(R.id.tv_order_pool) != null);
        click(home.getView(), R.id.tv_order_pool);
        PoolActivity pool = follow(PoolActivity.class);
        RecyclerView list = pool.findViewById(R.id.recycler_view);
        waitFor("open orders", () -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        // from the last row, so a list reloaded without a taken order keeps the rows still to take
        for (int i = list.getAdapter().getItemCount() - 1; i >= 0; i--) {
            row(list, i).performClick();
            OrderPopupActivity popup = follow(OrderPopupActivity.class);
            String uuid = popup.getIntent().getStringExtra(OrderPopupActivity.KEY_ORDER_UUID);
            View grab = popup.findViewById(R.id.tv_grab);
            waitFor("grab button", grab::isEnabled);
            grab.performClick();
            waitFor(uuid + " assigned at the server", () -> "drv-express-1".equals(server.order(uuid).getString("driverUuid")));
        }
    }

    /**
     * Jobs 10 and 11: the socket logs in and reports locations, and a heartbeat once it has been quiet for
     * 15 s; on duty and off duty reach the server with the driver's location and show on the screen.
     */
    @Test
    public void dutyAndSocket() {
        // a place of its own, told apart from the seeded one
        System.setProperty("amap.lat", "30.2805");
        System.setProperty("amap.lng", "120.1702");
        try {
            MainActivity main = loginAs("13800000001", PASSWORD);
            startAskedService();
            waitFor("socket log-in", () -> server.isSocketLoggedIn("13800000001"));
            View root = main.getWindow().getDecorView();
            TextView onDuty = root.findViewById(R.id.tv_on_duty);
            waitFor("off-duty state", () -> onDuty.isEnabled() && onDuty.getText().toString().equals(main.getString(R.string.duty_on)));
            onDuty.performClick();
            click(latestDialog().getWindow().getDecorView(), R.id.tv_private_number_confirm);
            waitFor("on duty at the server", () -> server.isOnDuty("13800000001"));
            assertEquals(30.2805, server.driver("13800000001").getDoubleValue("onWorkLat"), 1e-6);
            assertEquals(120.1702, server.driver("13800000001").getDoubleValue("onWorkLng"), 1e-6);
            waitFor("listening", () -> onDuty.getText().toString().equals(main.getString(R.string.duty_listening)));
            waitFor("a location upload", () -> server.lastLocation("13800000001") != null
                    && Math.abs(server.lastLocation("13800000001").getDoubleValue("lat") - 30.2805) < 1e-6);
            assertEquals(120.1702, server.lastLocation("13800000001").getDoubleValue("lng"), 1e-6);
            click(root, R.id.tv_off_duty);
            waitFor("off duty at the server", () -> !server.isOnDuty("13800000001"));
            assertEquals(30.2805, server.driver("13800000001").getDoubleValue("offWorkLat"), 1e-6);
            waitFor("off-duty look", () -> root.findViewById(R.id.tv_off_duty).getVisibility() == View.GONE);

            // off duty the service sends no locations, so the socket goes quiet; the service's 15 s timer
            // sends a heartbeat once 15 s have passed on the wall clock (System.currentTimeMillis) since
            // the last message, so this waits in real time while the looper runs the timer
            int beats = server.heartbeats("13800000001");
            long end = System.currentTimeMillis() + 40000;
            while (server.heartbeats("13800000001") == beats && System.currentTimeMillis() < end) {
                idle(500);
            }
            assertTrue("a heartbeat", server.heartbeats("13800000001") > beats);
            assertTrue(server.isSocketLoggedIn("13800000001"));
            screenshot(main, "main-off-duty");
        } finally {
            System.clearProperty("amap.lat");
            System.clearProperty("amap.lng");
            // the stand-in keeps its last fix for the whole run: let the running client report the default place again
            com.amap.api.location.AMapLocationClient client = new com.amap.api.location.AMapLocationClient(RuntimeEnvironment.getApplication());
            for (int i = 0; i < 50 && client.getLastKnownLocation().getLatitude() != 30.2741; i++) {
                idle(200);
            }
        }
    }
}
