/*
 * Driver center view that inflates its layout and receives its presenter through a Dagger
 * component built in onAttach. The component gets the app component and a DriverCenterModule
 * holding this fragment, then injects mPresenter. The presenter is therefore available from
 * onAttach onward, before onCreateView.
 */
package com.ellaria.gechuan.driver.module.account.center;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseFragment;
import com.ellaria.gechuan.driver.module.account.center.dagger.DaggerDriverCenterComponent;
import com.ellaria.gechuan.driver.module.account.center.dagger.DriverCenterModule;

import javax.inject.Inject;

public class DriverCenterFragment extends BaseFragment implements DriverCenterContract.View {
    @Inject
    DriverCenterPresenter mPresenter;

    public static DriverCenterFragment newInstance() {
        return new DriverCenterFragment();
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with attachToRoot false because the fragment manager adds the returned view to
        // the container itself; it is kept in the inherited mView.
        mView = inflater.inflate(R.layout.fragment_driver_center, container, false);
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Building the component on each attach gives a fresh presenter injection whenever the
        // fragment is attached again.
        DaggerDriverCenterComponent.builder().appComponent(getAppComponent())
                .driverCenterModule(new DriverCenterModule(this)).build().inject(this);

    }

    @Override
    public void showAvatar(String avatar) {

    }
}
