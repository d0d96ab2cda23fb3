/*
 * Owns the Dagger component for the fines feature: the constructor builds it from the context and
 * immediately has it inject this object. The two injector fields are package-private so that
 * InjectingApplicationInjector can set them. The injected flag reads inverted: true means
 * injection has not happened yet, and markInjected, called from
 * InjectingApplicationInjector.inject, clears it.
 */
package app.fines.di2;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

public final class InjectingApplication implements HasAndroidInjector, HasFragmentInjector {
    private final Context context;
    private final AndroidInjector<InjectingApplication> component;

    DispatchingAndroidInjector<Object> androidInjector;
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    // Stays true until the component has injected this object.
    private volatile boolean injected = true;

    public InjectingApplication(Context context) {
        this.context = context;
        component = DaggerFinesComponent.builder()
                .setContext(context)
                .create(this);

        injectIfNecessary();
    }

    private void injectIfNecessary() {
        ensureInjected();
    }

    /**
     * Double-checked locking on the volatile flag means that, once an injection succeeds, later
     * calls skip the lock. If component.inject returns without markInjected having run, the flag
     * is still true and an IllegalStateException is thrown.
     */
    private void ensureInjected() {
        if (injected) {
            synchronized(this) {
                if (injected) {
                    component.inject(this);
                    if (this.injected) {
                        throw new IllegalStateException("The AndroidInjector returned from applicationInjector() did not inject the DaggerApplication");
                    }
                }
            }
        }
    }

    /**
     * Casts the stored injector, so the object that DaggerFinesComponent builds must also be a
     * FinesComponent, or this throws ClassCastException.
     */
    public FinesComponent getComponent() {
        return (FinesComponent) component;
    }

    // Injector for arbitrary objects.
    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    @Override
    public DispatchingAndroidInjector<Fragment> getFragmentInjector() {
        return fragmentInjector;
    }

    /**
     * Clearing the flag is what lets ensureInjected return normally.
     */
    void markInjected() {
        injected = false;
    }
}
