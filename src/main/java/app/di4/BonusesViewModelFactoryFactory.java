/*
 * Supplies a BonusesViewModelFactory by passing a ProfileLoader to
 * BonusesModule.provideBonusesViewModelFactory. The static method lets callers that already hold a
 * ProfileLoader build the value without a Provider.
 */
package app.di4;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import profile.ProfileLoader;
import ru.quasano.money.zalbeVel.bonuses.impl.BonusesViewModelFactory;

public final class BonusesViewModelFactoryFactory implements Factory<BonusesViewModelFactory>{
  private final BonusesModule module;

  private final Provider<ProfileLoader> profileLoaderProvider;

  public BonusesViewModelFactoryFactory(BonusesModule module, Provider<ProfileLoader> profileLoaderProvider) {
    this.module = module;
    this.profileLoaderProvider = profileLoaderProvider;
  }

  @Override
  public BonusesViewModelFactory get() {
    // A ProfileLoader is requested from its provider on every get, and the result is not stored.
    return provideBonusesViewModelFactory(module, profileLoaderProvider.get());
  }

  public static BonusesViewModelFactoryFactory create(BonusesModule module, Provider<ProfileLoader> profileLoaderProvider) {
    return new BonusesViewModelFactoryFactory(module, profileLoaderProvider);
  }

public static BonusesViewModelFactory provideBonusesViewModelFactory(BonusesModule module,ProfileLoader profileLoader){
// A null from the module throws a NullPointerException.
return Preconditions.checkNotNullFromProvides(module.provideBonusesViewModelFactory(profileLoader));}

}
