/*
 * Gives fragments the feedback presenters call on a view: toasts and loading dialogs go to the
 * host when it is a LibBaseActivity, toasts fall back to a plain Toast for other hosts, and none
 * of these does anything when the fragment has no host. isActive combines attachment with the
 * host's finishing state. register and unregister pair a connectivity receiver with the host
 * Activity and turn each change into an EventBus NetworkEvent.
 */
package com.ellaria.gechuan.driver.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ellaria.gechuan.base.LibBaseActivity;
import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.event.NetworkEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 司机端 Fragment 的基类：根 View（{@link #mView}，在 onCreateView 中赋值），
 * 以及 IBaseView 要求的提示、加载框和是否仍在界面上。提示和加载框交给所在的 Activity。
 */
public abstract class BaseFragment extends Fragment {

    /** onCreateView 中创建的根 View */
    protected View mView;

    /** register() 注册的网络广播 */
    private BroadcastReceiver mNetworkReceiver;

    /**
     * 全局依赖组件，界面的 Dagger 组件以它为依赖
     */
    public AppComponent getAppComponent() {
        return Application.getAppComponent();
    }

    public void toast(int resId) {
        // getString needs an attached context, so without one the message is dropped.
        if (getContext() != null) {
            toast(getString(resId));
        }
    }

    public void toast(String message) {
        FragmentActivity activity = getActivity();
        if (activity instanceof LibBaseActivity) {
            ((LibBaseActivity) activity).toast(message);
        } else if (activity != null) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showLoadingView(boolean cancelable) {
        if (getActivity() instanceof LibBaseActivity) {
            ((LibBaseActivity) getActivity()).showLoadingView(cancelable);
        }
    }

    public void hideLoadingView() {
        if (getActivity() instanceof LibBaseActivity) {
            ((LibBaseActivity) getActivity()).hideLoadingView();
        }
    }

    /**
     * @return 仍添加在 Activity 上且 Activity 未结束时为 true，Presenter 据此决定是否更新界面
     */
    public boolean isActive() {
        // getActivity is checked for null before isFinishing is called on it.
        return isAdded() && !isDetached() && getActivity() != null && !getActivity().isFinishing();
    }

    public void visible(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void invisible(View... views) {
        for (View view : views) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    public void gone(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 注册监听网络：网络连上发 NetworkEvent(1)，断开发 NetworkEvent(2)，与 MainActivity 相同
     */
    public void register() {
        mNetworkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // No active network gives null, which posts 2.
                NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                EventBus.getDefault().post(new NetworkEvent(info != null && info.isAvailable() ? 1 : 2));
            }
        };
        // requireActivity throws IllegalStateException when detached, so this must run while the
        // fragment is attached.
        requireActivity().registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void unregister() {
        // Skipped when nothing is registered or the host is gone; resetting to null makes a second
        // call harmless.
        if (mNetworkReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(mNetworkReceiver);
            mNetworkReceiver = null;
        }
    }
}
