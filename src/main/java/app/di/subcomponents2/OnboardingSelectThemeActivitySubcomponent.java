/*
 * Dagger Android injector for OnboardingSelectThemeActivity; its nested Builder is the
 * AndroidInjector.Factory that produces the injector.
 */
package app.di.subcomponents2;

import dagger.android.AndroidInjector;

import ru.quasano.money.view.onboarding.OnboardingSelectThemeActivity;

public interface OnboardingSelectThemeActivitySubcomponent extends AndroidInjector<OnboardingSelectThemeActivity> {

    interface Builder extends AndroidInjector.Factory<OnboardingSelectThemeActivity> {
    }
}
