/*
 * Dagger Android injector for OnboardingMainMenuButtonsActivity; its nested Builder is the
 * AndroidInjector.Factory that Dagger uses to create the injector.
 */
package app.di.subcomponents2;

import dagger.android.AndroidInjector;

import ru.quasano.money.view.onboarding.OnboardingMainMenuButtonsActivity;

public interface OnboardingMainMenuButtonsActivitySubcomponent extends AndroidInjector<OnboardingMainMenuButtonsActivity> {

    interface Builder extends AndroidInjector.Factory<OnboardingMainMenuButtonsActivity> {
    }
}
