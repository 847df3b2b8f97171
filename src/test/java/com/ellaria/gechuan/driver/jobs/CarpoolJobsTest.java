package com.ellaria.gechuan.driver.jobs;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ellaria.gechuan.driver.AppTestBase;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.module.fee.confirm.ConfirmFeeActivity;
import com.ellaria.gechuan.driver.module.fee.details.FeeDetailsActivity;
import com.ellaria.gechuan.driver.module.main.MainActivity;
import com.ellaria.gechuan.driver.module.main.home.carpool.CarpoolHomeFragment;
import com.ellaria.gechuan.driver.module.main.home.queue.CarpoolQueueFragment;
import com.ellaria.gechuan.driver.module.main.home.queuedetail.CarpoolQueueDetailActivity;
import com.ellaria.gechuan.driver.module.order.carpool.CarpoolOrderListFragment;
import com.ellaria.gechuan.driver.module.order.carpoolpool.CarpoolPoolActivity;
import com.ellaria.gechuan.driver.module.order.detail.carpool.CarpoolOrderDetailActivity;
import com.ellaria.gechuan.driver.module.order.popup.OrderPopupActivity;

import com.ellaria.gechuan.driver.module.task.TaskListActivity;
import com.ellaria.gechuan.driver.socket.SocketService;
import com.ellaria.gechuan.view.xrecyclerview.XRecyclerView;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 23 to 30 (not 29): the carpool driver's home, queue, pool, orders, detail, fees and tasks. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // one server for the class: the trip moves on from job 27 to job 28
public class CarpoolJobsTest extends AppTestBase {

    private static final String DRIVER = "13800000003";

    /** Job 23: the home lists the driver's open trip (main-a). */
    @Test
    public void job23HomeListsTheOpenTrip() {
        MainActivity main = loginAs(DRIVER, "test1234");
        View home = fragment(main, CarpoolHomeFragment.class).getView();
        RecyclerView orders = home.findViewById(R.id.recycler_view);
        waitFor("home orders", () -> orders.getAdapter().getItemCount() > 0);
        assertEquals(1, orders.getAdapter().getItemCount());
        screenshot(main, "carpool-home");
    }

    /** Job 24: joining a site's queue and leaving it; the queue's detail lists the sites and the line. */
    @Test
    public void job24QueueJoinDetailAndLeave() {
        MainActivity main = loginAs(DRIVER, "test1234");
        View queue = fragment(main, CarpoolQueueFragment.class).getView();
        startAskedService();
        idle(3000); // the service's first locations
        click(queue, R.id.tv_on_queue);
        waitFor("queue sites", () -> latestPopup() != null && latestPopup().isShowing());
        View pop = latestPopup().getContentView();
        row(pop.findViewById(R.id.rv_city), 0).performClick();
        click(pop, R.id.tv_confirm);
        waitFor("on queue", () -> server.driver(DRIVER).getIntValue("onQueue") == 1);
        assertEquals("site-hz", server.driver(DRIVER).getString("queueSiteUuid"));
        waitFor("leave button", () -> queue.findViewById(R.id.tv_off_queue).getVisibility() == View.VISIBLE);

        click(queue, R.id.tv_queue_detail);
        CarpoolQueueDetailActivity detail = follow(CarpoolQueueDetailActivity.class);
        RecyclerView lines = detail.findViewById(R.id.rv_line_list);
        waitFor("queue list", () -> lines.getAdapter() != null && lines.getAdapter().getItemCount() > 0);
        assertEquals("杭州站点", ((TextView) detail.findViewById(R.id.tv_city)).getText().toString());
        screenshot(detail, "carpool-queue-detail");

        click(queue, R.id.tv_off_queue);
        waitFor("off queue", () -> server.driver(DRIVER).getIntValue("onQueue") == 0);
    }

    /** Job 25: the pool lists the open carpool orders; grabbing one assigns it to the driver. */
    @Test
    public void job25PoolListsOpenOrders() {
        MainActivity main = loginAs(DRIVER, "test1234");
        View home = fragment(main, CarpoolHomeFragment.class).getView();
        waitFor("pool count", () -> home.findViewById(R.id.tv_order_pool).getVisibility() == View.VISIBLE);
        click(home, R.id.tv_order_pool);
        CarpoolPoolActivity pool = follow(CarpoolPoolActivity.class);
        RecyclerView list = pool.findViewById(R.id.recycler_view);
        waitFor("pool list", () -> list.getAdapter().getItemCount() > 0);
        assertEquals(3, list.getAdapter().getItemCount());
        screenshot(pool, "carpool-pool");
        row(list, 0).performClick();
        android.content.Intent offer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderPopupActivity.class.getName(), offer.getComponent().getClassName());
        // The offer screen (tv_grab) can't be drawn yet: SlidingUpPanelLayout 3.4.0 needs android.support's ScrollerCompat
    }

    /** Job 26: the orders tab lists the trips; opening one shows its detail. */
    @Test
    public void job26OrdersListOpensDetail() {
        MainActivity main = loginAs(DRIVER, "test1234");
        ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(1);
        idle(500);
        View orders = fragment(main, CarpoolOrderListFragment.class).getView();
        XRecyclerView pages = orders.findViewById(R.id.x_recycler_view);
        RecyclerView list = inner(pages);
        waitFor("order list", () -> list.getAdapter().getItemCount() >= 2);
        int first = list.getAdapter().getItemCount();
        pages.onLoadMore();
        idle(1000);
        assertEquals(first, list.getAdapter().getItemCount());
        screenshot(main, "carpool-orders");
        click(firstRowWith(list, R.id.layout_order), R.id.layout_order);
        CarpoolOrderDetailActivity detail = follow(CarpoolOrderDetailActivity.class);
        RecyclerView passengers = detail.findViewById(R.id.rv_pas_list);
        waitFor("passengers", () -> passengers.getAdapter().getItemCount() > 0);
    }

    /** Job 27: the trip's detail lists its passengers; sliding moves the first one on, on the server. */
    @Test
    public void job27DetailSlideMovesThePassengerOn() {
        MainActivity main = loginAs(DRIVER, "test1234");
        View home = fragment(main, CarpoolHomeFragment.class).getView();
        RecyclerView orders = home.findViewById(R.id.recycler_view);
        waitFor("home orders", () -> orders.getAdapter().getItemCount() > 0);
        click(row(orders, 0), R.id.layout_order);
        CarpoolOrderDetailActivity detail = follow(CarpoolOrderDetailActivity.class);
        RecyclerView passengers = detail.findViewById(R.id.rv_pas_list);
        waitFor("passengers", () -> passengers.getAdapter().getItemCount() >= 3);
        screenshot(detail, "carpool-detail");
        slide(detail.findViewById(R.id.slide_view));
        waitFor("on the way", () -> Integer.valueOf(410).equals(server.orderStatus("join-a-1")));
    }

    /** Job 28: once every passenger is aboard and the unpaid one is dropped off, the bill is confirmed. */
    @Test
    public void job28FeesConfirmTheBill() {
        MainActivity main = loginAs(DRIVER, "test1234");
        View home = fragment(main, CarpoolHomeFragment.class).getView();
        RecyclerView orders = home.findViewById(R.id.recycler_view);
        waitFor("home orders", () -> orders.getAdapter().getItemCount() > 0);
        click(row(orders, 0), R.id.layout_order);
        CarpoolOrderDetailActivity detail = follow(CarpoolOrderDetailActivity.class);
        RecyclerView passengers = detail.findViewById(R.id.rv_pas_list);
        waitFor("passengers", () -> passengers.getAdapter().getItemCount() >= 3);
        for (int i = 0; i < 12 && !Integer.valueOf(510).equals(server.orderStatus("join-a-2")); i++) {
            int before = progress();
            slide(detail.findViewById(R.id.slide_view));
            waitFor("next state", () -> progress() > before);
            idle(300);
        }
        assertEquals(Integer.valueOf(600), server.orderStatus("join-a-1"));
        ConfirmFeeActivity fee = follow(ConfirmFeeActivity.class);
        waitFor("the bill", () -> fee.findViewById(R.id.tvDetail).getVisibility() == View.VISIBLE);
        assertEquals("45.0", ((TextView) fee.findViewById(R.id.tvPrice)).getText().toString());
        screenshot(fee, "carpool-fee");
        click(fee.getWindow().getDecorView(), R.id.tvDetail);
        FeeDetailsActivity details = follow(FeeDetailsActivity.class);
        RecyclerView items = details.findViewById(R.id.recyclerView);
        waitFor("fee items", () -> items.getAdapter() != null && items.getAdapter().getItemCount() == 1);
        screenshot(details, "carpool-fee-details");
        details.finish();
        click(fee.getWindow().getDecorView(), R.id.tvConfirm);
        waitFor("bill confirmed", () -> server.order("join-a-2").getBooleanValue("feeConfirmed"));
    }

    private static int progress() {
        return server.orderStatus("join-a-1") + server.orderStatus("join-a-2") + server.orderStatus("join-a-3");
    }

    /** Job 30: the trip's tasks come from the server, one a sub-order. */
    @Test
    public void job30TasksListFromServer() {
        MainActivity main = loginAs(DRIVER, "test1234");
        View home = fragment(main, CarpoolHomeFragment.class).getView();
        RecyclerView orders = home.findViewById(R.id.recycler_view);
        waitFor("home orders", () -> orders.getAdapter().getItemCount() > 0);
        click(row(orders, 0), R.id.btn_task);
        TaskListActivity tasks = follow(TaskListActivity.class);
        RecyclerView list = inner(tasks.findViewById(R.id.x_recycler_view));
        waitFor("tasks", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        screenshot(tasks, "carpool-tasks");
    }

    // ---------------------------------------------------------------- helpers

    /** Creates the service the app asked Android to start, as Android would. */
    private static void startAskedService() {
        android.content.Intent[] asked = new android.content.Intent[1];
        waitFor("a started service", () -> (asked[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null);
        org.robolectric.Robolectric.buildService(SocketService.class, asked[0]).create().startCommand(0, 1);
    }

    private static RecyclerView inner(View list) {
        ViewGroup group = (ViewGroup) list;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) group.getChildAt(i);
            }
        }
        throw new AssertionError("no list inside");
    }

    /** Slides the slide button all the way, as a finger would. */
    private static void slide(View slideView) {
        waitFor("slide button", () -> slideView.isShown() && slideView.getWidth() > 0);
        View knob = slideView.findViewById(R.id.foreground);
        float end = slideView.getWidth();
        knob.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        knob.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, end / 2, 5, 0));
        knob.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, end, 5, 0));
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        Object[] found = new Object[1];
        waitFor(type.getSimpleName(), () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                    return true;
                }
            }
            return false;
        });
        return type.cast(found[0]);
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The row view at the adapter position, laying the list out first. */
    private static View row(RecyclerView list, int position) {
        waitFor("row " + position, () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first row holding a view with this id (lists with header rows). */
    private static View firstRowWith(RecyclerView list, int id) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (row.findViewById(id) != null) {
                return row;
            }
        }
        throw new AssertionError("no row with " + list.getResources().getResourceEntryName(id));
    }
}
