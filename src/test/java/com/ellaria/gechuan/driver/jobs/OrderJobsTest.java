package com.ellaria.gechuan.driver.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ellaria.gechuan.driver.AppTestBase;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.module.main.MainActivity;
import com.ellaria.gechuan.driver.module.order.cancel.OrderCancelActivity;
import com.ellaria.gechuan.driver.module.order.complain.OrderComplainActivity;
import com.ellaria.gechuan.driver.module.order.detail.OrderDetailActivity;
import com.ellaria.gechuan.driver.module.order.ongoing.OrderOngoingActivity;
import com.ellaria.gechuan.driver.module.order.pay.OrderPayActivity;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 15 to 22: an order's detail, the trip, fares, payment, cancel, complaint, history and order-taking settings. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // job 17 takes up the order job 16 brought to its destination
public class OrderJobsTest extends AppTestBase {

    private static final String TAXI = "13800000001";
    private static final String SPECIAL = "13800000002";

    /** 15: the assigned order shows passenger, places and time; calling opens the dialler; starting it sets off on the server. */
    @Test
    public void job15_orderDetailStartsTheOrder() {
        MainActivity main = loginAs(TAXI, "test1234");
        waitFor("the appointment on the home page", () -> findText(root(main), "浙大紫金港") != null);
        clickItem(findText(root(main), "浙大紫金港"));
        OrderDetailActivity detail = follow(OrderDetailActivity.class);
        View d = root(detail);
        waitFor("the order's detail", () -> "杭州城站".contentEquals(text(d, R.id.tv_end)));
        assertEquals("浙大紫金港", text(d, R.id.tv_start).toString());
        assertEquals("尾号0003", text(d, R.id.tv_info).toString());
        assertTrue(text(d, R.id.tv_time).length() > 0);

        tap(d, R.id.iv_phone);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000003", dial.getDataString());

        tap(d, R.id.tv_begin);
        tap(latestDialog().getWindow().getDecorView(), R.id.tv_confirm);
        follow(OrderOngoingActivity.class);
        assertEquals(Integer.valueOf(210), server.orderStatus("ord-t-appoint"));
    }

    /** 16: the special car's order under way: waiting at the pick-up, passenger aboard, arrived; each step on the server. */
    @Test
    public void job16_ongoingTrip() {
        loginAs(SPECIAL, "test1234");
        OrderOngoingActivity ongoing = follow(OrderOngoingActivity.class);
        View o = root(ongoing);
        waitFor("waiting for the passenger", () -> text(o, R.id.ongoing_tv_ongoing_info).toString().contains("等待乘客"));
        assertEquals("浙大紫金港", text(o, R.id.ongoing_tv_address).toString());

        slide(o.findViewById(R.id.ongoing_slide_view));
        waitFor("passenger aboard on the server", () -> server.orderStatus("ord-s-ongoing") == 300);
        waitFor("the slide to arrive", () -> text(o, R.id.tv_content).toString().equals("到达目的地"));

        slide(o.findViewById(R.id.ongoing_slide_view));
        waitFor("arrived on the server", () -> server.orderStatus("ord-s-ongoing") == 400);
        OrderDetailActivity detail = follow(OrderDetailActivity.class);
        assertNotNull(detail);
    }

    /** 17: the fees the driver adds show in the total and the detail; the server keeps that total; a malformed amount is refused. */
    @Test
    public void job17_fares() {
        MainActivity main = loginAs(SPECIAL, "test1234");
        OrderDetailActivity.start(main, "ord-s-ongoing");
        follow(OrderDetailActivity.class);
        com.ellaria.gechuan.driver.module.order.price.PriceCheckActivity check =
                follow(com.ellaria.gechuan.driver.module.order.price.PriceCheckActivity.class);
        View c = root(check);
        waitFor("the fare so far", () -> "15.0元".contentEquals(text(c, R.id.tv_price)));
        ((TextView) c.findViewById(R.id.et_highspeed)).setText("10");
        ((TextView) c.findViewById(R.id.et_parking)).setText("5");
        ((TextView) c.findViewById(R.id.et_other)).setText("3");
        ((android.widget.EditText) c.findViewById(R.id.et_other)).getText().append(".5");
        assertEquals("3", text(c, R.id.et_other).toString());
        assertEquals("33.0元", text(c.findViewById(R.id.slide_view), R.id.tv_price).toString());

        tap(c, R.id.tv_check_detail);
        View detail = root(follow(com.ellaria.gechuan.driver.module.order.price.PriceDetailActivity.class));
        assertTrue(text(detail, R.id.tv_price).toString().startsWith("15"));
        assertNotNull(findText(detail, "起步价（含3公里）"));

        slide(c.findViewById(R.id.slide_view));
        waitFor("the fare kept on the server", () -> server.orderStatus("ord-s-ongoing") == 500);
        assertEquals(33.0, server.order("ord-s-ongoing").getDoubleValue("totalFare"), 0.001);
        assertTrue(check.isFinishing());
    }

    /** 18: the pay screen shows the fare; WeChat and Alipay leave it unpaid; the driver's balance pays for the cash received. */
    @Test
    public void job18_payment() {
        MainActivity main = loginAs(TAXI, "test1234");
        OrderDetailActivity.start(main, "ord-t-unpaid");
        OrderDetailActivity detail = follow(OrderDetailActivity.class);
        View d = root(detail);
        waitFor("the unpaid order", () -> "未支付".contentEquals(text(d, R.id.tv_status)));
        clickText(d, "现金收款");
        tap(latestDialog().getWindow().getDecorView(), R.id.tv_confirm);
        OrderPayActivity pay = follow(OrderPayActivity.class);
        View p = root(pay);
        assertEquals("18.0元", text(p, R.id.tv_price).toString());

        tap(p, R.id.layout_wechat);
        waitFor("wechat's answer", () -> ShadowToast.getTextOfLatestToast() != null);
        tap(p, R.id.layout_alipay);
        waitFor("alipay's answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", server.order("ord-t-unpaid").getString("payStatus"));

        tap(p, R.id.layout_balance);
        waitFor("paid", () -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", server.order("ord-t-unpaid").getString("payStatus"));
        assertEquals(Integer.valueOf(600), server.orderStatus("ord-t-unpaid"));
        ShadowToast.reset();
        tap(p, R.id.layout_wechat); // the server answers it is paid already
        waitFor("paid already", () -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** 19: the reasons come from the server; the one chosen cancels the order there. */
    @Test
    public void job19_cancel() {
        MainActivity main = loginAs(SPECIAL, "test1234");
        OrderCancelActivity.actionStart(main, "ord-s-appoint");
        OrderCancelActivity cancel = follow(OrderCancelActivity.class);
        View c = root(cancel);
        waitFor("the reasons", () -> findText(c, "车辆故障") != null);
        clickText(c, cancel.getString(R.string.order_cancel_submit));
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(200), server.orderStatus("ord-s-appoint"));
        clickItem(findText(c, "车辆故障"));
        clickText(c, cancel.getString(R.string.order_cancel_submit));
        waitFor("cancelled on the server", () -> Integer.valueOf(910).equals(server.orderStatus("ord-s-appoint")));
        assertEquals("车辆故障", server.order("ord-s-appoint").getString("cancelReason"));
        assertTrue(cancel.isFinishing());
    }

    /** 20: tags from the server; none chosen is refused with the code's message; a chosen one is stored. */
    @Test
    public void job20_complain() {
        MainActivity main = loginAs(TAXI, "test1234");
        OrderComplainActivity.actionStart(main, "ord-t-done2");
        OrderComplainActivity complain = follow(OrderComplainActivity.class);
        View c = root(complain);
        waitFor("the tags", () -> findText(c, "乘客态度恶劣") != null);

        tap(c, R.id.tv_submit);
        tap(latestDialog().getWindow().getDecorView(), R.id.tv_confirm);
        assertEquals("请选择投诉原因", ShadowToast.getTextOfLatestToast());

        clickItem(findText(c, "乘客态度恶劣"));
        tap(c, R.id.tv_submit);
        tap(latestDialog().getWindow().getDecorView(), R.id.tv_confirm);
        waitFor("the complaint on the server", () -> server.order("ord-t-done2").getJSONObject("complaint") != null);
        JSONObject complaint = server.order("ord-t-done2").getJSONObject("complaint");
        assertEquals("乘客态度恶劣", complaint.getString("contents"));
        assertTrue(complaint.getBooleanValue("allowRecording"));
        waitFor("the result shown", () -> c.findViewById(R.id.tv_submit).getVisibility() == View.GONE);

        OrderComplainActivity.actionStart(main, "ord-t-done2"); // opened again: the stored complaint, no new one
        View again = root(follow(OrderComplainActivity.class));
        waitFor("the stored complaint", () -> again.findViewById(R.id.tv_submit).getVisibility() == View.GONE);
        assertNotNull(findText(again, "乘客态度恶劣"));
    }

    /** 21: the orders, refreshed and loaded page after page; one opened shows its detail. */
    @Test
    public void job21_history() {
        MainActivity main = loginAs(TAXI, "test1234");
        View l = root(main);
        ((com.google.android.material.tabs.TabLayout) l.findViewById(R.id.tab_main)).getTabAt(2).select();
        waitFor("today's orders", () -> findText(l, "黄龙体育中心") != null);
        tap(l, R.id.fl_all);
        waitFor("all the orders counted", () -> "5".contentEquals(text(l, R.id.tv_order_number)));
        assertEquals("91.5", text(l, R.id.tv_order_amount).toString());
        com.ellaria.gechuan.view.xrecyclerview.XRecyclerView pull = l.findViewById(R.id.x_recycler_view);
        ViewParent up = findText(l, "黄龙体育中心").getParent();
        while (!(up instanceof RecyclerView)) up = up.getParent();
        RecyclerView list = (RecyclerView) up;
        pull.onRefresh();
        idle(1500);
        int shown = list.getAdapter().getItemCount();
        assertTrue(shown >= 5);
        pull.onLoadMore();
        idle(1500);
        assertEquals(shown, list.getAdapter().getItemCount());

        clickItem(findText(l, "黄龙体育中心"));
        OrderDetailActivity detail = follow(OrderDetailActivity.class);
        View d = root(detail);
        waitFor("the done order's detail", () -> "已支付".contentEquals(text(d, R.id.tv_status)));
        assertEquals("钱江新城", text(d, R.id.tv_end).toString());
        assertEquals("32.5元", text(d, R.id.tv_price).toString());
    }

    /** 22: remind type, listening and a same-way destination found through address search in a chosen city; the server keeps them. */
    @Test
    public void job22_orderTakingSettings() {
        MainActivity main = loginAs(SPECIAL, "test1234");
        tap(root(main), R.id.tv_setting);
        // kept by its controller: Android pauses it under the address screen and resumes it when that closes
        org.robolectric.android.controller.ActivityController<?> settings = org.robolectric.Robolectric.buildActivity(
                com.ellaria.gechuan.driver.module.order.setting.OrderSettingActivity.class,
                nextIntent(com.ellaria.gechuan.driver.module.order.setting.OrderSettingActivity.class)).setup();
        View s = root(settings.get());
        idle(1000);
        View remind = s.findViewById(R.id.ss_config);
        touch(remind, remind.getWidth() * 0.1f);
        touch(s.findViewById(R.id.switchListen), 5);

        tap(s, R.id.tvAddress);
        settings.pause();
        View a = root(follow(com.ellaria.gechuan.driver.module.address.AddressActivity.class));
        tap(a, R.id.tvCity);
        View c = root(follow(com.ellaria.gechuan.driver.module.city.SelectCityActivity.class));
        waitFor("the opened cities", () -> findText(c, "宁波市") != null);
        clickItem(findText(c, "宁波市"));
        waitFor("the city chosen", () -> "宁波市".contentEquals(text(a, R.id.tvCity)));
        ((TextView) a.findViewById(R.id.etAddress)).setText("天一广场");
        waitFor("the places found", () -> findText(a.findViewById(R.id.rvAddress), "天一广场") != null);
        clickItem(findText(a.findViewById(R.id.rvAddress), "天一广场"));
        tap(latestDialog().getWindow().getDecorView(), R.id.tv_confirm);
        settings.resume();
        waitFor("the destination on the settings", () -> "天一广场".contentEquals(text(s, R.id.tvAddress)));
        tap(s, R.id.tv_complete);
        waitFor("the settings on the server", () -> "天一广场".equals(
                server.driver(SPECIAL).getJSONObject("remind").getString("sameWayAddress")));
        JSONObject kept = server.driver(SPECIAL).getJSONObject("remind");
        assertEquals(2, kept.getIntValue("remindType"));
        assertEquals(1, kept.getIntValue("listenDown"));
    }

    // ---------------------------------------------------------------- helpers

    /** Waits for the app to start an activity of the given class and gives its intent. */
    private static Intent nextIntent(Class<?> type) {
        Intent[] next = new Intent[1];
        waitFor("start of " + type.getSimpleName(), () -> {
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                    next[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return next[0];
    }

    /** A finger put down and lifted at x on the view. */
    private static void touch(View view, float x) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 5, 0));
        idle(500);
    }

    /** A click, then the main looper runs (ButterKnife lets the next click through only then). */
    private static void tap(View root, int id) {
        click(root, id);
        idle(300);
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static CharSequence text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText();
    }

    /** The first shown TextView whose text is the given one, or null. */
    private static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && !(view instanceof android.widget.EditText) && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void clickText(View root, String text) {
        TextView view = findText(root, text);
        assertNotNull("no text " + text, view);
        view.performClick();
        idle(300);
    }

    /** Clicks the list item that holds the view, as a finger on that row would. */
    private static void clickItem(View view) {
        View item = view;
        ViewParent parent = view.getParent();
        while (!(parent instanceof RecyclerView)) {
            item = (View) parent;
            parent = parent.getParent();
        }
        item.performClick();
        idle(300);
    }

    /** Drags a SlideView's handle all the way across. */
    private static void slide(View slideView) {
        View handle = slideView.findViewById(R.id.foreground);
        long t = SystemClock.uptimeMillis();
        float width = slideView.getWidth();
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, width / 2, 5, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, width, 5, 0));
        idle(300);
    }
}
