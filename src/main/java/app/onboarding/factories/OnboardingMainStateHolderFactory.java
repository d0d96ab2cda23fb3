package app.onboarding.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import onboarding.main.OnboardingMainStateHolder;

import ru.quasano.money.onboarding.di.modules.OnboardingMainModule;

public final class OnboardingMainStateHolderFactory implements Factory<OnboardingMainStateHolder> {

    private final OnboardingMainModule module;

    public OnboardingMainStateHolderFactory(OnboardingMainModule module) {
        this.module = module;
    }

    @Override
    public OnboardingMainStateHolder get() {
        return provideStateRepository(module);
    }

    public static OnboardingMainStateHolderFactory create(OnboardingMainModule module) {
        return new OnboardingMainStateHolderFactory(module);
    }

    public static OnboardingMainStateHolder provideStateRepository(OnboardingMainModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideStateRepository());
    }
}
