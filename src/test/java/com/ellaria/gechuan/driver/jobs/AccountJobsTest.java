/*
 * Drives the account screens end to end against the test server. Each test starts on the log-in
 * screen or a logged-in main screen, fills fields and taps views by id, and follows each started
 * activity. It then checks both the toast or view text and the driver record the server holds.
 * Local refusals are asserted right after the tap, while server replies are awaited with waitFor.
 * The helpers chain the identity, SMS-code and new-password screens, so several tests share that
 * path.
 */
package com.ellaria.gechuan.driver.jobs;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.ellaria.gechuan.driver.AppTestBase;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.module.account.code.CodeActivity;
import com.ellaria.gechuan.driver.module.account.firstlogin.FirstLoginActivity;
import com.ellaria.gechuan.driver.module.account.identity.IdentityActivity;
import com.ellaria.gechuan.driver.module.account.newpwd.NewPwdActivity;
import com.ellaria.gechuan.driver.module.login.LoginActivity;
import com.ellaria.gechuan.driver.module.main.MainActivity;
import com.ellaria.gechuan.driver.module.main.mine.setting.SettingActivity;
import com.ellaria.gechuan.driver.module.privacy.PrivacyActivity;
import com.ellaria.gechuan.driver.module.web.H5Activity;
import com.ellaria.gechuan.driver.module.web.RegisterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 3 to 8: log-in, first log-in, forgotten password, identity check, web pages, privacy page. */
public class AccountJobsTest extends AppTestBase {

    /** Job 3: the code's own messages, the server's for a wrong password, then the main screen. */
    @Test
    public void logInWithPhoneAndPassword() {
        LoginActivity login = startToLogin();
        View root = login.getWindow().getDecorView();
        // The app's own checks come in order: an empty phone, a phone too short, then an empty
        // password. Each is refused with a string resource, so the assertion follows the tap with
        // no wait.
        submitLogin(root, "", "test1234");
        assertEquals(login.getString(R.string.login_empty_phone), ShadowToast.getTextOfLatestToast());
        submitLogin(root, "1380000", "test1234");
        assertEquals(login.getString(R.string.login_error_phone), ShadowToast.getTextOfLatestToast());
        submitLogin(root, "13800000001", "");
        assertEquals(login.getString(R.string.login_empty_pwd), ShadowToast.getTextOfLatestToast());
        // The token is read before the wrong attempt so the refused log-in can be shown to leave
        // it unchanged.
        String token = server.driver("13800000001").getString("token");
        submitLogin(root, "13800000001", "wrong999");
        // This refusal text comes from the server, not from resources, so it is matched literally
        // and awaited.
        waitFor("server's refusal", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(token, server.driver("13800000001").getString("token"));

        submitLogin(root, "13800000001", "test1234");
        MainActivity main = follow(MainActivity.class);
        assertNotNull(server.driver("13800000001").getString("token"));
        // A successful log-in makes the server issue a new token, different from the one saved
        // before.
        assertNotEquals(token, server.driver("13800000001").getString("token"));
        // the account is kept for the next log-in screen
        LoginActivity.start(main);
        LoginActivity again = follow(LoginActivity.class);
        assertEquals("13800000001", text(again.getWindow().getDecorView(), R.id.et_login_phone));
    }

    /** Job 4: a first log-in goes through the SMS code to a new password, the profile, and logs in with it. */
    @Test
    public void firstLogInSetsPasswordThenLogsIn() {
        LoginActivity login = startToLogin();
        submitLogin(login.getWindow().getDecorView(), "13800000005", "123456");
        // For this driver the log-in leads to the identity screen instead of the main screen,
        // which starts the first-log-in path.
        Activity identity = follow(IdentityActivity.class);
        // throughCode types the phone and ID, enters a wrong SMS code and then the right one, and
        // returns the new-password screen.
        NewPwdActivity newPwd = throughCode(identity, "13800000005", "33010619900505005X");
        setText(newPwd.getWindow().getDecorView(), R.id.et_new_pwd, "first888");
        click(newPwd.getWindow().getDecorView(), R.id.btn_submit);

        // After the password is saved the app shows the profile screen, whose name comes from the
        // server's record; by then the server already holds the new password.
        FirstLoginActivity first = follow(FirstLoginActivity.class);
        assertEquals("孙立新", text(first.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("first888", server.driver("13800000005").getString("password"));
        // Re-login returns to the log-in screen, where only the new password is used and must
        // yield a token.
        click(first.getWindow().getDecorView(), R.id.tv_relogin);
        LoginActivity again = follow(LoginActivity.class);
        submitLogin(again.getWindow().getDecorView(), "13800000005", "first888");
        follow(MainActivity.class);
        assertNotNull(server.driver("13800000005").getString("token"));
    }

    /** Job 5: forgotten password; a wrong SMS code is refused, the right one sets a password that works. */
    @Test
    public void forgottenPasswordIsReset() {
        LoginActivity login = startToLogin();
        View root = login.getWindow().getDecorView();
        setText(root, R.id.et_login_phone, "13800000004");
        click(root, R.id.tv_login_forget);
        Activity identity = follow(IdentityActivity.class);
        NewPwdActivity newPwd = throughCode(identity, "13800000004", "330106198804040048");
        setText(newPwd.getWindow().getDecorView(), R.id.et_new_pwd, "reset777");
        click(newPwd.getWindow().getDecorView(), R.id.btn_submit);

        // Unlike the first log-in, a reset returns straight to the log-in screen rather than to
        // the profile.
        LoginActivity again = follow(LoginActivity.class);
        assertEquals("reset777", server.driver("13800000004").getString("password"));
        submitLogin(again.getWindow().getDecorView(), "13800000004", "reset777");
        MainActivity main = follow(MainActivity.class);
        assertNotNull(server.driver("13800000004").getString("token"));
        // others log in with the data.json password
        restorePassword(main, "13800000004", "test1234");
    }

    /** Job 6: a bad ID number or phone is refused by the code, a good pair (18 or 15 digits) reaches the server. */
    @Test
    public void identityCheck() {
        LoginActivity login = startToLogin();
        click(login.getWindow().getDecorView(), R.id.tv_login_forget);
        Activity identity = follow(IdentityActivity.class);
        View root = identity.getWindow().getDecorView();
        setText(root, R.id.et_phone, "13800000003");
        // This ID is refused by the app before any request is made. The accepted ID used later
        // differs from it only in its last character.
        setText(root, R.id.et_id, "330106198703030036");
        clickNext(root);
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        // With a valid ID, a 10-digit phone fails the phone rule with the same resource message
        // the log-in screen uses.
        setText(root, R.id.et_phone, "1380000000");
        setText(root, R.id.et_id, "330106198703030035");
        clickNext(root);
        assertEquals(identity.getString(R.string.login_error_phone), ShadowToast.getTextOfLatestToast());
        setText(root, R.id.et_phone, "13800000003");
        // This ID passes the app's check but not the server's pairing with the phone, so the
        // refusal is awaited.
        setText(root, R.id.et_id, "330106198703030027");
        clickNext(root);
        waitFor("server's refusal", () -> "身份证号与账号不匹配".equals(ShadowToast.getTextOfLatestToast()));
        // The toast count is saved because the next refusal has the same text; waiting on the text
        // alone would pass at once on the old toast.
        int toasts = ShadowToast.shownToastCount();
        setText(root, R.id.et_id, "330106870303003"); // a 15-digit ID of the first generation reaches the server too
        clickNext(root);
        waitFor("server's refusal", () -> ShadowToast.shownToastCount() > toasts
                && "身份证号与账号不匹配".equals(ShadowToast.getTextOfLatestToast()));
        // The matching ID moves on to the code screen, and the server records an SMS code for the
        // phone.
        setText(root, R.id.et_id, "330106198703030035");
        clickNext(root);
        follow(CodeActivity.class);
        waitFor("SMS code", () -> server.lastSmsCode("13800000003") != null);
    }

    /** Job 7: the register page and the user agreement from the log-in screen show the server's pages. */
    @Test
    public void registerAndAgreementPages() throws Exception {
        LoginActivity login = startToLogin();
        View root = login.getWindow().getDecorView();
        click(root, R.id.tv_register);
        RegisterActivity register = follow(RegisterActivity.class);
        assertPage(register, "司机申请");
        // The agreement link is tapped on the log-in screen's root view kept from before, not on
        // the register screen.
        click(root, R.id.tvUser);
        H5Activity agreement = follow(H5Activity.class);
        assertPage(agreement, "司机服务协议");
    }

    /** Job 8: settings open the privacy page, which shows the privacy policy. */
    @Test
    public void privacyPageFromSettings() throws Exception {
        MainActivity main = loginAs("13800000001", "test1234");
        SettingActivity.actionStart(main);
        SettingActivity settings = follow(SettingActivity.class);
        click(settings.getWindow().getDecorView(), R.id.rlPrivacy);
        PrivacyActivity privacy = follow(PrivacyActivity.class);
        click(privacy.getWindow().getDecorView(), R.id.tv_privacy_policy);
        H5Activity page = follow(H5Activity.class);
        assertPage(page, "隐私政策");
    }

    // ---------------------------------------------------------------- rules and error paths

    /** A disabled account: the server's reason in the "账号被封" dialog, no main screen, no token. */
    @Test
    public void disabledAccountShowsServerReason() {
        LoginActivity login = startToLogin();
        submitLogin(login.getWindow().getDecorView(), "13800000009", "test1234");
        // The wait also requires the content view to exist, so the text checks do not run before
        // the dialog is filled.
        waitFor("account dialog", () -> latestDialog() != null && latestDialog().isShowing()
                && latestDialog().findViewById(R.id.tv_content) != null);
        View dialog = latestDialog().getWindow().getDecorView();
        assertEquals("账号被封", text(dialog, R.id.tv_title));
        assertEquals("您的账号已被停用，请联系客服", text(dialog, R.id.tv_content));
        // No token was issued and no activity was started, so the driver stays on the log-in
        // screen.
        assertNull(server.driver("13800000009").getString("token"));
        assertNull(shadowOf(login.getApplication()).getNextStartedActivity());
    }

    /** New password rules (login config: no complexity): empty and under 6 characters never reach the server. */
    @Test
    public void newPasswordRulesRefuseEmptyAndShort() {
        // The screen is opened directly with a phone, an ID and the code 0000, skipping the SMS
        // screen, so only the server can judge the code.
        NewPwdActivity.actionStart(startToLogin(), "13800000002", false, "330106198602020022", "0000");
        NewPwdActivity screen = follow(NewPwdActivity.class);
        View root = screen.getWindow().getDecorView();
        setText(root, R.id.et_new_pwd, "");
        // Idling lets work posted by the text change finish before the tap, since the button's
        // enabled state follows the text.
        idle(100);
        click(root, R.id.btn_submit);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        setText(root, R.id.et_new_pwd, "ab12");
        // Four characters leave the button disabled, yet the tap still reaches the app's length
        // check, which refuses with its toast.
        assertFalse(root.findViewById(R.id.btn_submit).isEnabled());
        idle(100);
        click(root, R.id.btn_submit);
        assertEquals("密码最少6位", ShadowToast.getTextOfLatestToast());
        // a wrong code reaches the server and is refused there
        setText(root, R.id.et_new_pwd, "abc12345");
        // Eight characters enable the button; the request goes out and fails only on the code.
        assertTrue(root.findViewById(R.id.btn_submit).isEnabled());
        idle(100);
        click(root, R.id.btn_submit);
        waitFor("server's refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The stored password is still the default, so the refused request changed nothing.
        assertEquals("test1234", server.driver("13800000002").getString("password"));
    }

    /** The SMS code can be resent only after the 60 s cooling, and then the server sends a new one. */
    @Test
    public void smsCodeResendAfterCooling() {
        // Opening the code screen sends a code, as the wait for lastSmsCode shows.
        CodeActivity.actionStart(startToLogin(), "13800000003", false, "330106198703030035");
        CodeActivity screen = follow(CodeActivity.class);
        View root = screen.getWindow().getDecorView();
        waitFor("SMS code", () -> server.lastSmsCode("13800000003") != null);
        TextView resend = root.findViewById(R.id.tv_resend);
        waitFor("countdown", () -> !resend.isEnabled() && resend.getText().toString().endsWith("秒后重新发送"));
        // Advancing the main looper 61 seconds, one past the 60-second cooling, runs the countdown
        // to its end without real waiting.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(61, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(resend.isEnabled());
        assertEquals("重新发送", resend.getText().toString());
        click(root, R.id.tv_resend);
        // the countdown starts again only on the server's reply to the new send
        waitFor("new countdown", () -> !resend.isEnabled() && resend.getText().toString().endsWith("秒后重新发送"));
    }

    // ---------------------------------------------------------------- helpers

    /** From the identity screen: the ID check, the SMS code (a wrong one first), on to the new password. */
    private NewPwdActivity throughCode(Activity identity, String phone, String idCard) {
        View root = identity.getWindow().getDecorView();
        setText(root, R.id.et_phone, phone);
        setText(root, R.id.et_id, idCard);
        clickNext(root);
        CodeActivity codeScreen = follow(CodeActivity.class);
        waitFor("SMS code", () -> server.lastSmsCode(phone) != null);
        String code = server.lastSmsCode(phone);
        // The wrong code only has to differ from the real one: 0000, or 1111 when the real code is
        // 0000.
        String wrong = code.equals("0000") ? "1111" : "0000";
        View codeRoot = codeScreen.getWindow().getDecorView();
        typeCode(codeRoot, wrong);
        waitFor("wrong code refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The right code is typed only once the app has emptied all four boxes after the refusal,
        // so it lands in empty fields.
        waitFor("code input reset", () -> getCode(codeRoot).isEmpty());
        typeCode(codeRoot, code);
        return follow(NewPwdActivity.class);
    }

    /**
     * Puts a driver's password back through the forgotten-password screens. The ID number is read
     * from the server's record, so callers pass only the phone, and the method returns once the
     * server holds the password.
     */
    private void restorePassword(Activity from, String phone, String password) {
        LoginActivity.start(from);
        LoginActivity login = follow(LoginActivity.class);
        View root = login.getWindow().getDecorView();
        setText(root, R.id.et_login_phone, phone);
        click(root, R.id.tv_login_forget);
        Activity identity = follow(IdentityActivity.class);
        NewPwdActivity newPwd = throughCode(identity, phone, server.driver(phone).getString("idcard"));
        setText(newPwd.getWindow().getDecorView(), R.id.et_new_pwd, password);
        click(newPwd.getWindow().getDecorView(), R.id.btn_submit);
        waitFor("password restored", () -> password.equals(server.driver(phone).getString("password")));
    }

    /**
     * Fills the four one-character boxes in order; a code shorter than four characters makes
     * substring throw.
     */
    private static void typeCode(View root, String code) {
        int[] ids = {R.id.et0, R.id.et1, R.id.et2, R.id.et3};
        for (int i = 0; i < 4; i++) {
            setText(root, ids[i], code.substring(i, i + 1));
        }
    }

    /**
     * Joins the four boxes, so an empty result means every box is empty.
     */
    private static String getCode(View root) {
        return text(root, R.id.et0) + text(root, R.id.et1) + text(root, R.id.et2) + text(root, R.id.et3);
    }

    /**
     * The agreement box is ticked on every submit. Idling before and after the tap lets work
     * posted by the text changes and the click run before the caller checks results.
     */
    private static void submitLogin(View root, String phone, String password) {
        setText(root, R.id.et_login_phone, phone);
        setText(root, R.id.et_login_pwd, password);
        ((android.widget.CompoundButton) root.findViewById(R.id.cbAgreement)).setChecked(true);
        idle(100);
        click(root, R.id.btn_login);
        idle(100);
    }

    /**
     * Idles around the next button as submitLogin does around its button.
     */
    private static void clickNext(View root) {
        idle(100);
        click(root, R.id.tv_next);
        idle(100);
    }

    /**
     * Replaces the field's whole text; the cast fails if the id is not an EditText.
     */
    private static void setText(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }


    /** The web view loaded a page of stubs/server, and that page carries the title. */
    private static void assertPage(Activity activity, String title) throws Exception {
        // Passes only if the web view's last URL is on the test server, the page fetched again
        // from that URL contains the title, and the error layout is hidden.
        WebView web = activity.findViewById(R.id.web_view);
        String url = shadowOf(web).getLastLoadedUrl();
        // The URL is the assertion message, so a failure shows where the web view pointed.
        assertTrue(url, url != null && url.startsWith(server.baseUrl()));
        try (InputStream in = new URL(url).openStream()) {
            // The \\A delimiter makes next() return the whole stream as one string.
            String html = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            assertTrue(html, html.contains(title));
        }
        assertFalse(activity.findViewById(R.id.load_error_layout).getVisibility() == View.VISIBLE);
    }
}
