package ru.evtatia.sdk.two_fa.di;

import e5.c_2;
import e5.f_2;
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallInteractor;
import ru.evtatia.sdk.two_fa.repository.AuthRepository;

public final class PhoneCallPresenterFactory implements c_2<PhoneCallInteractor> {
  /**
   * Builds the phone-call interactor on top of the given repository via the module.
   */
  public static PhoneCallInteractor providePhoneCallPresenter(TwoFaModule module,
      AuthRepository authRepository) {
    return f_2.f(module.providePhoneCallInteractor(authRepository));
  }
}
