/*
 * Static helper that obtains the OnboardingMainProvider from the onboarding main module, failing
 * with NullPointerException if the module returns null.
 */
package app.onboarding.factories;

import app.onboarding.OnboardingMainProvider;

import dagger.internal.Preconditions;

import ru.quasano.money.onboarding.di.modules.OnboardingMainModule;

public final class OnboardingConfigFactory {
    public static OnboardingMainProvider provideIntegrationStore(OnboardingMainModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideIntegrationStore());
    }
}
