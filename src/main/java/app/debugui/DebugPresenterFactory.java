/*
 * Dagger factory for DebugPresenter. create returns one shared factory, while get and newInstance
 * each build a new presenter.
 */
package app.debugui;

import dagger.internal.Factory;

import ru.quasano.sdk.fines.presentation.debug.DebugPresenter;

public final class DebugPresenterFactory implements Factory<DebugPresenter> {

    public static DebugPresenterFactory create() {
        return InstanceHolder.getInstance();
    }

    public static DebugPresenter newInstance() {
        return new DebugPresenter();
    }

    @Override
    public DebugPresenter get() {
        return newInstance();
    }

    /**
     * The JVM initializes this nested class on first use, which creates the single factory lazily.
     */
    private static final class InstanceHolder {

        private static final DebugPresenterFactory instance = new DebugPresenterFactory();

        static DebugPresenterFactory getInstance() {
            return instance;
        }
    }

}
