/*
 * Provides a transformer, applied with compose, that subscribes on the io scheduler and delivers
 * results on the Android main thread.
 */
package com.ellaria.gechuan.utils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * RxJava 线程切换：在 io 线程订阅（发请求、读写），在主线程接收结果。
 */
public class RxUtil {

    private RxUtil() {
    }

    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
