/*
 * Subclasses add each request's Subscription to mSubscriptions while the view is shown. The
 * showNetworkError overloads all lead to the four-argument form, and only the forms given a
 * UserRepository can log out on an invalid token.
 */
package com.ellaria.gechuan.driver.common;

import android.text.TextUtils;

import com.socks.library.KLog;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.i.IBasePresenter;
import com.ellaria.gechuan.driver.common.i.IBaseView;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.network.RequestError;
import com.ellaria.gechuan.utils.ToastUtil;

import rx.subscriptions.CompositeSubscription;

/**
 * Presenter 的基类：界面可见期间的请求放进 {@link #mSubscriptions}，界面离开（unsubscribe）时一并取消；
 * {@link #mFirstSubscribe} 在第一次 unsubscribe 之前为 true，子类据此区分首次进入和返回界面；
 * 请求失败统一由 showNetworkError 提示。
 */
public abstract class BasePresenter implements IBasePresenter {

    protected final CompositeSubscription mSubscriptions = new CompositeSubscription();

    /** 界面第一次显示期间为 true，第一次 unsubscribe 之后为 false */
    protected boolean mFirstSubscribe = true;

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        // Once false it never returns to true for this presenter.
        mFirstSubscribe = false;
        // clear cancels the held requests but keeps the CompositeSubscription usable for the next
        // subscribe, unlike unsubscribe on it.
        mSubscriptions.clear();
    }

    /**
     * 不经界面的全局提示（输入检查等）
     */
    protected void toast(String message) {
        ToastUtil.getInstance().toast(message);
    }

    protected void toast(int resId) {
        // Resolves through the application context, so it works without any view.
        toast(Application.getContext().getString(resId));
    }

    protected void showNetworkError(Throwable e, IBaseView view, UserRepository userRepository) {
        showNetworkError(e, R.string.network_error, view, userRepository);
    }

    protected void showNetworkError(Throwable e, int resId, IBaseView view) {
        showNetworkError(e, resId, view, null);
    }

    /**
     * 请求失败的提示：服务端的失败结果（{@link RequestError}）显示服务端的说明，其他错误（连接失败、超时、
     * 应答无法解析）显示 resId。登录已失效时清除本地登录信息。不看 isActive()：多数界面照原样返回 false，
     * 界面已不在时由 view.toast 自己跳过。
     */
    protected void showNetworkError(Throwable e, int resId, IBaseView view, UserRepository userRepository) {
        KLog.e(e);
        if (e instanceof RequestError) {
            RequestError error = (RequestError) e;
            // Logout happens even when view is null, since this runs before the view check.
            if (error.getErrCode() == RequestError.TOKEN_INVALID && userRepository != null) {
                userRepository.logout();
            }
        }
        if (view == null) {
            return;
        }
        // An empty server message falls back to resId.
        if (e instanceof RequestError && !TextUtils.isEmpty(e.getMessage())) {
            view.toast(e.getMessage());
        } else {
            view.toast(resId);
        }
    }
}
