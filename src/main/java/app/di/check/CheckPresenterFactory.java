/*
 * Supplies CheckPresenter instances for injection. The factory itself is a lazily created single
 * instance, and each get call builds a new presenter with no dependencies.
 */
package app.di.check;

import dagger.internal.Factory;

import ru.quasano.sdk.fines.presentation.history.check.CheckPresenter;

public final class CheckPresenterFactory implements Factory<CheckPresenter> {

    public static CheckPresenterFactory getInstance() {
        return Holder.getInstance();
    }

    public static CheckPresenter createPresenter() {
        return new CheckPresenter();
    }

    @Override
    public CheckPresenter get() {
        return createPresenter();
    }

    /**
     * Loaded only when getInstance first runs, so INSTANCE is created once, on first use.
     */
    private static final class Holder {
        private static final CheckPresenterFactory INSTANCE = new CheckPresenterFactory();

        static CheckPresenterFactory getInstance() {
            return Holder.INSTANCE;
        }
    }

}
