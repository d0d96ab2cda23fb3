package ru.evtatia.sdk.two_fa.di;

import e5.c_2;
import e5.f_2;
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl.EmailConfirmInteractor;
import ru.evtatia.sdk.two_fa.repository.AuthRepository;

public final class EmailConfirmPresenterFactory implements c_2<EmailConfirmInteractor> {
  /**
   * Builds the email-confirmation interactor on top of the given repository via the module.
   */
  public static EmailConfirmInteractor provideEmailConfirmPresenter(TwoFaModule module,
      AuthRepository authRepository) {
    return f_2.f(module.provideEmailConfirmInteractor(authRepository));
  }
}
