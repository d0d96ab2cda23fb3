/*
 * Declares the Dagger component for the cards feature: createComponent builds it from
 * AppDependencies alone, and the member-injection methods fill the injected fields of the
 * feature's activities and fragments from its bindings. Extending ComponentDependencies lets
 * CardsFeatureComponentHolder hand out the same instance through its api property as well as
 * through component. A screen whose type has no method here gets nothing injected from this
 * component.
 */
package ru.quasano.money.cards.di

import app.cards.navigation.AppDependencies
import app.cards.navigation.ComponentDependencies
import ru.quasano.money.cards.accountDetails.presentation.CardAccountDetailsActivity
import ru.quasano.money.cards.accountDetails.presentation.CardAccountDetailsFragment
import ru.quasano.money.cards.activation.ActivationCodeFragment
import ru.quasano.money.cards.activation.ActivationErrorActivity
import ru.quasano.money.cards.activation.CardActivationActivity
import ru.quasano.money.cards.activation.CardInputFragment
import ru.quasano.money.cards.mireLix.presentation.MireLixActivity
import ru.quasano.money.cards.mireLix.presentation.MireLixFragment
import ru.quasano.money.cards.mireLix.presentation.ExpirationPeriodProlongationActivity
import ru.quasano.money.cards.belbeTia.presentation.BelbeTiaCVCCodePageFragment
import ru.quasano.money.cards.belbeTia.presentation.BelbeTiaDataPageFragment
import ru.quasano.money.cards.belbeTia.presentation.BelbeTiaDialogFragment
import ru.quasano.money.cards.prireBex.PrireBexFragment
import ru.quasano.money.cards.cardsList.presentation.CardsListFragment
import ru.quasano.money.cards.currencyPackage.CardCurrencyPackageDetailsActivity
import ru.quasano.money.cards.details.delivery.ui.CardDeliveryFragment
import ru.quasano.money.cards.details.orderInfo.ui.CardOrderDetailsActivity
import ru.quasano.money.cards.details.orderInfo.ui.CardOrderDetailsFragment
import ru.quasano.money.cards.detailsCoordinator.presentation.CardDetailsCoordinatorActivity
import ru.quasano.money.cards.info.presentation.CardInfoFragment
import ru.quasano.money.cards.listCoordinator.CardListCoordinatorFragment
import ru.quasano.money.cards.landaZa.presentation.LandaZaFragment
import ru.quasano.money.cards.order.coordinator.view.CardOrderActivity
import ru.quasano.money.cards.order.coordinator.view.OrderCoordinatorFragment
import ru.quasano.money.cards.order.designSettings.view.DesignSettingsFragment
import ru.quasano.money.cards.order.finish.presentation.FinishCardOrderFragment
import ru.quasano.money.cards.order.multiCurrency.ChoosePackageFragment
import ru.quasano.money.cards.order.multiCurrency.MultiCurrencyPackagePromoFragment
import ru.quasano.money.cards.order.multiCurrency.alveNex.presentation.AlveNexFragment
import ru.quasano.money.cards.pin.CardPinActivity
import ru.quasano.money.cards.vacations.CardVacationsActivity
import ru.quasano.money.cards.vacations.CardVacationsFragment
import ru.quasano.money.cards.vacations.create.CreateVacationActivity
import ru.quasano.money.cards.vacations.create.CreateVacationFragment

interface CardsFeatureComponent : ComponentDependencies {

    /**
     * Each call runs a fresh builder and build, so it returns a new component instance; sharing
     * one across screens is left to CardsFeatureComponentHolder, whose delegate calls this
     * factory.
     */
    companion object {
        /**
         * The only external input is AppDependencies; all other bindings come from the modules
         * declared on DaggerCardsComponent.
         */
        fun createComponent(cardsFeatureDependencies: AppDependencies): CardsFeatureComponent =
                DaggerCardsComponent.builder()
                        .appDependencies(cardsFeatureDependencies)
                        .build()
    }

    /**
     * Dagger matches these methods by parameter type, not by name: it injects fields declared on
     * the static parameter type and its supertypes, so passing a subclass leaves the subclass's
     * own fields unset.
     */
    fun injectCardActivationActivity(activity: CardActivationActivity)

    /**
     * Activity and fragment pairs such as CardOrderDetailsActivity and CardOrderDetailsFragment
     * have separate methods; injecting the activity does not reach its fragments, so each needs
     * its own call.
     */
    fun injectCardOrderDetailsFragment(fragment: CardOrderDetailsFragment)

    fun injectMireLixFragment(fragment: MireLixFragment)

    fun injectCardListCoordinatorFragment(fragment: CardListCoordinatorFragment)

    fun injectAlveNexFragment(fragment: AlveNexFragment)

    fun injectCreateVacationFragment(fragment: CreateVacationFragment)

    fun injectCardInputFragment(fragment: CardInputFragment)

    fun injectActivationErrorActivity(activity: ActivationErrorActivity)

    fun injectCardOrderDetailsActivity(activity: CardOrderDetailsActivity)

    fun injectCardInfoFragment(fragment: CardInfoFragment)

    fun injectCardDetailsCoordinatorActivity(activity: CardDetailsCoordinatorActivity)

    fun injectDesignSettingsFragment(fragment: DesignSettingsFragment)

    fun injectCardDeliveryFragment(fragment: CardDeliveryFragment)

    fun injectExpirationPeriodProlongationActivity(activity: ExpirationPeriodProlongationActivity)

    fun injectCardPinActivity(activity: CardPinActivity)

    fun injectPrireBexFragment(fragment: PrireBexFragment)

    fun injectCardAccountDetailsFragment(fragment: CardAccountDetailsFragment)

    fun injectCardVacationsActivity(activity: CardVacationsActivity)

    fun injectChoosePackageFragment(fragment: ChoosePackageFragment)

    fun injectFinishCardOrderFragment(fragment: FinishCardOrderFragment)

    fun injectLandaZaFragment(fragment: LandaZaFragment)

    fun injectCardCurrencyPackageDetailsActivity(activity: CardCurrencyPackageDetailsActivity)

    /**
     * Parameter names like activationCodeFragment differ from the fragment or activity used
     * elsewhere, but they have no effect on injection; only the type counts.
     */
    fun injectActivationCodeFragment(activationCodeFragment: ActivationCodeFragment)

    fun injectMireLixActivity(activity: MireLixActivity)

    /**
     * BelbeTiaCVCCodePageFragment, BelbeTiaDataPageFragment and BelbeTiaDialogFragment each have
     * their own method here, so each instance must be passed in separately.
     */
    fun injectBelbeTiaCVCCodePageFragment(fragment: BelbeTiaCVCCodePageFragment)

    fun injectCardOrderActivity(activity: CardOrderActivity)

    fun injectMultiCurrencyPackagePromoFragment(multiCurrencyPackagePromoFragment: MultiCurrencyPackagePromoFragment)

    /**
     * CardVacationsActivity, CardVacationsFragment, CreateVacationActivity and
     * CreateVacationFragment are all injected separately; the vacations screens get no fields from
     * a host's injection.
     */
    fun injectCardVacationsFragment(fragment: CardVacationsFragment)

    fun injectCreateVacationActivity(createVacationActivity: CreateVacationActivity)

    fun injectOrderCoordinatorFragment(orderCoordinatorFragment: OrderCoordinatorFragment)

    fun injectCardAccountDetailsActivity(activity: CardAccountDetailsActivity)

    /**
     * Adding a screen means adding a method with its exact type here and calling it from that
     * screen; the component has no other entry points for members injection.
     */
    fun injectCardsListFragment(fragment: CardsListFragment)

    fun injectBelbeTiaDialogFragment(dialogFragment: BelbeTiaDialogFragment)

    fun injectBelbeTiaDataPageFragment(fragment: BelbeTiaDataPageFragment)
}
