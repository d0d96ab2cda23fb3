/*
 * Declares the Dagger graph for the loyalty-card feature, which takes a LoyaltyDependencies
 * instance when built, draws its bindings from PrideRelModule and member-injects the feature's
 * fragments and activities. The companion Factory turns dependencies into a component, and
 * PrideRelFeatureComponentHolder hands that create function to its ComponentHolder delegate.
 */
package ru.quasano.money.loyalty.cards.di

import dagger.BindsInstance
import dagger.Component
import app.loyalty.factory.LoyaltyDependencies
import app.loyalty.factory.LoyaltyFeatureProvider
import ru.quasano.money.loyalty.cards.LoyaltyCardActivity
import ru.quasano.money.loyalty.cards.allPartners.AllPartnersFragment
import ru.quasano.money.loyalty.cards.barcode.LoyaltyBarcodeFragment
import ru.quasano.money.loyalty.cards.barcode.LoyaltyCardScannerActivity
import ru.quasano.money.loyalty.cards.cardEditor.CardEditorFragment
import ru.quasano.money.loyalty.cards.di.modules.PrideRelModule
import ru.quasano.money.loyalty.cards.invite.LoyaltyCardInviteActivity
import ru.quasano.money.loyalty.cards.invite.LoyaltyCardInviteFragment
import ru.quasano.money.loyalty.cards.launcher.ui.PrideRelLauncherFragment
import ru.quasano.money.loyalty.cards.savedCardDetails.SavedCardDetailsFragment
import ru.quasano.money.loyalty.cards.savedCards.SavedCardsFragment

/**
 * The component carries no scope annotation, so each PrideRelModule binding, such as the
 * ViewModel, is built anew every time it is requested.
 */
@Component(
    modules = [
        PrideRelModule::class
    ]
)
/**
 * Extending LoyaltyFeatureProvider lets the holder expose this component to other code only
 * through that interface, via its api property.
 */
interface PrideRelFeatureComponent : LoyaltyFeatureProvider {

    fun injectCardEditor(fragment: CardEditorFragment)

    fun injectLauncher(fragment: PrideRelLauncherFragment)

    fun injectBarcode(fragment: LoyaltyBarcodeFragment)

    fun injectSavedCards(fragment: SavedCardsFragment)

    fun injectCardActivity(activity: LoyaltyCardActivity)

    fun injectAllPartners(fragment: AllPartnersFragment)

    fun injectInviteActivity(activity: LoyaltyCardInviteActivity)

    fun injectScannerActivity(activity: LoyaltyCardScannerActivity)

    fun injectInviteFragment(fragment: LoyaltyCardInviteFragment)

    fun injectSavedCardDetails(fragment: SavedCardDetailsFragment)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun dependencies(dependencies: LoyaltyDependencies): Builder
        fun build(): PrideRelFeatureComponent
    }

    companion object Factory {
        /**
         * Builds the component through PrideRelComponent, the implementation of this interface.
         */
        fun create(prideRelFeatureDependencies: LoyaltyDependencies): PrideRelFeatureComponent {
            return PrideRelComponent
                .builder()
                .dependencies(prideRelFeatureDependencies)
                .build()
        }
    }
}
