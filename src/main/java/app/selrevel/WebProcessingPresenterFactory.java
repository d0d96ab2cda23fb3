/*
 * Dagger factory for WebProcessingPresenter. create returns one shared factory, while get and
 * newInstance each build a new presenter on every call.
 */
package app.selrevel;

import dagger.internal.Factory;

import ru.quasano.sdk.fines.presentation.webprocessing.WebProcessingPresenter;

public final class WebProcessingPresenterFactory implements Factory<WebProcessingPresenter> {

    public static WebProcessingPresenterFactory create() {
        return InstanceHolder.getInstance();
    }

    public static WebProcessingPresenter newInstance() {
        return new WebProcessingPresenter();
    }

    @Override
    public WebProcessingPresenter get() {
        return newInstance();
    }

    /**
     * The JVM initializes this nested class on first use, which creates the single factory lazily,
     * once.
     */
    private static final class InstanceHolder {

        private static final WebProcessingPresenterFactory instance =
                new WebProcessingPresenterFactory();

        static WebProcessingPresenterFactory getInstance() {
            return instance;
        }
    }

}
