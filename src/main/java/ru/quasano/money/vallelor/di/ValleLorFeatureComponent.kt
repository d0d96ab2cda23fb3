/*
 * Dagger component for the feature: built from ValleLorDependencies, it exposes ValleLorComponent
 * to outside code and injects the full-screen activity and manager fragment.
 */
package ru.quasano.money.vallelor.di

import dagger.Component
import app.marketing.ValleLorComponent
import app.marketing.ValleLorDependencies
import ru.quasano.money.vallelor.fullscreen.view.ValleLorFullScreenActivity
import ru.quasano.money.vallelor.integration.ValleLorManagerFragment

/**
 * Main entry point dagger component of the feature.
 **/
@ValleLorScope
@Component(dependencies = [ValleLorDependencies::class])
internal interface ValleLorFeatureComponent : ValleLorComponent {

    fun injectFullScreenActivity(activity: ValleLorFullScreenActivity)

    fun injectManagerFragment(fragment: ValleLorManagerFragment)

    companion object {

        // Each call builds a new component from the Dagger-generated builder.
        fun create(dependencies: ValleLorDependencies): ValleLorFeatureComponent {
            return DaggerValleLorComponent.builder()
                    .dependencies(dependencies)
                    .build()
        }
    }
}
