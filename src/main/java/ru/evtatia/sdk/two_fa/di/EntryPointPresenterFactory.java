/*
 * Gets an EntryPointInteractor from the module for a given AuthRepository; TwoFaComponent calls it
 * with a new repository each time, and a null result throws.
 */
package ru.evtatia.sdk.two_fa.di;

import dagger.internal.Preconditions;
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointInteractor;
import ru.evtatia.sdk.two_fa.repository.AuthRepository;

public final class EntryPointPresenterFactory {
  public static EntryPointInteractor provideEntryPointInteractor(TwoFaModule module,
      AuthRepository authRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideEntryPointInteractor(authRepository));
  }
}
