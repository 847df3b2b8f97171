/*
 * Robolectric tests that walk the driver app's mine tab and the screens it opens, checking both
 * what each screen shows and what the shared server object records. Each test logs in, moves
 * between screens by clicking views and following the activity that opens, and waits for text that
 * arrives after a network reply. The server keeps its state for the whole run, so a test that
 * changes an account puts it back, and counts are read before a change so that earlier tests do
 * not matter. The helpers at the end build the password flow out of smaller steps and search view
 * trees for text and lists.
 */
package com.ellaria.gechuan.driver.jobs;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.ellaria.gechuan.driver.AppTestBase;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.module.login.LoginActivity;
import com.ellaria.gechuan.driver.module.main.MainActivity;
import com.ellaria.gechuan.driver.module.account.modify.PwdModifyActivity;
import com.ellaria.gechuan.driver.module.main.mine.evaluation.EvaluationActivity;
import com.ellaria.gechuan.driver.module.main.mine.help.HelpCenterActivity;
import com.ellaria.gechuan.driver.module.main.mine.help.feedback.FeedbackActivity;
import com.ellaria.gechuan.driver.module.main.mine.help.feedback.FeedbackFragment;
import com.ellaria.gechuan.driver.module.main.mine.setting.SettingActivity;
import com.ellaria.gechuan.driver.module.main.mine.statistical.AssessmentStatisticalActivity;
import com.ellaria.gechuan.driver.module.main.mine.wallet.MyWalletActivity;
import com.ellaria.gechuan.driver.module.main.mine.wallet.bill.BillActivity;
import com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.WithdrawActivity;
import com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.details.WithdrawDetailsActivity;
import com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.record.WithdrawRecordActivity;
import com.ellaria.gechuan.driver.module.web.H5Activity;
import com.ellaria.gechuan.driver.module.web.ShareActivity;
import com.ellaria.gechuan.view.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 31 to 36: the mine tab and the screens it opens, against stubs/server. */
public class MineJobsTest extends AppTestBase {

    /**
     * Phone numbers of three driver accounts on the server, one for each car type used here; each
     * logs in with test1234 unless a test has changed it.
     */
    private static final String TAXI = "13800000001";
    private static final String SPECIAL = "13800000002";
    private static final String EXPRESS = "13800000004";

    /** Job 31: the driver's summary from the server; sharing through the invitation page is not done. */
    @Test
    public void mineTabShowsSummaryAndSharingIsNotDone() {
        // The name arrives with the server's reply, so the test waits for it; the fields checked
        // after it are asserted directly because the test expects them to fill at the same time.
        View root = root(loginAs(TAXI, "test1234"));
        JSONObject driver = server.driver(TAXI);
        waitFor("driver's name", () -> text(root, R.id.tv_driver_name).equals(driver.getString("name")));
        assertEquals(driver.getString("plateNum"), text(root, R.id.tv_licence_plate));
        assertEquals(driver.getString("shortName"), text(root, R.id.tv_car_type));
        assertEquals("邀请新乘客", text(root, R.id.tv_share));

        // Opening the invitation page leads to ShareActivity; the test calls wechat directly with
        // the JSON the page would send.
        click(root, R.id.rl_share);
        ShareActivity share = follow(ShareActivity.class);
        // The link points at the server's own base URL. With no WeChat installed in the test
        // environment, the app answers with a toast instead of sharing.
        share.wechat("{\"linkTitle\":\"邀请\",\"linkContent\":\"来坐车\",\"linkUrl\":\"" + server.baseUrl() + "/yue/share_driver\"}");
        waitFor("not shared", () -> "没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Job 33: a wrong old password is refused; the new one logs out, then works at the next log-in. */
    @Test
    public void passwordChangeThenLogoutAndLoginWithNewPassword() {
        View pwd = openPasswordForm(root(loginAs(EXPRESS, "test1234")));
        // The old password given is wrong and the new one is valid, so the only reason for refusal
        // is the old password.
        fillPasswords(pwd, "wrong999", "newpass88");
        waitFor("old password refused", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // An unchanged password on the server shows the refusal stored nothing.
        assertEquals("test1234", server.driver(EXPRESS).getString("password"));

        // A successful change clears the token and takes the driver off duty, as the three
        // assertions after it check.
        LoginActivity login = changePassword(pwd, "test1234", "newpass88");
        assertEquals("newpass88", server.driver(EXPRESS).getString("password"));
        assertNull(server.driver(EXPRESS).getString("token"));
        assertFalse(server.isOnDuty(EXPRESS));

        // Logs in through the LoginActivity that the change led to, rather than starting a fresh
        // log-in, so the new password is tried on that very screen.
        View main = root(loginFrom(login, EXPRESS, "newpass88"));
        assertTrue(server.driver(EXPRESS).getString("token") != null);
        // the account goes back to its own password for the other tests sharing the server
        changePassword(openPasswordForm(main), "newpass88", "test1234");
        assertEquals("test1234", server.driver(EXPRESS).getString("password"));
    }

    /** Job 34: balance and rules, the bill, a withdrawal (refused when empty or too high) in the records and details. */
    @Test
    public void walletWithdrawalLowersBalanceAndShowsInRecords() {
        View main = root(loginAs(SPECIAL, "test1234"));
        // The balance is read before the wallet opens. The button shows it to one decimal place:
        // 120.0 reads "可提现120.0".
        double balance = server.driver(SPECIAL).getDoubleValue("balance");
        click(main, R.id.rl_my_wallet);
        View wallet = root(follow(MyWalletActivity.class));
        waitFor("balance", () -> text(wallet, R.id.btn_withdrawal).equals("可提现" + String.format("%.01f", balance)));
        assertEquals(server.driver(SPECIAL).getString("poundageTitle"), text(wallet, R.id.tv_poundage_title));

        click(wallet, R.id.rl_bill);
        Activity bill = follow(BillActivity.class);
        RecyclerView bills = findRecycler(root(bill));
        // The list scrolls on every pass so that it binds rows beyond the top before texts reads
        // them.
        waitFor("bill rows", () -> {
            bills.scrollToPosition(1);
            return texts(bills).contains("+38.50");
        });
        // the month's twelve rows come ten a page: the two oldest on the second
        int firstPage = bills.getAdapter().getItemCount();
        // Scrolling to the first page's last row shows the row with +12.50 is not there yet.
        bills.scrollToPosition(firstPage - 1);
        idle(200);
        assertFalse(texts(bills).contains("+12.50"));
        ((XRecyclerView) bills.getParent()).onLoadMore();
        // The second page adds exactly two rows.
        waitFor("second bill page", () -> bills.getAdapter().getItemCount() == firstPage + 2);
        waitFor("oldest rows", () -> {
            // firstPage + 1 is the last of the two new rows.
            bills.scrollToPosition(firstPage + 1);
            return texts(bills).contains("+12.50") && texts(bills).contains("+20.00");
        });
        screenshot(bill, "mine-bill-page2");

        click(wallet, R.id.rl_specification);
        // The rules open in H5Activity, which receives the page address in its URL extra.
        assertTrue(follow(H5Activity.class).getIntent().getStringExtra("URL").endsWith("/h5/ruleExplain?appid=YOUR_APP_ID"));

        click(wallet, R.id.btn_withdrawal);
        Activity withdraw = follow(WithdrawActivity.class);
        View w = root(withdraw);
        waitFor("account", () -> text(w, R.id.tv_account_name).length() > 0);
        ((EditText) w.findViewById(R.id.et_login_password)).setText("test1234");
        // The password is filled in but the amount is empty, so the amount message is the one
        // expected.
        press(w, R.id.btn_withdrawal);
        assertEquals(withdraw.getString(R.string.please_input_money), ShadowToast.getTextOfLatestToast());
        ((EditText) w.findViewById(R.id.et_withdrawal_money)).setText(String.valueOf((int) balance + 1));
        press(w, R.id.btn_withdrawal);
        assertEquals(withdraw.getString(R.string.withdrawal_amount_exceeds_the_limit), ShadowToast.getTextOfLatestToast());

        ((EditText) w.findViewById(R.id.et_withdrawal_money)).setText("50");
        // An accepted withdrawal goes straight to the records screen, and the server's balance
        // drops by exactly 50.
        press(w, R.id.btn_withdrawal);
        Activity records = follow(WithdrawRecordActivity.class);
        assertEquals(balance - 50, server.driver(SPECIAL).getDoubleValue("balance"), 0.001);
        RecyclerView list = findRecycler(root(records));
        waitFor("new record", () -> texts(list).contains("50.0"));
        // Takes the row at adapter position 0, where the new record is expected to be.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        View details = root(follow(WithdrawDetailsActivity.class));
        waitFor("details", () -> text(details, R.id.tv_audit_result).equals("待审核"));
        assertEquals(server.driver(SPECIAL).getString("bankAccountName"), text(details, R.id.tv_withdraw_account_name));
        // The fee text is passed as the failure message so that a mismatch shows what was on
        // screen.
        assertTrue(text(details, R.id.tv_withdraw_fee), text(details, R.id.tv_withdraw_fee).contains("50"));
        screenshot(records, "mine-withdraw-records");
    }

    /** Job 35: ratings and assessment figures come from the server. */
    @Test
    public void ratingsAndAssessmentFromServer() throws Exception {
        View main = root(loginAs(TAXI, "test1234"));
        click(main, R.id.rl_passengers_evaluation);
        Activity evaluation = follow(EvaluationActivity.class);
        View eval = root(evaluation);
        // The average shows once the server has answered, so the figures after it are asserted
        // directly.
        waitFor("ratings", () -> text(eval, R.id.tv_average_score).equals("4.7"));
        // 累计评价单数 and the star bars' whole count the three ratings (two of 5 stars), not the completed orders
        assertEquals("3", text(eval, R.id.tv_cumulative_order));
        android.widget.ProgressBar fiveStars = eval.findViewById(R.id.progress_bar5);
        // The bar's maximum is the number of ratings, 3, and its progress is the number of
        // five-star ratings, 2.
        assertEquals(3, fiveStars.getMax());
        assertEquals(2, fiveStars.getProgress());
        RecyclerView comments = eval.findViewById(R.id.rv_evaluation);
        waitFor("passengers' comments", () -> {
            // Inside the wait the list is measured and laid out by hand at 1080 by 3000, so it
            // creates enough rows for texts to find the comment.
            comments.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
            comments.layout(0, 0, 1080, 3000);
            return texts(comments).contains("车内干净，司机很礼貌");
        });
        comments.requestLayout(); // back to the screen's own layout for the picture
        idle(200);
        screenshot(evaluation, "mine-evaluation");

        click(main, R.id.rl_assess_statistical);
        View stat = root(follow(AssessmentStatisticalActivity.class));
        // The percent sign appears only after the assessment figures have been filled in.
        waitFor("assessment", () -> text(stat, R.id.tv_order_probability).endsWith("%"));
        assertTrue(text(stat, R.id.tv_avg_score).startsWith("4.7"));
        // 订单流水: the turnover of the shown week's completed orders (the older ones fall before any week shown first)
        long monday = new java.text.SimpleDateFormat("yyyy-MM-dd").parse(
                ((com.ellaria.gechuan.driver.widget.TimeTable) stat.findViewById(R.id.time_table)).getStartDate()).getTime();
        // Sums the fares of those two orders whose departure falls in the half-open week starting
        // on the table's first date. 7 * 24 * 3600 * 1000L is 604800000 ms, or one week.
        double turnover = 0;
        for (String uuid : new String[]{"ord-t-done1", "ord-t-done2"}) {
            long t = server.order(uuid).getLongValue("deparTime");
            if (t >= monday && t < monday + 7 * 24 * 3600 * 1000L) turnover += server.order(uuid).getDoubleValue("totalFare");
        }
        // The sum is a double joined to the unit, so no fare gives "0.0元"; the screen has to
        // format the total in the same way.
        assertEquals(turnover + "元", text(stat, R.id.tv_order_recode));
    }

    /** Job 36: FAQ pages open; feedback list, an empty one refused, a new one stored by the server. */
    @Test
    public void helpCentreFaqAndFeedback() {
        View main = root(loginAs(TAXI, "test1234"));
        click(main, R.id.rl_helper_center);
        View help = root(follow(HelpCenterActivity.class));
        RecyclerView faq = help.findViewById(R.id.recycler_view);
        waitFor("FAQ list", () -> texts(faq).contains("如何出车接单？"));
        // The first FAQ row opens an H5 page whose URL starts with the server's FAQ path.
        faq.findViewHolderForAdapterPosition(0).itemView.performClick();
        String faqUrl = follow(H5Activity.class).getIntent().getStringExtra("URL");
        assertTrue(faqUrl, faqUrl.startsWith(server.baseUrl() + "/h5/faq/"));

        click(help, R.id.rl_advice_feedback);
        FeedbackActivity feedbackActivity = follow(FeedbackActivity.class);
        View feedback = root(feedbackActivity);
        // Pushing with no content is refused with a toast before anything reaches the server.
        press(feedback, R.id.btn_push);
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        // The count is taken first so the check holds whatever earlier tests stored; the new entry
        // then sits at index before.
        int before = server.feedbacks(TAXI).size();
        ((EditText) feedback.findViewById(R.id.et_content)).setText("导航声音太小");
        press(feedback, R.id.btn_push);
        waitFor("stored", () -> server.feedbacks(TAXI).size() == before + 1);
        assertEquals("导航声音太小", server.feedbacks(TAXI).get(before).getString("content"));
        RecyclerView list = findRecycler(feedback.findViewById(R.id.recycler_view));
        waitFor("listed", () -> texts(list).contains("导航声音太小"));

        // a pull to refresh that fails stops its spinner, tells why and keeps the list
        SwipeRefreshLayout swipe = feedback.findViewById(R.id.swipe_refresh_layout);
        // Makes the server fail its replies. The finally block turns this off again so later tests
        // on the same server are not affected.
        server.unavailable(true);
        try {
            swipe.setRefreshing(true);
            ((FeedbackFragment) feedbackActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).onRefresh();
            waitFor("spinner stopped", () -> !swipe.isRefreshing());
        } finally {
            server.unavailable(false);
        }
        // The failure toast carries the 503 status, and the entry already loaded stays in the
        // list.
        assertEquals("服务器繁忙，请稍后再试(503)", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(list).contains("导航声音太小"));
    }

    /** The rules of the password and withdrawal forms: each refusal shows its message and changes nothing. */
    @Test
    public void passwordAndWithdrawalInputRules() {
        View main = root(loginAs(TAXI, "test1234"));
        double balance = server.driver(TAXI).getDoubleValue("balance");
        View pwd = openPasswordForm(main);
        // An empty old password is refused first, even when the new one is valid.
        fillPasswords(pwd, "", "newpass88");
        assertEquals(pwd.getResources().getString(R.string.please_input_old_pw), ShadowToast.getTextOfLatestToast());
        // A new password of five characters fails the six-character minimum.
        fillPasswords(pwd, "test1234", "abc12");
        assertEquals("密码最少6位", ShadowToast.getTextOfLatestToast());
        ((EditText) pwd.findViewById(R.id.et_confirm_pw)).setText("other999");
        ((EditText) pwd.findViewById(R.id.et_new_pw)).setText("newpass88");
        // The new and confirm fields now differ, so the mismatch message is expected.
        press(pwd, R.id.btn_confirm_change);
        assertEquals(pwd.getResources().getString(R.string.new_cofirm_different), ShadowToast.getTextOfLatestToast());
        // None of the three refusals changed the stored password.
        assertEquals("test1234", server.driver(TAXI).getString("password"));

        click(main, R.id.rl_my_wallet);
        click(root(follow(MyWalletActivity.class)), R.id.btn_withdrawal);
        Activity withdraw = follow(WithdrawActivity.class);
        View w = root(withdraw);
        waitFor("account", () -> text(w, R.id.tv_account_name).length() > 0);
        ((EditText) w.findViewById(R.id.et_withdrawal_account)).setText("62220212");
        ((EditText) w.findViewById(R.id.et_withdrawal_money)).setText("10");
        // An account number of eight digits is refused as badly formatted.
        press(w, R.id.btn_withdrawal);
        assertEquals(withdraw.getString(R.string.invalid_format), ShadowToast.getTextOfLatestToast());
        ((EditText) w.findViewById(R.id.et_withdrawal_account)).setText("6222021202000000001");
        ((EditText) w.findViewById(R.id.et_withdrawal_money)).setText("1");
        // An amount of 1 is refused as too small to cover the fee.
        press(w, R.id.btn_withdrawal);
        assertEquals(withdraw.getString(R.string.withdrawal_amount_is_not_enough_to_pay_the_fees), ShadowToast.getTextOfLatestToast());
        ((EditText) w.findViewById(R.id.et_withdrawal_money)).setText("10");
        // A valid account and amount with no login password ask for the password.
        press(w, R.id.btn_withdrawal);
        assertEquals(withdraw.getString(R.string.for_security_please_enter_the_password), ShadowToast.getTextOfLatestToast());
        ((EditText) w.findViewById(R.id.et_login_password)).setText("wrong999");
        // The wrong password is only caught by the server, so the test waits for its toast instead
        // of asserting at once.
        press(w, R.id.btn_withdrawal);
        waitFor("wrong password refused", () -> "登录密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // No refusal took anything from the balance.
        assertEquals(balance, server.driver(TAXI).getDoubleValue("balance"), 0.001);
    }

    /**
     * The route to the password form: mine tab, then settings, then the modify row.
     */
    private static View openPasswordForm(View main) {
        click(main, R.id.rl_setting);
        click(root(follow(SettingActivity.class)), R.id.rl_modify_title);
        return root(follow(PwdModifyActivity.class));
    }

    /** Changes the password, agrees to log in again and returns the log-in screen it leads to. */
    private static LoginActivity changePassword(View pwd, String old, String fresh) {
        // On success the app shows a dialog asking the driver to log in again; confirming it opens
        // LoginActivity.
        fillPasswords(pwd, old, fresh);
        waitFor("re-login dialog", () -> latestDialog() != null && latestDialog().isShowing());
        click(latestDialog().getWindow().getDecorView(), R.id.tv_confirm);
        return follow(LoginActivity.class);
    }

    /**
     * Fills the log-in form by hand and ticks the agreement box, as a driver would, then follows
     * the MainActivity that opens.
     */
    private static MainActivity loginFrom(LoginActivity login, String phone, String password) {
        View root = root(login);
        ((EditText) root.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) root.findViewById(R.id.et_login_pwd)).setText(password);
        ((android.widget.CompoundButton) root.findViewById(R.id.cbAgreement)).setChecked(true);
        click(root, R.id.btn_login);
        return follow(MainActivity.class);
    }

    /**
     * Writes the new password into both the new and confirm fields, so only the old-password and
     * length rules can refuse it.
     */
    private static void fillPasswords(View root, String old, String fresh) {
        ((EditText) root.findViewById(R.id.et_old_pw)).setText(old);
        ((EditText) root.findViewById(R.id.et_new_pw)).setText(fresh);
        ((EditText) root.findViewById(R.id.et_confirm_pw)).setText(fresh);
        press(root, R.id.btn_confirm_change);
    }

    /** Clicks, then lets ButterKnife's one-click-at-a-time guard reset before the next click. */
    private static void press(View root, int id) {
        click(root, id);
        idle(200);
    }



    /**
     * Depth-first search that returns the view itself when it is a RecyclerView, otherwise the
     * first one among its descendants, or null when there is none.
     */
    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecycler(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** All the text shown in a view tree. */
    private static String texts(View view) {
        // A TextView, including an EditText or a button, gives its text followed by a newline. A
        // view that is neither a TextView nor a ViewGroup gives an empty string.
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
