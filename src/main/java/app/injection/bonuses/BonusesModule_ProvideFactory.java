package app.injection.bonuses;

import e5.c_2;
import e5.f_2;

import g6.a_2;

import wallet.api.services.ProfileRepository;

import wallet.points.ActionSource;

import ru.quasano.money.bonuses.di.BonusesModule;

/**
 * Supplies an ActionSource from BonusesModule, reading a ProfileRepository from its provider on
 * each request.
 */
public final class BonusesModule_ProvideFactory implements c_2<ActionSource> {
    private final BonusesModule module;
    private final a_2<ProfileRepository> profileRepositoryProvider;

    public BonusesModule_ProvideFactory(BonusesModule bonusesModule, a_2<ProfileRepository> provider) {
        this.module = bonusesModule;
        this.profileRepositoryProvider = provider;
    }

    /**
     * Static entry point; it only wraps the module and provider in a new factory.
     */
    public static BonusesModule_ProvideFactory create(BonusesModule bonusesModule, a_2<ProfileRepository> provider) {
        return new BonusesModule_ProvideFactory(bonusesModule, provider);
    }

    @Override
    public ActionSource get() {
        // A ProfileRepository is fetched from the provider on every get call, not cached here.
        return provide(this.module, this.profileRepositoryProvider.get());
    }

    /**
     * Builds the interactor without a factory instance, so it can be called directly with ready
     * dependencies.
     */
    public static ActionSource provide(BonusesModule bonusesModule, ProfileRepository profileRepository) {
        return f_2.f(bonusesModule.createInteractor(profileRepository));
    }
}
