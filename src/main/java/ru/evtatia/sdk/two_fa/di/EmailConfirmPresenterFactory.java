/*
 * Gets an EmailConfirmInteractor from the module for a given AuthRepository; TwoFaComponent calls
 * it with a freshly built repository, and a null result throws.
 */
package ru.evtatia.sdk.two_fa.di;

import dagger.internal.Preconditions;
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl.EmailConfirmInteractor;
import ru.evtatia.sdk.two_fa.repository.AuthRepository;

public final class EmailConfirmPresenterFactory {
  public static EmailConfirmInteractor provideEmailConfirmInteractor(TwoFaModule module,
      AuthRepository authRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideEmailConfirmInteractor(authRepository));
  }
}
