/*
 * Dagger factory that supplies the wallet.points ActionSource by passing a ProfileRepository to
 * BonusesModule.createInteractor. The module is held directly, and the repository is fetched from
 * its provider on each get. A null result from the module throws NullPointerException.
 */
package app.injection.bonuses;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import wallet.api.services.ProfileRepository;

import wallet.points.ActionSource;

import ru.quasano.money.bonuses.di.BonusesModule;

public final class BonusesModule_ProvideFactory implements Factory<ActionSource> {
    private final BonusesModule module;
    private final Provider<ProfileRepository> profileRepositoryProvider;

    public BonusesModule_ProvideFactory(BonusesModule bonusesModule, Provider<ProfileRepository> provider) {
        this.module = bonusesModule;
        this.profileRepositoryProvider = provider;
    }

    /**
     * Static creation point equivalent to the constructor, keeping the module and the repository
     * provider in the given order.
     */
    public static BonusesModule_ProvideFactory create(BonusesModule bonusesModule, Provider<ProfileRepository> provider) {
        return new BonusesModule_ProvideFactory(bonusesModule, provider);
    }

    @Override
    public ActionSource get() {
        return provide(this.module, this.profileRepositoryProvider.get());
    }

    public static ActionSource provide(BonusesModule bonusesModule, ProfileRepository profileRepository) {
        return Preconditions.checkNotNullFromProvides(bonusesModule.createInteractor(profileRepository));
    }
}
