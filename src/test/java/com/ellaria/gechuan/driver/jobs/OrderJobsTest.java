package com.ellaria.gechuan.driver.jobs;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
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
import com.ellaria.gechuan.driver.module.order.price.PriceCheckActivity;
import com.ellaria.gechuan.driver.module.order.price.PriceDetailActivity;
import com.ellaria.gechuan.driver.module.order.price.PriceInputActivity;
import com.ellaria.gechuan.driver.module.order.price.PriceSelectActivity;
import com.ellaria.gechuan.driver.socket.SocketService;
import com.ellaria.gechuan.driver.widget.SwitchView;
import com.ellaria.gechuan.view.xrecyclerview.XRecyclerView;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 15 to 22: an order's detail, the trip, fares, payment, cancel, complaint, history and order-taking settings. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // jobs 16 and 17 take up the order job 15 set off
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
        assertEquals(new java.text.SimpleDateFormat("MM月dd日 HH:mm", java.util.Locale.CHINA).format(
                new java.util.Date(server.order("ord-t-appoint").getLongValue("deparTime"))), text(d, R.id.tv_time).toString());

        tap(d, R.id.iv_phone);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000003", dial.getDataString());

        tap(d, R.id.tv_begin);
        tap(latestDialog().getWindow().getDecorView(), R.id.tv_confirm);
        follow(OrderOngoingActivity.class);
        assertEquals(Integer.valueOf(210), server.orderStatus("ord-t-appoint"));
        assertTrue(server.isOnDuty(TAXI)); // setting off puts the driver on duty
    }

    /**
     * 16: the trip job 15 set off: arrived at the pick-up (the time waited and its fee over the map), passenger
     * aboard (the fare so far, from the socket's answers to the locations sent on duty, on the slide), arrived
     * at the destination; each step on the server.
     */
    @Test
    public void job16_ongoingTrip() {
        MainActivity main = loginAs(TAXI, "test1234");
        startSocket(main);
        OrderOngoingActivity ongoing = follow(OrderOngoingActivity.class);
        View o = root(ongoing);
        View slide = o.findViewById(R.id.ongoing_slide_view);
        waitFor("on the way to the pick-up", () -> "到达上车地点".contentEquals(text(slide, R.id.tv_content)));
        assertEquals("浙大紫金港", text(o, R.id.ongoing_tv_address).toString());

        slide(slide);
        waitFor("arrived at the pick-up on the server", () -> server.orderStatus("ord-t-appoint") == 220);
        waitFor("waiting for the passenger", () -> text(o, R.id.ongoing_tv_ongoing_info).toString().startsWith("等待乘客"));
        assertEquals("乘客已上车", text(slide, R.id.tv_content).toString());
        waitFor("the time waited over the map", () -> o.findViewById(R.id.tv_bubble_info) != null
                && text(o, R.id.tv_bubble_info).toString().matches("已等待00:0[1-9]"));
        assertEquals("0.0\n元", text(o, R.id.tv_bubble_money).toString()); // within the 5 free minutes
        assertEquals(View.VISIBLE, o.findViewById(R.id.tv_bubble_money).getVisibility());
        screenshot(ongoing, "job16_waiting");

        slide(slide);
        waitFor("passenger aboard on the server", () -> server.orderStatus("ord-t-appoint") == 300);
        waitFor("the slide to arrive", () -> "到达目的地".contentEquals(text(slide, R.id.tv_content)));
        assertEquals("杭州城站", text(o, R.id.ongoing_tv_address).toString());
        waitFor("the fare so far from the socket", () -> "13.0元".contentEquals(text(slide, R.id.tv_price)));
        assertNull(o.findViewById(R.id.tv_bubble_info));
        screenshot(ongoing, "job16_aboard");

        slide(slide);
        waitFor("arrived on the server", () -> server.orderStatus("ord-t-appoint") == 400);
        View d = root(follow(OrderDetailActivity.class));
        waitFor("the arrived order", () -> "未支付".contentEquals(text(d, R.id.tv_status)));
        assertTrue(ongoing.isFinishing());
    }

    /**
     * 17, taxi: the meter's amount and the extra fee (PriceInputActivity, opened by the detail of the order job 16
     * brought to its destination): none gets the code's message; their sum is the total the server keeps and
     * PriceSelectActivity shows.
     */
    @Test
    public void job17_taxiMeterFares() {
        MainActivity main = loginAs(TAXI, "test1234");
        OrderDetailActivity.start(main, "ord-t-appoint");
        follow(OrderDetailActivity.class);
        PriceInputActivity input = follow(PriceInputActivity.class);
        View i = root(input);
        EditText meter = i.findViewById(R.id.et_meter);
        assertFalse(i.findViewById(R.id.btn_check).isEnabled()); // nothing entered yet
        meter.setText("0");
        tap(i, R.id.btn_check);
        assertEquals(input.getString(R.string.price_input_warn), ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(400), server.orderStatus("ord-t-appoint"));
        meter.setText("30.5");
        meter.getText().append("5"); // one decimal at most
        assertEquals("30.5", meter.getText().toString());
        ((EditText) i.findViewById(R.id.et_additional)).setText("4.5");
        assertEquals(input.getString(R.string.price_check_total, "35.0"), text(i, R.id.btn_check).toString());
        tap(i, R.id.btn_check);
        View select = root(follow(PriceSelectActivity.class));
        waitFor("the fare kept on the server", () -> server.orderStatus("ord-t-appoint") == 500);
        assertEquals(35.0, server.order("ord-t-appoint").getDoubleValue("totalFare"), 0.001);
        waitFor("the total to collect", () -> "35.0元".contentEquals(text(select, R.id.tv_price)));
        assertTrue(input.isFinishing());
        tap(select, R.id.tv_online); // the passenger pays online: back to the order, still unpaid
        assertEquals("0", server.order("ord-t-appoint").getString("payStatus"));
    }

    /**
     * 17, special car: the fees added on PriceCheckActivity (opened by the detail of an order at its destination)
     * show in its total, the trip's items in PriceDetailActivity; the server keeps that total.
     */
    @Test
    public void job17_specialCarFees() {
        MainActivity special = loginAs(SPECIAL, "test1234");
        OrderDetailActivity.start(special, "ord-s-arrived");
        follow(OrderDetailActivity.class);
        PriceCheckActivity check = follow(PriceCheckActivity.class);
        View c = root(check);
        waitFor("the fare of the trip", () -> "43.0元".contentEquals(text(c, R.id.tv_price)));
        ((TextView) c.findViewById(R.id.et_highspeed)).setText("10");
        ((TextView) c.findViewById(R.id.et_parking)).setText("5");
        ((TextView) c.findViewById(R.id.et_other)).setText("3");
        ((EditText) c.findViewById(R.id.et_other)).getText().append(".5"); // whole yuan only
        assertEquals("3", text(c, R.id.et_other).toString());
        assertEquals("61.0元", text(c.findViewById(R.id.slide_view), R.id.tv_price).toString());

        tap(c, R.id.tv_check_detail);
        View detail = root(follow(PriceDetailActivity.class));
        assertTrue(text(detail, R.id.tv_price).toString().startsWith("43"));
        assertNotNull(findText(detail, "起步价（含3公里）"));
        assertNotNull(findText(detail, "时长费（20分钟）"));

        slide(c.findViewById(R.id.slide_view));
        waitFor("the fare kept on the server", () -> server.orderStatus("ord-s-arrived") == 500);
        assertEquals(61.0, server.order("ord-s-arrived").getDoubleValue("totalFare"), 0.001);
        assertTrue(check.isFinishing());
    }

    /**
     * 18: the pay screen shows the fare and what is asked; WeChat and Alipay leave it unpaid; for the cash received
     * the driver's balance pays (driver pay is on), which marks it paid on the server and on its detail.
     */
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
        assertEquals(pay.getString(R.string.order_pay_notice), text(p, R.id.tv_hint).toString());

        tap(p, R.id.layout_wechat);
        waitFor("wechat's answer", () -> "您的手机没有安装微信或者微信版本过低".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("the payment asked for dropped", () -> !server.order("ord-t-unpaid").containsKey("payPending"));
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

        OrderDetailActivity.start(main, "ord-t-unpaid");
        View paid = root(follow(OrderDetailActivity.class));
        waitFor("the paid order", () -> "已支付".contentEquals(text(paid, R.id.tv_status)));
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

    /** 21: the orders, refreshed and loaded page after page (10 a page); one from the second page opened shows its detail. */
    @Test
    public void job21_history() {
        MainActivity main = loginAs(TAXI, "test1234");
        View l = root(main);
        ((com.google.android.material.tabs.TabLayout) l.findViewById(R.id.tab_main)).getTabAt(2).select();
        waitFor("today's orders", () -> findText(l, "黄龙体育中心") != null);
        tap(l, R.id.fl_all);
        // seeded 12: 5 of today and 7 finished days ago; jobs 17 and 18 gave the fares of two of today's
        waitFor("all the orders counted", () -> "12".contentEquals(text(l, R.id.tv_order_number)));
        assertEquals("332.0", text(l, R.id.tv_order_amount).toString());
        ViewParent up = findText(l, "黄龙体育中心").getParent();
        while (!(up instanceof RecyclerView)) up = up.getParent();
        RecyclerView list = (RecyclerView) up;
        while (!(up instanceof XRecyclerView)) up = up.getParent(); // the order list's, not the home page's
        XRecyclerView pull = (XRecyclerView) up;
        int firstPage = list.getAdapter().getItemCount();
        pull.onLoadMore();
        waitFor("the second page", () -> list.getAdapter().getItemCount() == firstPage + 2);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(500);
        TextView oldest = findText(list, "¥22.5  已支付");
        assertNotNull(oldest);
        screenshot(main, "job21_second_page");
        pull.onRefresh();
        waitFor("back to the first page", () -> list.getAdapter().getItemCount() == firstPage);
        pull.onLoadMore();
        waitFor("the second page again", () -> list.getAdapter().getItemCount() == firstPage + 2);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(500);

        clickItem(findText(list, "¥22.5  已支付"));
        OrderDetailActivity detail = follow(OrderDetailActivity.class);
        View d = root(detail);
        waitFor("the old order's detail", () -> "已支付".contentEquals(text(d, R.id.tv_status)));
        assertEquals("武林广场", text(d, R.id.tv_start).toString());
        assertEquals("滨江星光大道", text(d, R.id.tv_end).toString());
        assertEquals("22.5元", text(d, R.id.tv_price).toString());
    }

    /**
     * 22: remind type, listening on then off, and the same-way mode (refused with the code's message until a destination
     * is set) with a destination found through address search in a chosen city; the server keeps them.
     */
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
        SwitchView sameWay = s.findViewById(R.id.switchWay);
        touch(sameWay, 5);
        assertEquals("请先设置地址", ShadowToast.getTextOfLatestToast());
        assertFalse(sameWay.isOpened());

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
        assertEquals(0, kept.getIntValue("sameWayModel"));

        // opened again: what the server kept; listening turned off, the same-way mode on now that it has a destination
        tap(root(main), R.id.tv_setting);
        View again = root(follow(com.ellaria.gechuan.driver.module.order.setting.OrderSettingActivity.class));
        SwitchView listen = again.findViewById(R.id.switchListen);
        waitFor("listening shown on", listen::isOpened);
        assertEquals("天一广场", text(again, R.id.tvAddress).toString());
        touch(listen, 5);
        assertFalse(listen.isOpened());
        SwitchView sameWayAgain = again.findViewById(R.id.switchWay);
        touch(sameWayAgain, 5);
        assertTrue(sameWayAgain.isOpened());
        tap(again, R.id.tv_complete);
        waitFor("listening off on the server", () -> server.driver(SPECIAL).getJSONObject("remind").getIntValue("listenDown") == 0);
        assertEquals(1, server.driver(SPECIAL).getJSONObject("remind").getIntValue("sameWayModel"));
        assertEquals("天一广场", server.driver(SPECIAL).getJSONObject("remind").getString("sameWayAddress"));
    }

    // ---------------------------------------------------------------- rules and error paths

    /** Under job 15: the detail of another driver's order is refused with the server's message, nothing shown. */
    @Test
    public void otherDriversOrderRefused() {
        MainActivity main = loginAs(TAXI, "test1234");
        OrderDetailActivity.start(main, "ord-s-done1");
        View d = root(follow(OrderDetailActivity.class));
        waitFor("the server's refusal", () -> "订单已被其他司机接单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(d, R.id.tv_start).toString());
    }

    // ---------------------------------------------------------------- helpers

    /** Starts the socket service the app asked for: on duty since job 15 set off, the driver sends its locations. */
    private static void startSocket(MainActivity main) {
        Intent[] asked = new Intent[1];
        waitFor("a started service", () -> (asked[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null);
        Robolectric.buildService(SocketService.class, asked[0]).create().startCommand(0, 1);
        waitFor("socket log-in", () -> server.isSocketLoggedIn(TAXI));
        TextView onDuty = main.findViewById(R.id.tv_on_duty);
        waitFor("listening", () -> onDuty.getText().toString().equals(main.getString(R.string.duty_listening)));
    }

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

    /** A click, then the main looper runs (ButterKnife lets the next click through only then). */
    private static void tap(View root, int id) {
        click(root, id);
        idle(300);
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
}
