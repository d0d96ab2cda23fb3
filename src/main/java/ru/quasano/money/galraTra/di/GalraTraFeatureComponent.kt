package ru.quasano.money.galraTra.di

import ru.quasano.money.galraTra.csi.presentation.CsiFragment
import ru.quasano.money.galraTra.nps.presentation.NpsFragment
import app.di2.CommonDependencies
import app.di2.FeatureComponent

interface GalraTraFeatureComponent : FeatureComponent {

    /**
     * Fragments are injected through these members, so each fragment must call its method before
     * using injected fields.
     */
    fun injectNps(npsFragment: NpsFragment)
    fun injectCsi(csiFragment: CsiFragment)

    companion object Factory {
        // The generated Dagger builder (GalraTraComponent) needs the common dependencies; build fails if dependencies
        // are not set.
        fun createComponent(galraTraFeatureDependencies: CommonDependencies): GalraTraFeatureComponent {
            return GalraTraComponent.builder()
                .dependencies(galraTraFeatureDependencies)
                .build()
        }
    }
}
