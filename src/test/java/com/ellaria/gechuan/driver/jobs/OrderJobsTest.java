package com.ellaria.gechuan.driver.jobs;

import android.content.Intent;

import com.ellaria.gechuan.driver.AppTestBase;
import com.ellaria.gechuan.driver.module.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

public class OrderJobsTest extends AppTestBase {

    @Test
    public void scout() {
        MainActivity main = loginAs("13800000001", "test1234");
        idle(3000);
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            System.out.println("STARTED " + i);
        }
        screenshot(main, "scout-main");
    }
}
