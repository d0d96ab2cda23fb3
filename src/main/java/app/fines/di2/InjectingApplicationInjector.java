/*
 * Static helpers that set an InjectingApplication's package-private injector fields and mark it
 * injected. inject must have run by the time component.inject returns, or ensureInjected throws.
 */
package app.fines.di2;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class InjectingApplicationInjector {


    public static void setAndroidInjector(InjectingApplication instance, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        instance.androidInjector = dispatchingAndroidInjector;
    }

    public static void setFragmentInjector(InjectingApplication instance, DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
        instance.fragmentInjector = dispatchingAndroidInjector;
    }

    public static void inject(InjectingApplication instance) {
        instance.markInjected();
    }
}
