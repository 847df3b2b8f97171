package com.ellaria.gechuan.driver.jobs;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.ellaria.gechuan.driver.module.merger.MergerOrderActivity;
import com.ellaria.gechuan.driver.module.order.carpool.CarpoolOrderListFragment;
import com.ellaria.gechuan.driver.module.order.carpoolpool.CarpoolPoolActivity;
import com.ellaria.gechuan.driver.module.order.detail.carpool.CarpoolOrderDetailActivity;
import com.ellaria.gechuan.driver.module.order.popup.OrderPopupActivity;
import com.ellaria.gechuan.driver.module.other.BigImageActivity;

import com.ellaria.gechuan.driver.module.task.TaskListActivity;
import com.ellaria.gechuan.view.xrecyclerview.XRecyclerView;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 23 to 30: the carpool driver's home, queue, pool, orders, detail, fees and tasks. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // one server for the class: main-a starts in job 23 and moves on in jobs 27, 28 and 30
public class CarpoolJobsTest extends AppTestBase {

    private static final String DRIVER = "13800000003";

    /**
     * Job 23: the home lists the driver's open trip; sliding "行程开始" on its detail starts it on the server
     * (its completion, once every passenger is done, is checked at the end of job 30).
     */
    @Test
    public void job23HomeListsAndStartsTheTrip() {
        MainActivity main = loginAs(DRIVER, "test1234");
        View home = fragment(main, CarpoolHomeFragment.class).getView();
        RecyclerView orders = home.findViewById(R.id.recycler_view);
        waitFor("home orders", () -> orders.getAdapter().getItemCount() > 0);
        assertEquals(1, orders.getAdapter().getItemCount());
        assertEquals("待出发", text(row(orders, 0), R.id.tv_status));
        screenshot(main, "carpool-home");
        click(row(orders, 0), R.id.layout_order);
        CarpoolOrderDetailActivity detail = follow(CarpoolOrderDetailActivity.class);
        waitFor("passengers", () -> ((RecyclerView) detail.findViewById(R.id.rv_pas_list)).getAdapter().getItemCount() == 3);
        assertEquals("行程开始", text(detail.findViewById(R.id.slide_view), R.id.tv_content));
        slide(detail.findViewById(R.id.slide_view));
        waitFor("trip started", () -> server.orderStatus("main-a") == 410);
        assertEquals(Integer.valueOf(410), server.orderStatus("join-a-1"));
        detail.finish();
        ((XRecyclerView) home.findViewById(R.id.x_recycler_view)).onRefresh();
        waitFor("home shows it under way", () -> "行程中".equals(text(row(orders, 0), R.id.tv_status)));
    }

    /** Job 24: joining a site's queue and leaving it; the queue's detail lists the sites and the line. */
    @Test
    public void job24QueueJoinDetailAndLeave() {
        View queue = joinQueue(loginAs(DRIVER, "test1234"));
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

    /** Job 25: the pool lists the open carpool orders; grabbing one on its offer assigns it to the driver. */
    @Test
    public void job25PoolGrabAssignsTheOrder() {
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
        OrderPopupActivity offer = follow(OrderPopupActivity.class);
        View grab = offer.findViewById(R.id.tv_grab);
        waitFor("grab button", () -> grab.isEnabled() && ((TextView) grab).getText().toString().startsWith("抢单"));
        screenshot(offer, "carpool-pool-offer");
        click(offer.getWindow().getDecorView(), R.id.tv_grab);
        waitFor("assigned", () -> "drv-carpool-1".equals(server.order("join-pool-1").getString("driverUuid")));
        assertEquals(Integer.valueOf(300), server.orderStatus("join-pool-1"));
        waitFor("offer closed", offer::isFinishing);
        // the trip opened around it waits to leave, after job 23's trip under way
        RecyclerView orders = home.findViewById(R.id.recycler_view);
        ((XRecyclerView) home.findViewById(R.id.x_recycler_view)).onRefresh();
        waitFor("the new trip on the home", () -> orders.getAdapter().getItemCount() == 2
                && "西湖文化广场".equals(text(row(orders, 1), R.id.tv_start)));
        assertEquals("待出发", text(row(orders, 1), R.id.tv_status));
    }

    /** Job 26: the orders tab lists all the trips page by page; a finished parcel trip's detail shows its photo. */
    @Test
    public void job26OrdersPageByPageOpensDetail() {
        MainActivity main = loginAs(DRIVER, "test1234");
        ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.tab_main)).getTabAt(2).select(); // 订单
        idle(500);
        View orders = fragment(main, CarpoolOrderListFragment.class).getView();
        click(orders, R.id.fl_all);
        XRecyclerView pages = orders.findViewById(R.id.x_recycler_view);
        RecyclerView list = inner(pages);
        waitFor("first page", () -> rowsWith(list, R.id.layout_order).size() == 10);
        pages.onLoadMore();
        waitFor("second page", () -> rowsWith(list, R.id.layout_order).size() == 13); // main-a, the grabbed trip, main-b, main-c01..c10
        screenshot(main, "carpool-orders");
        List<View> rows = rowsWith(list, R.id.layout_order);
        click(rows.get(rows.size() - 1), R.id.layout_order); // the oldest: main-c10, a parcel
        CarpoolOrderDetailActivity detail = follow(CarpoolOrderDetailActivity.class);
        View done = detail.findViewById(R.id.ll_order_completed);
        waitFor("finished trip", () -> done.isShown() && done.findViewById(R.id.ivParcel).isShown());
        assertEquals("文件 1公斤以内", text(done, R.id.tv_person));
        screenshot(detail, "carpool-order-detail-done");
        click(done, R.id.ivParcel);
        follow(BigImageActivity.class);
    }

    /**
     * Job 27: the trip's passengers; dragging one changes the pick-up order on the server; sliding moves each
     * passenger on; the parcel's receipt code: a wrong one is refused, the right one confirms.
     */
    @Test
    public void job27DetailOrderStatesAndReceiptCode() {
        loginAs(DRIVER, "test1234");
        CarpoolOrderDetailActivity detail = follow(CarpoolOrderDetailActivity.class); // the trip under way opens by itself
        View root = detail.getWindow().getDecorView();
        RecyclerView passengers = detail.findViewById(R.id.rv_pas_list);
        waitFor("passengers", () -> passengers.getAdapter().getItemCount() == 3 && passengers.getChildCount() == 3);
        screenshot(detail, "carpool-detail");
        drag(passengers, 1, 2); // the parcel (join-a-3) before join-a-2
        waitFor("new order offered", () -> root.findViewById(R.id.tv_sequence_complete).isShown());
        click(root, R.id.tv_sequence_complete);
        waitFor("order on the server", () -> server.order("join-a-3").getIntValue("sequenceNumber") == 2
                && server.order("join-a-2").getIntValue("sequenceNumber") == 3);

        for (int i = 0; i < 12 && server.orderStatus("main-a") != 500; i++) {
            int before = progress();
            slide(detail.findViewById(R.id.slide_view));
            waitFor("next state", () -> progress() > before);
            idle(500); // the app takes the server's answer before the next slide
        }
        for (String sub : new String[]{"join-a-1", "join-a-2", "join-a-3"}) {
            assertEquals(sub, Integer.valueOf(500), server.orderStatus(sub));
        }
        slide(detail.findViewById(R.id.slide_view));
        waitFor("first passenger dropped off", () -> server.orderStatus("join-a-1") == 600);

        View receipt = detail.findViewById(R.id.ll_receipt_confirm);
        waitFor("receipt code input", receipt::isShown);
        ((EditText) root.findViewById(R.id.et_receipt_confirm)).setText("2468");
        click(root, R.id.tv_receipt_confirm);
        waitFor("receipt code dialog", () -> latestDialog() != null && latestDialog().isShowing()
                && latestDialog().findViewById(R.id.rv_receipt_code) != null);
        android.app.Dialog dialog = latestDialog();
        RecyclerView codes = dialog.findViewById(R.id.rv_receipt_code);
        View code = row(codes, 0);
        ((EditText) code.findViewById(R.id.et_input_code)).setText("1111");
        click(code, R.id.tv_save_code);
        waitFor("wrong code refused", () -> dialog.findViewById(R.id.tv_code_error).isShown());
        assertEquals(false, server.order("join-a-3").getBooleanValue("receiptConfirmed"));
        screenshot(detail, "carpool-receipt-code-wrong");
        ((EditText) code.findViewById(R.id.et_input_code)).setText("2468");
        click(code, R.id.tv_save_code);
        waitFor("right code confirms", () -> server.order("join-a-3").getBooleanValue("receiptConfirmed"));
        waitFor("code shown as confirmed", () -> !row(codes, 0).findViewById(R.id.tv_save_code).isEnabled());
    }

    /**
     * Job 28: dropping off the parcel opens its bill; its details; the extra fees typed add up (the fields
     * refuse a second decimal and an amount over the limit); the driver collects it (confirmed on the server
     * with the extras); PaymentSheet's WeChat and Alipay leave it unpaid.
     */
    @Test
    public void job28FeesBillAndPaymentSheetUnpaid() {
        loginAs(DRIVER, "test1234");
        CarpoolOrderDetailActivity detail = follow(CarpoolOrderDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        waitFor("receipt code input", () -> detail.findViewById(R.id.ll_receipt_confirm).isShown());
        ((EditText) root.findViewById(R.id.et_receipt_confirm)).setText("2468");
        click(root, R.id.tv_receipt_confirm);
        waitFor("parcel delivered", () -> server.orderStatus("join-a-3") == 510);
        ConfirmFeeActivity fee = follow(ConfirmFeeActivity.class);
        View bill = fee.getWindow().getDecorView();
        waitFor("the bill", () -> fee.findViewById(R.id.tvDetail).getVisibility() == View.VISIBLE);
        assertEquals("45.0", text(bill, R.id.tvPrice));
        screenshot(fee, "carpool-fee");
        click(bill, R.id.tvDetail);
        FeeDetailsActivity details = follow(FeeDetailsActivity.class);
        RecyclerView items = details.findViewById(R.id.recyclerView);
        waitFor("fee items", () -> items.getAdapter() != null && items.getAdapter().getItemCount() == 2); // 运费, 加价
        screenshot(details, "carpool-fee-details");
        details.finish();

        EditText highway = fee.findViewById(R.id.etHighway), other = fee.findViewById(R.id.etOther);
        type(highway, "12.55"); // one decimal at most: the last key is refused
        assertEquals("12.5", highway.getText().toString());
        type(other, "10001"); // over the limit: the last key is refused
        assertEquals("1000", other.getText().toString());
        other.getText().clear();
        type(other, "3");
        assertEquals("确认费用60.50元，并发送乘客", text(bill, R.id.tvConfirm));
        click(bill, R.id.tvCash);
        waitFor("bill confirmed", () -> server.order("join-a-3").getBooleanValue("feeConfirmed"));
        assertEquals(Integer.valueOf(520), server.orderStatus("join-a-3"));
        assertEquals(60.5, server.order("join-a-3").getDoubleValue("totalFare"), 0.001);
        payWith("微信支付");
        waitFor("no WeChat here", () -> "您的手机没有安装微信或者微信版本过低".equals(ShadowToast.getTextOfLatestToast()));
        click(bill, R.id.tvCash);
        payWith("支付宝支付");
        idle(1000); // the Alipay stand-in answers on its own thread
        JSONObject parcel = server.order("join-a-3");
        assertEquals("0", parcel.getString("payStatus"));
        assertEquals(520, parcel.getIntValue("joinStatus"));
    }

    private static int progress() {
        return server.orderStatus("join-a-1") + server.orderStatus("join-a-2") + server.orderStatus("join-a-3");
    }

    /** Job 29: pooled orders the server dispatches as one trip open on the merged-orders screen, one a page. */
    @Test
    public void job29MergedOrdersOnePerPage() {
        joinQueue(loginAs(DRIVER, "test1234")); // the queue's report connects the socket
        waitFor("socket log-in", () -> server.isSocketLoggedIn(DRIVER));
        server.push(DRIVER, "merge", "join-pool-1,join-pool-2", null, null);
        MergerOrderActivity merged = follow(MergerOrderActivity.class);
        androidx.viewpager.widget.ViewPager pages = merged.findViewById(R.id.viewPager);
        waitFor("merged orders", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        idle(500);
        assertEquals("1/2", ((TextView) pages.getChildAt(0).findViewById(R.id.tvCount)).getText().toString());
        screenshot(merged, "carpool-merged");
        assertEquals("drv-carpool-1", server.order("join-pool-2").getString("driverUuid"));
    }

    /**
     * Job 30: the trip's tasks come from the server; the unpaid task's slide opens the pay dialog, which pays by
     * balance; the last task's slide drops its passenger off and opens the bill. Once that passenger pays, the
     * trip started in job 23 is complete on the server and leaves the home.
     */
    @Test
    public void job30TasksAndPayDialog() {
        MainActivity main = loginAs(DRIVER, "test1234");
        View home = fragment(main, CarpoolHomeFragment.class).getView();
        RecyclerView orders = home.findViewById(R.id.recycler_view);
        waitFor("home orders", () -> orders.getAdapter().getItemCount() > 0);
        click(row(orders, 0), R.id.btn_task);
        TaskListActivity tasks = follow(TaskListActivity.class);
        RecyclerView list = inner(tasks.findViewById(R.id.x_recycler_view));
        waitFor("tasks", () -> list.getAdapter() != null && rowsWith(list, R.id.slide_view).size() == 3);
        screenshot(tasks, "carpool-tasks");
        View unpaid = null;
        for (View task : rowsWith(list, R.id.slide_view)) {
            if (text(task, R.id.tv_content).startsWith("去支付")) unpaid = task;
        }
        assertNotNull("the parcel's task waits for payment", unpaid);
        slide(unpaid.findViewById(R.id.slide_view));
        waitFor("pay dialog", () -> latestDialog() != null && latestDialog().isShowing()
                && latestDialog().findViewById(R.id.tvPrice) != null);
        assertEquals("60.5", text(latestDialog().getWindow().getDecorView(), R.id.tvPrice)); // the bill of job 28
        payWith("余额支付");
        waitFor("paid by balance", () -> server.orderStatus("join-a-3") == 600);
        assertEquals("余额代付", server.order("join-a-3").getString("payType"));

        // the last task: its slide drops the passenger off; the task, scrolled to, opens the bill
        View[] last = new View[1];
        waitFor("the last passenger's task", () -> {
            for (View task : rowsWith(list, R.id.slide_view)) {
                if (task.findViewById(R.id.slide_view).isShown() && text(task, R.id.tv_content).endsWith("已到达目的地")) last[0] = task;
            }
            return last[0] != null;
        });
        slide(last[0].findViewById(R.id.slide_view));
        waitFor("dropped off", () -> server.orderStatus("join-a-2") == 510);
        waitFor("the bill's task", () -> {
            for (View task : rowsWith(list, R.id.btn_pay_status)) {
                if ("确认账单".equals(text(task, R.id.btn_pay_status))) return true;
            }
            return false;
        });
        ConfirmFeeActivity fee = follow(ConfirmFeeActivity.class);
        waitFor("the bill", () -> fee.findViewById(R.id.tvDetail).getVisibility() == View.VISIBLE);
        click(fee.getWindow().getDecorView(), R.id.tvConfirm);
        waitFor("sent to the passenger", () -> server.order("join-a-2").getBooleanValue("feeConfirmed"));
        // job 23's other half: once the passenger pays, the trip is complete on the server and leaves the home
        server.push(DRIVER, "paid", "join-a-2", null, null);
        assertEquals(Integer.valueOf(600), server.orderStatus("main-a"));
        ((XRecyclerView) home.findViewById(R.id.x_recycler_view)).onRefresh();
        waitFor("trip off the home", () -> orders.getAdapter().getItemCount() == 1
                && "西湖文化广场".equals(text(row(orders, 0), R.id.tv_start))); // the trip grabbed in job 25 stays
    }


    // ---------------------------------------------------------------- helpers

    /** Joins the first site's queue as the driver would; returns the queue bar. */
    private static View joinQueue(MainActivity main) {
        View queue = fragment(main, CarpoolQueueFragment.class).getView();
        startAskedService();
        idle(3000); // the service's first locations
        click(queue, R.id.tv_on_queue);
        waitFor("queue sites", () -> latestPopup() != null && latestPopup().isShowing());
        View pop = latestPopup().getContentView();
        row(pop.findViewById(R.id.rv_city), 0).performClick();
        click(pop, R.id.tv_confirm);
        waitFor("on queue", () -> server.driver(DRIVER).getIntValue("onQueue") == 1);
        return queue;
    }

    /** Picks a channel on the PaymentSheet that is showing. */
    private static void payWith(String channel) {
        waitFor("payment sheet", () -> latestDialog() != null && latestDialog().isShowing()
                && latestDialog().findViewById(R.id.tvName) != null);
        RecyclerView channels = latestDialog().findViewById(R.id.recyclerView);
        for (View row : rowsWith(channels, R.id.tvName)) {
            if (channel.equals(text(row, R.id.tvName))) {
                row.performClick();
                idle(500);
                return;
            }
        }
        throw new AssertionError("no " + channel);
    }

    /** Taps the field, as a finger would, and types the keys one by one. */
    private static void type(EditText field, String keys) {
        touch(field, 5);
        for (char key : keys.toCharArray()) {
            field.getText().append(key);
        }
    }

    /** Long-presses the item at from and drags it past the item at to, as a finger would. */
    private static void drag(RecyclerView list, int from, int to) {
        View item = list.findViewHolderForAdapterPosition(from).itemView;
        View target = list.findViewHolderForAdapterPosition(to).itemView;
        float y = item.getTop() + item.getHeight() / 2f;
        float x = item.getLeft() + item.getWidth() / 2f;
        float end = target.getLeft() + target.getWidth() * 0.9f;
        long down = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        idle(800); // the long press
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_MOVE, x + (end - x) * i / 10, y, 0));
            idle(100);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, end, y, 0));
        idle(800);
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

    /** The rows holding a view with this id, in adapter order (lists with header and footer rows). */
    private static List<View> rowsWith(RecyclerView list, int id) {
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (row.findViewById(id) != null) {
                out.add(row);
            }
        }
        return out;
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
