/*
 * Dagger factory for the onboarding state holder, which needs only the main module. get()
 * delegates to the static provideStateRepository each time, so the module is asked afresh on every
 * call and a null answer raises NullPointerException.
 */
package app.onboarding.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import onboarding.main.OnboardingMainStateHolder;

import ru.quasano.money.onboarding.di.modules.OnboardingMainModule;

public final class OnboardingPresenterFactory implements Factory<OnboardingMainStateHolder> {

    private final OnboardingMainModule module;

    public OnboardingPresenterFactory(OnboardingMainModule module) {
        this.module = module;
    }

    @Override
    public OnboardingMainStateHolder get() {
        return provideStateRepository(module);
    }

    public static OnboardingPresenterFactory create(OnboardingMainModule module) {
        return new OnboardingPresenterFactory(module);
    }

    public static OnboardingMainStateHolder provideStateRepository(OnboardingMainModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideStateRepository());
    }
}
