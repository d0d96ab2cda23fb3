/*
 * Declares the settings component as a MenuComponent and builds it through the
 * SettingsApiComponent builder, passing the given ApiComponent as its dependencies.
 */
package ru.quasano.money.settings_api.di

import app.shopping.holder.ApiComponent
import app.shopping.holder.MenuComponent

interface SettingsComponent : MenuComponent {

    companion object Factory {
        fun create(settingsApiFeatureDependencies: ApiComponent): SettingsComponent {
            return SettingsApiComponent.builder()
                .dependencies(settingsApiFeatureDependencies)
                .build()
        }
    }
}
