/*
 * Robolectric tests of the app's start. On a first run a consent dialog and then the guide come
 * before the log-in screen, and refusing consent finishes the launcher. Later runs skip both,
 * opening log-in or, once logged in, the main screen. Dialog counts taken before and after a
 * relaunch show whether a new dialog appeared. A last test compares each concrete Activity class
 * compiled under the app's package with the activities the manifest declares.
 */
package com.ellaria.gechuan.driver;

import android.app.Dialog;

import com.ellaria.gechuan.driver.module.guide.GuideActivity;
import com.ellaria.gechuan.driver.module.launch.LaunchActivity;
import com.ellaria.gechuan.driver.module.login.LoginActivity;
import com.ellaria.gechuan.driver.module.main.MainActivity;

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
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1 and 2: the start, its consent dialog and the guide lead to the log-in screen. */
public class StartTest extends AppTestBase {

    /** The colour of R.drawable.guide01, the guide's first page. */
    static final int FIRST_GUIDE_PICTURE = 0xFF3E88F5;

    @Test
    public void firstRunGoesThroughConsentAndGuideToLogin() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // The newest dialog belonging to this test's application, which on a first run is the
        // consent dialog.
        Dialog consent = latestDialog();
        assertTrue(consent.isShowing());
        click(consent.getWindow().getDecorView(), R.id.tv_confirm);

        GuideActivity guide = follow(GuideActivity.class);
        waitFor("guide pages", () -> guide.findViewById(R.id.tv_start) != null);
        // The guide is clicked only once its first picture is drawn at the window's centre.
        waitFor("the first guide picture", () -> centreColour(guide) == FIRST_GUIDE_PICTURE);
        click(guide.getWindow().getDecorView(), R.id.tv_start);

        LoginActivity login = follow(LoginActivity.class);
        assertNotNull(login.findViewById(R.id.et_login_phone));
    }

    @Test
    public void refusingConsentClosesTheApp() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        click(latestDialog().getWindow().getDecorView(), R.id.tv_cancel);
        // Only the finishing flag is checked; no later activity is followed.
        assertTrue(launch.isFinishing());
    }

    /** Jobs 1 and 2: later starts show neither the consent dialog nor the guide: log-in, then main once logged in. */
    @Test
    public void laterStartsGoToLoginThenToMainWhenLoggedIn() {
        // Runs the first start through consent and the guide, so that the relaunch below is a
        // later start.
        startToLogin();
        int shown = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(LaunchActivity.class).setup();
        // An unchanged count means this launch showed no dialog.
        assertEquals("no consent dialog", shown, ShadowDialog.getShownDialogs().size());
        // The launcher's next started activity must be the log-in screen, with no guide in
        // between.
        LoginActivity login = start(nextStarted(LoginActivity.class));
        android.view.View root = login.getWindow().getDecorView();
        ((android.widget.EditText) root.findViewById(R.id.et_login_phone)).setText("13800000001");
        ((android.widget.EditText) root.findViewById(R.id.et_login_pwd)).setText("test1234");
        ((android.widget.CompoundButton) root.findViewById(R.id.cbAgreement)).setChecked(true);
        click(root, R.id.btn_login);
        follow(MainActivity.class);
        shown = ShadowDialog.getShownDialogs().size();
        // After log-in, a new launch must open the main screen directly.
        Robolectric.buildActivity(LaunchActivity.class).setup();
        assertEquals("no consent dialog", shown, ShadowDialog.getShownDialogs().size());
        start(nextStarted(MainActivity.class));
    }

    /** The next activity the app starts, which must be of the given class. */
    private static android.content.Intent nextStarted(Class<? extends Activity> type) {
        android.content.Intent[] next = new android.content.Intent[1];
        // Unlike follow, this takes the very next started intent and fails if it is of another
        // class, rather than skipping it.
        waitFor("a started activity", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    @Test
    public void everyActivityOfTheAppIsInTheManifest() throws Exception {
        Set<String> declared = new HashSet<>();
        for (ActivityInfo info : RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            declared.add(info.name);
        }
        // The class file of LaunchActivity locates the compiled classes directory.
        File self = new File(LaunchActivity.class.getResource("LaunchActivity.class").toURI());
        File root = self;
        // One parent step per name part: for a.b.C, the file root/a/b/C.class climbs to root/a/b,
        // then root/a, then root.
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
                // A file at root/a/b/C.class becomes the class name a.b.C.
                String name = root.toURI().relativize(file.toURI()).getPath().replace('/', '.').replace(".class", "");
                // Loaded without initialisation, so no static initialiser runs.
                Class<?> type = Class.forName(name, false, StartTest.class.getClassLoader());
                // Abstract activities are skipped, since only concrete classes can be instantiated
                // as activities.
                if (Activity.class.isAssignableFrom(type) && !java.lang.reflect.Modifier.isAbstract(type.getModifiers())
                        && !declared.contains(name)) {
                    missing.add(name);
                }
            }
        }
    }
}
