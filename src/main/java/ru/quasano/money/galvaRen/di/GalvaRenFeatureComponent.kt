package ru.quasano.money.galvaRen.di

import app.results.di.ErrorMessageRepositoryProvider
import app.results.di.GalvaRenFragmentFactoryProvider
import ru.quasano.money.galvaRen.presentation.GalvaRenFragment

interface GalvaRenFeatureComponent : GalvaRenFragmentFactoryProvider {

    /**
     * Fills the fragment's injected fields from this component.
     */
    fun inject(fragment: GalvaRenFragment)

    companion object {
        // Called by GalvaRenFeatureComponentHolder's delegate with the provider from
        // initDependencies; the Dagger component is built from that single dependency.
        fun createComponent(
            galvaRenFeatureDependencies: ErrorMessageRepositoryProvider
        ): GalvaRenFeatureComponent {
            return DaggerGalvaRenComponent.builder()
                .dependencies(galvaRenFeatureDependencies)
                .build()
        }
    }
}
