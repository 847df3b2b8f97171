package com.ellaria.gechuan.driver;

import android.app.Dialog;

import com.ellaria.gechuan.driver.module.guide.GuideActivity;
import com.ellaria.gechuan.driver.module.launch.LaunchActivity;
import com.ellaria.gechuan.driver.module.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 1 and 2: the start, its consent dialog and the guide lead to the log-in screen. */
public class StartTest extends AppTestBase {

    @Test
    public void firstRunGoesThroughConsentAndGuideToLogin() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Dialog consent = latestDialog();
        assertTrue(consent.isShowing());
        click(consent.getWindow().getDecorView(), R.id.tv_confirm);

        GuideActivity guide = follow(GuideActivity.class);
        waitFor("guide pages", () -> guide.findViewById(R.id.tv_start) != null);
        click(guide.getWindow().getDecorView(), R.id.tv_start);

        LoginActivity login = follow(LoginActivity.class);
        assertNotNull(login.findViewById(R.id.et_login_phone));
    }

    @Test
    public void refusingConsentClosesTheApp() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        click(latestDialog().getWindow().getDecorView(), R.id.tv_cancel);
        assertTrue(launch.isFinishing());
    }
}
