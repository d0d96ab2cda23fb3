/*
 * A Dagger factory that returns a new OnAuthActivityPresenter on each get, while create hands back
 * one shared factory.
 */
package payment;

import dagger.internal.Factory;

import ru.quasano.sdk.fines.presentation.activities.OnAuthActivityPresenter;

public final class OnAuthActivityPresenterFactory implements Factory<OnAuthActivityPresenter> {

    public static OnAuthActivityPresenterFactory create() {
        return SingletonHolder.INSTANCE;
    }

    public static OnAuthActivityPresenter provideOnAuthActivityPresenter() {
        return new OnAuthActivityPresenter();
    }

    @Override
    public OnAuthActivityPresenter get() {
        return provideOnAuthActivityPresenter();
    }

    /**
     * The holder class is initialized only on first access to INSTANCE, and the JVM runs that
     * initialization once.
     */
    private static final class SingletonHolder {

        private static final OnAuthActivityPresenterFactory INSTANCE =
                new OnAuthActivityPresenterFactory();
    }
}
