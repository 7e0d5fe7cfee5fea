/*
 * Callback for a subscriber's results: each value, completion, or an error.
 */
package mivador.teward.netdata.retrofit;

/**
 * 回调，需要实现要自己去写
 * @param <T>
 */
public interface SubscriberOnNextListener<T> {

    void onNext(T t);
    void onCompleted();
    void onError(Throwable e);
}
