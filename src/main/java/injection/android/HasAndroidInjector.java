package injection.android;

import dagger.android.AndroidInjector;

/** Implemented by the application to provide an {@link AndroidInjector} for framework classes. */
public interface HasAndroidInjector {

    /**
     * Returns the {@link AndroidInjector} used to inject objects.
     */
    AndroidInjector<Object> androidInjector();
}
