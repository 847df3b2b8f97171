/*
 * Supplies the retry policy for an RxJava 1 retryWhen: each upstream error becomes either a 500 ms
 * timer, which resubscribes, or a terminal error. Unknown-host errors fail at once; otherwise the
 * third counted error ends the stream, so at most two retries happen.
 */
package com.ellaria.gechuan.driver.util;

import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

public class TryWhenTransaction implements Func1<Observable<? extends Throwable>, Observable<?>> {

    private int retryCount = 0;
    private long mInterval;
    private static final String TAG = "TokenAdvancedFragmenr";

    @Override
    public Observable<?> call(Observable<? extends Throwable> observable) {


        return observable.flatMap(throwable -> {
            if (throwable instanceof UnknownHostException) {
                return Observable.error(throwable);
            }

            // The count lives on the instance and is never reset, so reusing one instance across
            // subscriptions keeps counting.
            if (++retryCount < 3) {
                return Observable.timer(500, TimeUnit.MILLISECONDS);
            }
            return Observable.error(new IllegalArgumentException("超过最大次数"));
        });
    }
}
