/*
 * Shows the driver-info layout and receives its presenter by injection. onAttach builds a
 * component from the app-level component and a module wrapping this fragment as the view, then
 * injects. Because of that order, mPresenter is set before onCreateView and every later lifecycle
 * step.
 */
package com.ellaria.gechuan.driver.module.account.info;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseFragment;
import com.ellaria.gechuan.driver.module.account.info.dagger.DaggerDriverInfoComponent;
import com.ellaria.gechuan.driver.module.account.info.dagger.DriverInfoMoudle;

import javax.inject.Inject;

public class DriverInfoFragment extends BaseFragment implements DriverInfoContract.View {

    /**
     * Package-private so the members injector in this package can assign it, and null until
     * onAttach runs.
     */
    @Inject
    DriverInfoPresenter mPresenter;

    public static DriverInfoFragment newInstance() {
        return new DriverInfoFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        // Stored in the base-class field mView; attachToRoot is false because the fragment manager
        // adds the view to container itself.
        mView = inflater.inflate(R.layout.fragment_driver_info, container, false);
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new component is built on every attach, so re-attaching replaces mPresenter with
        // whatever the new graph supplies, bound to this fragment as its view.
        DaggerDriverInfoComponent.builder()
                .appComponent(getAppComponent())
                .driverInfoMoudle(new DriverInfoMoudle(this))
                .build()
                .inject(this);
    }
}
