/*
 * Builds a ProfileLoader from a ProfileRepository through BonusesModule.provideBonusesInteractor.
 * Only the static method works, and a null result from the module throws a NullPointerException.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import profile.ProfileLoader;
import wallet.api.services.ProfileRepository;

public final class ProfileLoaderFactory implements Factory<ProfileLoader> {
  // Provision goes through the static method only.
  @Override
  public ProfileLoader get() {
    throw new UnsupportedOperationException();
  }

  public static ProfileLoader provideBonusesInteractor(BonusesModule instance,
      ProfileRepository profileRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideBonusesInteractor(profileRepository));
  }
}
