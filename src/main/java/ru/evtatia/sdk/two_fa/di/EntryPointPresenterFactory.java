package ru.evtatia.sdk.two_fa.di;

import e5.c_2;
import e5.f_2;
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointInteractor;
import ru.evtatia.sdk.two_fa.repository.AuthRepository;

public final class EntryPointPresenterFactory implements c_2<EntryPointInteractor> {
  /**
   * Builds the entry-point interactor on top of the given repository via the module.
   */
  public static EntryPointInteractor provideEntryPointPresenter(TwoFaModule module,
      AuthRepository authRepository) {
    return f_2.f(module.provideEntryPointInteractor(authRepository));
  }
}
