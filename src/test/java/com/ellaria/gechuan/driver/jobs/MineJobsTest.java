package com.ellaria.gechuan.driver.jobs;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ellaria.gechuan.driver.AppTestBase;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.module.login.LoginActivity;
import com.ellaria.gechuan.driver.module.main.MainActivity;
import com.ellaria.gechuan.driver.module.account.modify.PwdModifyActivity;
import com.ellaria.gechuan.driver.module.main.mine.evaluation.EvaluationActivity;
import com.ellaria.gechuan.driver.module.main.mine.help.HelpCenterActivity;
import com.ellaria.gechuan.driver.module.main.mine.help.feedback.FeedbackActivity;
import com.ellaria.gechuan.driver.module.main.mine.setting.SettingActivity;
import com.ellaria.gechuan.driver.module.main.mine.statistical.AssessmentStatisticalActivity;
import com.ellaria.gechuan.driver.module.main.mine.wallet.MyWalletActivity;
import com.ellaria.gechuan.driver.module.main.mine.wallet.bill.BillActivity;
import com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.WithdrawActivity;
import com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.details.WithdrawDetailsActivity;
import com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.record.WithdrawRecordActivity;
import com.ellaria.gechuan.driver.module.web.H5Activity;
import com.ellaria.gechuan.driver.module.web.ShareActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 31 to 36: the mine tab and the screens it opens, against stubs/server. */
public class MineJobsTest extends AppTestBase {

    private static final String TAXI = "13800000001";
    private static final String SPECIAL = "13800000002";
    private static final String EXPRESS = "13800000004";

    /** Job 31: the driver's summary from the server; sharing through the invitation page is not done. */
    @Test
    public void mineTabShowsSummaryAndSharingIsNotDone() {
        View root = root(loginAs(TAXI, "test1234"));
        JSONObject driver = server.driver(TAXI);
        waitFor("driver's name", () -> text(root, R.id.tv_driver_name).equals(driver.getString("name")));
        assertEquals(driver.getString("plateNum"), text(root, R.id.tv_licence_plate));
        assertEquals(driver.getString("shortName"), text(root, R.id.tv_car_type));
        assertEquals("邀请新乘客", text(root, R.id.tv_share));

        click(root, R.id.rl_share);
        ShareActivity share = follow(ShareActivity.class);
        share.wechat("{\"linkTitle\":\"邀请\",\"linkContent\":\"来坐车\",\"linkUrl\":\"" + server.baseUrl() + "/yue/share_driver\"}");
        waitFor("not shared", () -> "没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Job 33: a wrong old password is refused; the new one logs out, then works at the next log-in. */
    @Test
    public void passwordChangeThenLogoutAndLoginWithNewPassword() {
        View main = root(loginAs(EXPRESS, "test1234"));
        click(main, R.id.rl_setting);
        click(root(follow(SettingActivity.class)), R.id.rl_modify_title);
        View pwd = root(follow(PwdModifyActivity.class));
        fillPasswords(pwd, "wrong999", "newpass88");
        waitFor("old password refused", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("test1234", server.driver(EXPRESS).getString("password"));

        fillPasswords(pwd, "test1234", "newpass88");
        waitFor("re-login dialog", () -> latestDialog() != null && latestDialog().isShowing());
        assertEquals("newpass88", server.driver(EXPRESS).getString("password"));
        click(latestDialog().getWindow().getDecorView(), R.id.tv_confirm);
        LoginActivity login = follow(LoginActivity.class);
        assertNull(server.driver(EXPRESS).getString("token"));
        assertFalse(server.isOnDuty(EXPRESS));

        View root = root(login);
        ((EditText) root.findViewById(R.id.et_login_phone)).setText(EXPRESS);
        ((EditText) root.findViewById(R.id.et_login_pwd)).setText("newpass88");
        ((android.widget.CompoundButton) root.findViewById(R.id.cbAgreement)).setChecked(true);
        click(root, R.id.btn_login);
        follow(MainActivity.class);
        assertTrue(server.driver(EXPRESS).getString("token") != null);
    }

    /** Job 34: balance and rules, the bill, a withdrawal (refused when empty or too high) in the records and details. */
    @Test
    public void walletWithdrawalLowersBalanceAndShowsInRecords() {
        View main = root(loginAs(SPECIAL, "test1234"));
        double balance = server.driver(SPECIAL).getDoubleValue("balance");
        click(main, R.id.rl_my_wallet);
        View wallet = root(follow(MyWalletActivity.class));
        waitFor("balance", () -> text(wallet, R.id.btn_withdrawal).equals("可提现" + String.format("%.01f", balance)));
        assertEquals(server.driver(SPECIAL).getString("poundageTitle"), text(wallet, R.id.tv_poundage_title));

        click(wallet, R.id.rl_bill);
        Activity bill = follow(BillActivity.class);
        RecyclerView bills = bill.findViewById(R.id.recycler_view);
        waitFor("bill page", () -> bills.getAdapter() != null && bills.getAdapter().getItemCount() >= 4);

        click(wallet, R.id.btn_withdrawal);
        Activity withdraw = follow(WithdrawActivity.class);
        View w = root(withdraw);
        waitFor("account", () -> text(w, R.id.tv_account_name).length() > 0);
        ((EditText) w.findViewById(R.id.et_login_password)).setText("test1234");
        click(w, R.id.btn_withdrawal);
        assertEquals(withdraw.getString(R.string.please_input_money), ShadowToast.getTextOfLatestToast());
        ((EditText) w.findViewById(R.id.et_withdrawal_money)).setText(String.valueOf((int) balance + 1));
        click(w, R.id.btn_withdrawal);
        assertEquals(withdraw.getString(R.string.withdrawal_amount_exceeds_the_limit), ShadowToast.getTextOfLatestToast());

        ((EditText) w.findViewById(R.id.et_withdrawal_money)).setText("50");
        click(w, R.id.btn_withdrawal);
        Activity records = follow(WithdrawRecordActivity.class);
        assertEquals(balance - 50, server.driver(SPECIAL).getDoubleValue("balance"), 0.001);
        RecyclerView list = findRecycler(root(records));
        waitFor("new record", () -> texts(list).contains("50.0"));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        View details = root(follow(WithdrawDetailsActivity.class));
        waitFor("details", () -> text(details, R.id.tv_audit_result).equals("待审核"));
    }

    /** Job 35: ratings and assessment figures come from the server. */
    @Test
    public void ratingsAndAssessmentFromServer() {
        View main = root(loginAs(TAXI, "test1234"));
        click(main, R.id.rl_passengers_evaluation);
        View eval = root(follow(EvaluationActivity.class));
        waitFor("ratings", () -> text(eval, R.id.tv_cumulative_order).equals("3"));

        click(main, R.id.rl_assess_statistical);
        View stat = root(follow(AssessmentStatisticalActivity.class));
        waitFor("assessment", () -> text(stat, R.id.tv_order_count).length() > 0);
    }

    /** Job 36: FAQ pages open; feedback list, an empty one refused, a new one stored by the server. */
    @Test
    public void helpCentreFaqAndFeedback() {
        View main = root(loginAs(TAXI, "test1234"));
        click(main, R.id.rl_helper_center);
        View help = root(follow(HelpCenterActivity.class));
        RecyclerView faq = help.findViewById(R.id.recycler_view);
        waitFor("FAQ list", () -> texts(faq).contains("如何出车接单？"));
        faq.findViewHolderForAdapterPosition(0).itemView.performClick();
        follow(H5Activity.class);

        click(help, R.id.rl_advice_feedback);
        View feedback = root(follow(FeedbackActivity.class));
        click(feedback, R.id.btn_push);
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        int before = server.feedbacks(TAXI).size();
        ((EditText) feedback.findViewById(R.id.et_content)).setText("导航声音太小");
        click(feedback, R.id.btn_push);
        waitFor("stored", () -> server.feedbacks(TAXI).size() == before + 1);
        assertEquals("导航声音太小", server.feedbacks(TAXI).get(before).getString("content"));
        RecyclerView list = feedback.findViewById(R.id.recycler_view);
        waitFor("listed", () -> texts(list).contains("导航声音太小"));
    }

    private static void fillPasswords(View root, String old, String fresh) {
        ((EditText) root.findViewById(R.id.et_old_pw)).setText(old);
        ((EditText) root.findViewById(R.id.et_new_pw)).setText(fresh);
        ((EditText) root.findViewById(R.id.et_confirm_pw)).setText(fresh);
        click(root, R.id.btn_confirm_change);
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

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
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
