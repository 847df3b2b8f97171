package com.ellaria.gechuan.driver.jobs;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.driver.AppTestBase;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.module.main.MainActivity;
import com.ellaria.gechuan.driver.module.main.duty.DutyFragment;
import com.ellaria.gechuan.driver.module.main.home.HomeFragment;
import com.ellaria.gechuan.driver.module.main.home.queue.CarpoolQueueFragment;
import com.ellaria.gechuan.driver.module.order.pool.PoolActivity;
import com.ellaria.gechuan.driver.module.order.popup.OrderPopupActivity;
import com.ellaria.gechuan.view.xrecyclerview.XRecyclerView;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 9 to 14: main screen, duty, socket, home, order offer, order pool. */
public class MainJobsTest extends AppTestBase {

    private static final String PASSWORD = "test1234";

    /** Creates the service the app asked Android to start, as Android would. */
    private static void startAskedService() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent[] asked = new Intent[1];
        waitFor("a started service", () -> (asked[0] = shadowOf(app).getNextStartedService()) != null);
        Robolectric.buildService(com.ellaria.gechuan.driver.socket.SocketService.class, asked[0]).create().startCommand(0, 1);
    }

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

    /** Job 9: the tabs and duty area suit the driver type. */
    @Test
    public void mainScreenSuitsDriverType() {
        MainActivity taxi = loginAs("13800000001", PASSWORD);
        com.google.android.material.tabs.TabLayout tabs = taxi.findViewById(R.id.tab_main);
        assertEquals(3, tabs.getTabCount());
        assertTrue(dutyArea(taxi) instanceof DutyFragment);
        assertEquals(View.VISIBLE, taxi.findViewById(R.id.fl_main_duty).getVisibility());
        tabs.getTabAt(0).select();
        assertEquals(View.GONE, taxi.findViewById(R.id.fl_main_duty).getVisibility());
    }

    @Test
    public void carpoolMainScreenHasQueue() {
        MainActivity carpool = loginAs("13800000003", PASSWORD);
        assertTrue(dutyArea(carpool) instanceof CarpoolQueueFragment);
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
        int firstPage = list.getAdapter().getItemCount();
        XRecyclerView x = root.findViewById(R.id.x_recycler_view);
        x.onLoadMore();
        waitFor("second page", () -> list.getAdapter().getItemCount() == firstPage + 3);
        x.onRefresh();
        waitFor("refreshed", () -> list.getAdapter().getItemCount() == firstPage);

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

    /** Job 14: the pool lists the open orders; taking one assigns it. */
    @Test
    public void poolOrderTaken() {
        MainActivity main = loginAs("13800000004", PASSWORD);
        HomeFragment home = fragment(main, HomeFragment.class);
        waitFor("home header", () -> home.getView().findViewById(R.id.tv_order_pool) != null);
        click(home.getView(), R.id.tv_order_pool);
        PoolActivity pool = follow(PoolActivity.class);
        RecyclerView list = pool.findViewById(R.id.recycler_view);
        waitFor("open orders", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        OrderPopupActivity popup = follow(OrderPopupActivity.class);
        View grab = popup.findViewById(R.id.tv_grab);
        waitFor("grab button", grab::isEnabled);
        grab.performClick();
        waitFor("assigned at the server", () -> "drv-express-1".equals(server.order("ord-e-open1").getString("driverUuid")));
    }

    /** Jobs 10 and 11: the socket logs in and reports; on duty and off duty reach the server and the screen. */
    @Test
    public void dutyAndSocket() {
        MainActivity main = loginAs("13800000001", PASSWORD);
        startAskedService();
        waitFor("socket log-in", () -> server.isSocketLoggedIn("13800000001"));
        View root = main.getWindow().getDecorView();
        TextView onDuty = root.findViewById(R.id.tv_on_duty);
        waitFor("off-duty state", () -> onDuty.isEnabled() && onDuty.getText().toString().equals(main.getString(R.string.duty_on)));
        onDuty.performClick();
        click(latestDialog().getWindow().getDecorView(), R.id.tv_private_number_confirm);
        waitFor("on duty at the server", () -> server.isOnDuty("13800000001"));
        waitFor("listening", () -> onDuty.getText().toString().equals(main.getString(R.string.duty_listening)));
        waitFor("a location upload", () -> server.lastLocation("13800000001") != null);
        click(root, R.id.tv_off_duty);
        waitFor("off duty at the server", () -> !server.isOnDuty("13800000001"));
        waitFor("off-duty look", () -> root.findViewById(R.id.tv_off_duty).getVisibility() == View.GONE);
    }
}
