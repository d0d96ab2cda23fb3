/*
 * Dagger component built by create from a ComponentDependencies instance, which must provide
 * everything the inherited AppComponent members need.
 */
package ru.quasano.money.di

import dagger.Component
import app.di4.AppComponent
import app.di4.ComponentDependencies

@Component(
    dependencies = [ComponentDependencies::class],
)
interface CommonComponent: AppComponent {

    companion object {
        fun create(
            commonFeatureDependencies: ComponentDependencies
        ): CommonComponent {
            return DaggerCommonComponent.builder()
                .componentDependencies(commonFeatureDependencies)
                .build()
        }
    }
}
