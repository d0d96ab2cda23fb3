package ru.evtatia.sdk.two_fa.di;

import e5.c_2;
import e5.f_2;
import ru.evtatia.sdk.two_fa.repository.AuthRepository;
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmInteractor;

public final class SmsConfirmPresenterFactory implements c_2<SmsConfirmInteractor> {
  /**
   * Builds the SMS-confirmation interactor on top of the given repository via the module.
   */
  public static SmsConfirmInteractor provideSmsConfirmPresenter(TwoFaModule module,
      AuthRepository authRepository) {
    return f_2.f(module.provideSmsConfirmInteractor(authRepository));
  }
}
