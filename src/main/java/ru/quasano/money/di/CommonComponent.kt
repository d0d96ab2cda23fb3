package ru.quasano.money.di

import dagger.Component
import app.di4.AppComponent
import features.CommonFeatureDependencies

@Component(
    dependencies = [CommonFeatureDependencies::class],
)
/**
 * Extends AppComponent, so its provisions must be satisfiable from the common feature dependencies
 * alone.
 */
interface CommonComponent: AppComponent {

    companion object {
        fun create(
            commonFeatureDependencies: CommonFeatureDependencies
        ): CommonComponent {
            return DaggerCommonComponent.builder()
                .commonFeatureDependencies(commonFeatureDependencies)
                .build()
        }
    }
}
