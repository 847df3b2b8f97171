package com.ellaria.gechuan.driver.jobs;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ellaria.gechuan.driver.AppTestBase;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.module.main.MainActivity;
import com.ellaria.gechuan.driver.module.main.home.carpool.CarpoolHomeFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 23 to 30: the carpool driver's home, queue, pool, orders, detail, fees, merged orders and tasks. */
public class CarpoolJobsTest extends AppTestBase {

    private static final String DRIVER = "13800000003";

    /** Job 23: the home lists the driver's open trip (main-a). */
    @Test
    public void carpoolHomeListsTheOpenTrip() {
        MainActivity main = loginAs(DRIVER, "test1234");
        RecyclerView orders = main.findViewById(R.id.recycler_view);
        waitFor("home orders", () -> orders != null && orders.getAdapter() != null && orders.getAdapter().getItemCount() > 0);
        assertEquals(1, orders.getAdapter().getItemCount());
        screenshot(main, "carpool-home");
    }
}
