/*
 * Builds the banks feature component through DaggerBanksComponent's builder, passing the given
 * ContextHolder in as its context module.
 */
package ru.quasano.money.banks.di

import app.context.factory.ComponentProvider
import app.context.factory.ContextHolder

interface BanksFeatureComponent : ComponentProvider {
    companion object BanksFeatureComponentFactory {
        fun create(banksFeatureDependencies: ContextHolder): BanksFeatureComponent {
            return DaggerBanksComponent
                .builder()
                .setContextModule(banksFeatureDependencies)
                .build()
        }
    }
}
