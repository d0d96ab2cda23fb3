package ru.quasano.money.di

import dagger.Component
import features.AboutFeatureDependencies
import ru.quasano.money.AboutActivity
import ru.quasano.money.AboutFragment

@Component(dependencies = [AboutFeatureDependencies::class])
interface AboutComponent {

    companion object {
        /**
         * Everything this component provides must come from the given dependencies, since it
         * declares no modules.
         */
        fun create(aboutFeatureDependencies: AboutFeatureDependencies): AboutComponent {
            return DaggerAboutComponent.builder()
                .aboutFeatureDependencies(aboutFeatureDependencies)
                .build()
        }
    }

    /**
     * Fragment and activity are injected from the same component graph.
     */
    fun injectFragment(fragment: AboutFragment)
    fun injectActivity(activity: AboutActivity)
}
