package com.ellaria.gechuan.driver;

import android.app.Activity;
import android.app.Dialog;

import com.ellaria.gechuan.driver.module.guide.GuideActivity;
import com.ellaria.gechuan.driver.module.launch.LaunchActivity;
import com.ellaria.gechuan.driver.module.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

/**
 * The README's start: stubs/server in-process, then the app from its launcher activity with the
 * permissions a user grants, the main looper running, and the taps a first-time user makes (agree
 * to the consent dialog, start from the guide). Saves a PNG of each screen it reaches.
 */
public class HostExample extends AppTestBase {

    @Test
    public void run() {
        System.out.println("stubs/server: " + server.baseUrl() + " and " + server.socketUrl());
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        idle(300);
        Dialog consent = latestDialog();
        show(launch, "1-launch", consent);
        click(consent.getWindow().getDecorView(), R.id.tv_confirm);

        GuideActivity guide = follow(GuideActivity.class);
        waitFor("guide pages", () -> guide.findViewById(R.id.tv_start) != null);
        waitFor("the first guide picture", () -> centreColour(guide) == StartTest.FIRST_GUIDE_PICTURE);
        show(guide, "2-guide", null);
        click(guide.getWindow().getDecorView(), R.id.tv_start);

        LoginActivity login = follow(LoginActivity.class);
        idle(500);
        show(login, "3-login", null);
    }

    private static void show(Activity activity, String name, Dialog dialog) {
        File file = screenshot(activity, name);
        System.out.println("screen " + activity.getClass().getSimpleName() + ": " + file.getAbsolutePath());
        if (dialog != null) {
            File dialogFile = screenshot(dialog.getWindow().getDecorView(), name + "-dialog");
            System.out.println("dialog on " + activity.getClass().getSimpleName() + ": " + dialogFile.getAbsolutePath());
        }
    }
}
