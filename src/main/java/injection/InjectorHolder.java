package injection;

import androidx.annotation.NonNull;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * Implemented by the application to hand out the {@link AndroidInjector} of its graph; it is the graph's
 * {@link HasAndroidInjector}, which dagger.android's AndroidInjection and AndroidSupportInjection look up.
 */
public interface InjectorHolder extends HasAndroidInjector {

    /**
     * Returns the {@link AndroidInjector} that injects the app's activities and other framework
     * classes.
     */
    @NonNull
    AndroidInjector<Object> getAndroidInjector();

    @Override
    default AndroidInjector<Object> androidInjector() {
        return getAndroidInjector();
    }
}
