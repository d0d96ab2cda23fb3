package app.fines.di2;

import retrofit2.CallAdapter;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Gives the Retrofit services of the fines module their call adapter: the RxJava one, so that
 * service methods return {@code rx.Single}, {@code rx.Observable} or {@code rx.Completable}.
 */
public final class CallAdapterFactoryProvider {

    public static CallAdapter.Factory create() {
        return RxJavaCallAdapterFactory.create();
    }
}
