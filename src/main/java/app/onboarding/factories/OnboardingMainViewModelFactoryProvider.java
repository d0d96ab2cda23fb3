/*
 * Static helper that asks the onboarding main module for the view model factory, combining the
 * interactor, state holder and analytics listener it is given, and throws NullPointerException if
 * the module returns null.
 */
package app.onboarding.factories;

import analytics4.AnalyticsListener;

import dagger.internal.Preconditions;

import onboarding.main.OnboardingMainInteractor;
import onboarding.main.OnboardingMainStateHolder;

import ru.quasano.money.onboarding.di.modules.OnboardingMainModule;
import ru.quasano.money.onboarding.main.OnboardingMainViewModelFactory;

public final class OnboardingMainViewModelFactoryProvider {
    public static OnboardingMainViewModelFactory provideViewModelFactory(
            OnboardingMainModule module,
            OnboardingMainInteractor interactor,
            OnboardingMainStateHolder presenter,
            AnalyticsListener analyticsInteractor
    ) {
        return Preconditions.checkNotNullFromProvides(module.provideViewModelFactory(interactor, presenter, analyticsInteractor));
    }
}
