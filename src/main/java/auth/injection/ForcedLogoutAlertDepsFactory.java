/*
 * Builds a ForcedLogoutAlertInteractor from an AccountRepository by calling
 * ForcedLogoutAlertModule's provideForcedLogoutInteractor. Every get takes a repository from the
 * stored provider and passes it, with the stored module, to the static method, which throws if the
 * module returns null. Nothing is cached, so a second get makes a second module call.
 */
package auth.injection;

import account2.AccountRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.logout2.ForcedLogoutAlertInteractor;
import ru.quasano.money.auth.di.ForcedLogoutAlertModule;

public final class ForcedLogoutAlertDepsFactory implements Factory<ForcedLogoutAlertInteractor> {
  private final ForcedLogoutAlertModule module;

  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Stores both arguments without checks; a null module or provider surfaces as an exception only
   * on get.
   */
  public ForcedLogoutAlertDepsFactory(ForcedLogoutAlertModule module,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.module = module;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  public static ForcedLogoutAlertDepsFactory create(ForcedLogoutAlertModule module,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new ForcedLogoutAlertDepsFactory(
        module,
        accountRepositoryProvider);
  }

  public static ForcedLogoutAlertInteractor provideForcedLogoutInteractor(ForcedLogoutAlertModule module,
      AccountRepository accountRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideForcedLogoutInteractor(accountRepository));
  }

  @Override
  public ForcedLogoutAlertInteractor get() {
    return provideForcedLogoutInteractor(module, accountRepositoryProvider.get());
  }
}
