package injection;

import androidx.annotation.NonNull;

import dagger.android.AndroidInjector;

/** Implemented by the application to hand out the {@link AndroidInjector} of its graph. */
public interface InjectorHolder {

    /**
     * Returns the {@link AndroidInjector} that injects the app's activities and other framework
     * classes.
     */
    @NonNull
    AndroidInjector<Object> getAndroidInjector();
}
