/*
 * Supplies EntryPointViewModelFactory by passing a StartupInteractor from interactorProvider to
 * EntryPointModule.provideEntryPointViewModelFactory. get() resolves the interactor first and then
 * calls the static method, whose null check throws NullPointerException on a null module result.
 * Unlike most factories in this package it has no static create() method, so callers use the
 * constructor.
 */
package app.di4;

import app.startup.StartupInteractor;
import ru.quasano.money.entryPoint.impl.EntryPointViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EntryPointViewModelFactoryFactory implements Factory<EntryPointViewModelFactory> {
    private final EntryPointModule module;
    private final Provider<StartupInteractor> interactorProvider;

    public EntryPointViewModelFactoryFactory(EntryPointModule module, Provider<StartupInteractor> interactorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }

    public static EntryPointViewModelFactory provideEntryPointViewModelFactory(
            EntryPointModule module,
            StartupInteractor interactor) {
        return Preconditions.checkNotNullFromProvides(module.provideEntryPointViewModelFactory(interactor));
    }

    @Override
    public EntryPointViewModelFactory get() {
        // interactorProvider is queried on each call, and the factory keeps no instance of its
        // own.
        return provideEntryPointViewModelFactory(module, interactorProvider.get());
    }
}
