/*
 * Builds UnAuthMigrationInteractorImpl for Dagger from a BankCardRepository and SdkPreferences.
 * create() wraps the two providers in a factory, get() resolves them and hands the values to
 * newInstance(), and newInstance() alone calls the interactor's constructor.
 */
package unauthmigration;

import app.checkout.SdkPreferences;

import bankcards.BankCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.quasano.sdk.fines.domain.migration.savedcards.UnAuthMigrationInteractorImpl;

/**
 * {@link UnAuthMigrationInteractorImpl} factory; each get() builds a new interactor from the
 * current saved cards repository and preferences.
 */
public final class UnAuthMigrationInteractorImplFactory implements Factory<UnAuthMigrationInteractorImpl> {
  private final Provider<BankCardRepository> repositoryProvider;

  private final Provider<SdkPreferences> storageProvider;

  public UnAuthMigrationInteractorImplFactory(Provider<BankCardRepository> repositoryProvider,
      Provider<SdkPreferences> storageProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public UnAuthMigrationInteractorImpl get() {
    // Both providers are asked on each call, so whether two interactors share a repository or
    // preferences object depends on how those providers are scoped.
    return newInstance(repositoryProvider.get(), storageProvider.get());
  }

  public static UnAuthMigrationInteractorImplFactory create(
      Provider<BankCardRepository> repositoryProvider, Provider<SdkPreferences> storageProvider) {
    return new UnAuthMigrationInteractorImplFactory(repositoryProvider, storageProvider);
  }

  /**
   * Usable without providers when the dependencies are already at hand.
   */
  public static UnAuthMigrationInteractorImpl newInstance(BankCardRepository repository,
      SdkPreferences storage) {
    return new UnAuthMigrationInteractorImpl(repository, storage);
  }
}
