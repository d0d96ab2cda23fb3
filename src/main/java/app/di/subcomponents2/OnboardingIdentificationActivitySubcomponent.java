/*
 * Dagger Android injector for OnboardingIdentificationActivity; its nested Builder is the
 * AndroidInjector.Factory that Dagger uses to create the injector.
 */
package app.di.subcomponents2;

import dagger.android.AndroidInjector;

import ru.quasano.money.view.onboarding.OnboardingIdentificationActivity;

public interface OnboardingIdentificationActivitySubcomponent extends AndroidInjector<OnboardingIdentificationActivity> {

    interface Builder extends AndroidInjector.Factory<OnboardingIdentificationActivity> {
    }
}
