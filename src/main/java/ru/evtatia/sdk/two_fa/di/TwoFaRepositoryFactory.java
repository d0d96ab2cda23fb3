package ru.evtatia.sdk.two_fa.di;

import e5.c_2;
import e5.f_2;
import ru.evtatia.sdk.authenticator_mobile_api_specification.api.Class2faApi;
import ru.evtatia.sdk.two_fa.repository.AuthRepository;

public final class TwoFaRepositoryFactory implements c_2<AuthRepository> {
  /**
   * Delegates to the module; the result passes through f_2.f before it is returned.
   */
  public static AuthRepository provideRepository(TwoFaModule module, Class2faApi api) {
    return f_2.f(module.provideAuthenticatorRepository(api));
  }
}
