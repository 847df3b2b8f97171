package com.ellaria.gechuan.driver.jobs;

import android.app.Service;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.driver.AppTestBase;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.module.main.MainActivity;
import com.ellaria.gechuan.driver.module.main.duty.DutyFragment;
import com.ellaria.gechuan.driver.module.main.home.queue.CarpoolQueueFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 9 to 14: main screen, duty, socket, home, order offer, order pool. */
public class MainJobsTest extends AppTestBase {

    private static final String PASSWORD = "test1234";

    /** Creates the service the app asked Android to start, as Android would. */
    private static void startAskedService() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent[] asked = new Intent[1];
        waitFor("a started service", () -> (asked[0] = shadowOf(app).getNextStartedService()) != null);
        Robolectric.buildService(com.ellaria.gechuan.driver.socket.SocketService.class, asked[0]).create().startCommand(0, 1);
    }

    private static Fragment dutyArea(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_main_duty);
    }

    /** Job 9: the tabs and duty area suit the driver type. */
    @Test
    public void mainScreenSuitsDriverType() {
        MainActivity taxi = loginAs("13800000001", PASSWORD);
        com.google.android.material.tabs.TabLayout tabs = taxi.findViewById(R.id.tab_main);
        assertEquals(3, tabs.getTabCount());
        assertTrue(dutyArea(taxi) instanceof DutyFragment);
        assertEquals(View.VISIBLE, taxi.findViewById(R.id.fl_main_duty).getVisibility());
        tabs.getTabAt(0).select();
        assertEquals(View.GONE, taxi.findViewById(R.id.fl_main_duty).getVisibility());
    }

    @Test
    public void carpoolMainScreenHasQueue() {
        MainActivity carpool = loginAs("13800000003", PASSWORD);
        assertTrue(dutyArea(carpool) instanceof CarpoolQueueFragment);
    }

    /** Jobs 10 and 11: the socket logs in and reports; on duty and off duty reach the server and the screen. */
    @Test
    public void dutyAndSocket() {
        MainActivity main = loginAs("13800000001", PASSWORD);
        startAskedService();
        waitFor("socket log-in", () -> server.isSocketLoggedIn("13800000001"));
        View root = main.getWindow().getDecorView();
        TextView onDuty = root.findViewById(R.id.tv_on_duty);
        waitFor("off-duty state", () -> onDuty.isEnabled() && onDuty.getText().toString().equals(main.getString(R.string.duty_on)));
        onDuty.performClick();
        click(latestDialog().getWindow().getDecorView(), R.id.tv_private_number_confirm);
        waitFor("on duty at the server", () -> server.isOnDuty("13800000001"));
        waitFor("listening", () -> onDuty.getText().toString().equals(main.getString(R.string.duty_listening)));
        waitFor("a location upload", () -> server.lastLocation("13800000001") != null);
        click(root, R.id.tv_off_duty);
        waitFor("off duty at the server", () -> !server.isOnDuty("13800000001"));
        waitFor("off-duty look", () -> root.findViewById(R.id.tv_off_duty).getVisibility() == View.GONE);
    }
}
