/*
 * Dagger component for the business card feature: it takes TransferAmountDependencies as its
 * parent, installs BusinessCardModule, and exposes fragment factories through
 * FragmentFactoryProvider.
 */
package ru.quasano.money.business_card.di

import businesscard.FragmentFactoryProvider
import businesscard.TransferAmountDependencies
import dagger.Component
import ru.quasano.money.business_card.BusinessCardActivity
import ru.quasano.money.business_card.BusinessCardFragment

@Component(dependencies = [TransferAmountDependencies::class], modules = [BusinessCardModule::class])
interface BusinessCardFeatureComponent : FragmentFactoryProvider {

    companion object {

        /**
         * Sets the given dependencies as the parent before build(), so injection can reach
         * everything they expose.
         */
        fun create(businessCardFeatureDependencies: TransferAmountDependencies): BusinessCardFeatureComponent =
            BusinessCardComponent.builder()
                .setParentComponent(businessCardFeatureDependencies)
                .build()
    }

    fun inject(activity: BusinessCardActivity)

    fun inject(fragment: BusinessCardFragment)
}
