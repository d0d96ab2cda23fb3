/*
 * Builds the entry-point chain on each injection: an AbTestingRepository goes into
 * EntryPointInteractorImpl, exposed as StartupInteractor, which then feeds
 * EntryPointViewModelFactory. Both bindings are unscoped, so every factory gets a fresh
 * interactor.
 */
package app.di4

import abtesting.AbTestingRepository
import app.startup.StartupInteractor
import dagger.Module
import dagger.Provides
import ru.quasano.money.entryPoint.impl.EntryPointInteractorImpl
import ru.quasano.money.entryPoint.impl.EntryPointViewModelFactory

@Module
internal class EntryPointModule {
    @Provides
    fun provideEntryPointInteractor(
        abTestingRepository: AbTestingRepository
    ): StartupInteractor = EntryPointInteractorImpl(
        abTestingRepository
    )

    @Provides
    fun provideEntryPointViewModelFactory(
        interactor: StartupInteractor
    ): EntryPointViewModelFactory = EntryPointViewModelFactory(
        interactor
    )
}
