package com.ellaria.gechuan.driver;

import android.app.Dialog;

import com.ellaria.gechuan.driver.module.guide.GuideActivity;
import com.ellaria.gechuan.driver.module.launch.LaunchActivity;
import com.ellaria.gechuan.driver.module.login.LoginActivity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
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

    @Test
    public void everyActivityOfTheAppIsInTheManifest() throws Exception {
        Set<String> declared = new HashSet<>();
        for (ActivityInfo info : RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            declared.add(info.name);
        }
        File self = new File(LaunchActivity.class.getResource("LaunchActivity.class").toURI());
        File root = self;
        for (String part : LaunchActivity.class.getName().split("\\.")) {
            root = root.getParentFile();
        }
        Set<String> missing = new TreeSet<>();
        collect(root, new File(root, "com/ellaria/gechuan"), declared, missing);
        assertEquals(new TreeSet<String>(), missing);
    }

    private static void collect(File root, File dir, Set<String> declared, Set<String> missing) throws Exception {
        for (File file : dir.listFiles()) {
            if (file.isDirectory()) {
                collect(root, file, declared, missing);
            } else if (file.getName().endsWith(".class") && !file.getName().contains("$")) {
                String name = root.toURI().relativize(file.toURI()).getPath().replace('/', '.').replace(".class", "");
                Class<?> type = Class.forName(name, false, StartTest.class.getClassLoader());
                if (Activity.class.isAssignableFrom(type) && !java.lang.reflect.Modifier.isAbstract(type.getModifiers())
                        && !declared.contains(name)) {
                    missing.add(name);
                }
            }
        }
    }
}
