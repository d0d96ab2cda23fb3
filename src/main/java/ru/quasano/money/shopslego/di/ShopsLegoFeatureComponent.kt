/*
 * Declares the Dagger component for the shops screens: it draws everything from one
 * ShopsDependencies object, fills the two fragments and the activity, and also acts as a
 * ShopsScreenFactory.
 */
package ru.quasano.money.shopslego.di

import dagger.Component
import di.shopslego.ShopsDependencies
import di.shopslego.ShopsScreenFactory
import ru.quasano.money.shopslego.allShops.presentation.AllShopsActivity
import ru.quasano.money.shopslego.allShops.presentation.AllShopsFragment
import ru.quasano.money.shopslego.mainScreenShops.presentation.ShopsLegoFragment

@Component(dependencies = [ShopsDependencies::class])
interface ShopsLegoFeatureComponent : ShopsScreenFactory {

    /**
     * Fields of the fragment are filled only when this runs, so call it before they are read.
     */
    fun injectShopsLegoFragment(fragment: ShopsLegoFragment)

    fun injectAllShopsFragment(fragment: AllShopsFragment)

    fun injectAllShopsActivity(activity: AllShopsActivity)

    companion object {
        fun createComponent(shopsLegoFeatureDependencies: ShopsDependencies): ShopsLegoFeatureComponent {
            return DaggerShopsLegoComponent.builder()
                .dependencies(shopsLegoFeatureDependencies)
                .build()
        }
    }
}
