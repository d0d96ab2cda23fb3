/*
 * Gets a PhoneCallInteractor from the module for a given AuthRepository; TwoFaComponent passes a
 * newly built repository, and a null result throws.
 */
package ru.evtatia.sdk.two_fa.di;

import dagger.internal.Preconditions;
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallInteractor;
import ru.evtatia.sdk.two_fa.repository.AuthRepository;

public final class PhoneCallPresenterFactory {
  public static PhoneCallInteractor providePhoneCallInteractor(TwoFaModule module,
      AuthRepository authRepository) {
    return Preconditions.checkNotNullFromProvides(module.providePhoneCallInteractor(authRepository));
  }
}
