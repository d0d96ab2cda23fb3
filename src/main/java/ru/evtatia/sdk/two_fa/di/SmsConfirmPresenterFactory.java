/*
 * Gets an SmsConfirmInteractor from the module for a given AuthRepository; TwoFaComponent passes a
 * new repository on each call, and a null result throws.
 */
package ru.evtatia.sdk.two_fa.di;

import dagger.internal.Preconditions;
import ru.evtatia.sdk.two_fa.repository.AuthRepository;
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmInteractor;

public final class SmsConfirmPresenterFactory {
  public static SmsConfirmInteractor provideSmsConfirmInteractor(TwoFaModule module,
      AuthRepository authRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideSmsConfirmInteractor(authRepository));
  }
}
