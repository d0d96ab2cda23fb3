/*
 * Supplies a RegistrationV2Repository to Dagger by delegating to
 * AccountApiModule.registrationV2Repository, with the API and a Lazy Config taken from the two
 * providers. The static create builds the factory. The static registrationV2Repository lets
 * callers run the module method directly, with the same null check applied.
 */
package ru.evtatia.sdk.auth.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Lazy;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.api.registrationV2.RegistrationV2Repository;
import ru.evtatia.sdk.user_auth_center_mobile_service.api.RegistrationV2Api;

public final class AccountApiModule_RegistrationV2RepositoryFactory implements Factory<RegistrationV2Repository> {
  private final AccountApiModule module;

  private final Provider<RegistrationV2Api> apiProvider;

  private final Provider<Lazy<Config>> configProvider;

  public AccountApiModule_RegistrationV2RepositoryFactory(AccountApiModule module,
      Provider<RegistrationV2Api> apiProvider, Provider<Lazy<Config>> configProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.configProvider = configProvider;
  }

  @Override
  public RegistrationV2Repository get() {
    // Both providers are asked for a value on each call; whether that value is shared depends on
    // how those providers are scoped.
    return registrationV2Repository(module, apiProvider.get(), configProvider.get());
  }

  public static AccountApiModule_RegistrationV2RepositoryFactory create(AccountApiModule module,
      Provider<RegistrationV2Api> apiProvider, Provider<Lazy<Config>> configProvider) {
    return new AccountApiModule_RegistrationV2RepositoryFactory(module, apiProvider, configProvider);
  }

  public static RegistrationV2Repository registrationV2Repository(AccountApiModule instance,
      RegistrationV2Api api, Lazy<Config> config) {
    // checkNotNullFromProvides throws if the module method returns null, so a null repository
    // never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.registrationV2Repository(api, config));
  }
}
