/*
 * Supplies the AuthRepository that TwoFaComponent builds around a fresh Class2faApi for every
 * interactor it hands out.
 */
package ru.evtatia.sdk.two_fa.di;

import dagger.internal.Preconditions;
import ru.evtatia.sdk.authenticator_mobile_api_specification.api.Class2faApi;
import ru.evtatia.sdk.two_fa.repository.AuthRepository;

public final class TwoFaRepositoryFactory {
  /**
   * Delegates to the module; a null result throws.
   */
  public static AuthRepository provideRepository(TwoFaModule module, Class2faApi api) {
    return Preconditions.checkNotNullFromProvides(module.provideAuthenticatorRepository(api));
  }
}
