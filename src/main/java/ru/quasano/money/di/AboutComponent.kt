/*
 * Dagger component that injects the about screen's fragment and activity, built by create from an
 * AppDataProvider that supplies their dependencies.
 */
package ru.quasano.money.di

import dagger.Component
import app.di4.AppDataProvider
import ru.quasano.money.AboutActivity
import ru.quasano.money.AboutFragment

@Component(dependencies = [AppDataProvider::class])
interface AboutComponent {

    companion object {
        fun create(aboutFeatureDependencies: AppDataProvider): AboutComponent {
            return DaggerAboutComponent.builder()
                .appDataProvider(aboutFeatureDependencies)
                .build()
        }
    }

    /**
     * Call before the fragment uses its injected members.
     */
    fun injectFragment(fragment: AboutFragment)
    fun injectActivity(activity: AboutActivity)
}
