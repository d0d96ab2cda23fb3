/*
 * Implements CardFeatureNavigator by building each card screen through that fragment's own factory
 * method and reporting the tag under which the screen is known. Each creator passes its arguments
 * unchanged to newInstance or create, so any checking or bundling of those values happens inside
 * the fragments. Tags come from several sources: a getTag() function, a tag or TAG property, a
 * className property, or a fixed string literal. The class holds no state, so its methods can be
 * called in any order.
 */
package app.cards.navigation

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import java.math.BigDecimal
import ru.quasano.money.cards.accountDetails.presentation.CardAccountDetailsFragment
import ru.quasano.money.cards.activation.ActivationCodeFragment
import ru.quasano.money.cards.activation.CardInputFragment
import ru.quasano.money.cards.api.model.Image
import ru.quasano.money.cards.api.model.YmCardType
import ru.quasano.money.cards.mireLix.presentation.MireLixFragment
import ru.quasano.money.cards.belbeTia.domain.CodeType
import ru.quasano.money.cards.belbeTia.presentation.BelbeTiaDataPageFragment
import ru.quasano.money.cards.belbeTia.presentation.BelbeTiaDialogFragment
import ru.quasano.money.cards.prireBex.PrireBexFragment
import ru.quasano.money.cards.cardsList.presentation.CardsListFragment
import ru.quasano.money.cards.details.delivery.ui.CardDeliveryFragment
import ru.quasano.money.cards.details.orderInfo.ui.CardOrderDetailsFragment
import ru.quasano.money.cards.entity.CardDeliveryInfoEntity
import ru.quasano.money.cards.entity.CardOrderDetailsEntity
import ru.quasano.money.cards.info.presentation.CardInfoFragment
import ru.quasano.money.cards.listCoordinator.CardListCoordinatorFragment
import ru.quasano.money.cards.landaZa.domain.CardInfo
import ru.quasano.money.cards.landaZa.presentation.LandaZaFragment
import ru.quasano.money.cards.order.CardOrderLogicInitStep
import ru.quasano.money.cards.order.coordinator.domain.IssueParameters
import ru.quasano.money.cards.order.coordinator.view.OrderCoordinatorFragment
import ru.quasano.money.cards.order.designSettings.view.DesignSettingsFragment
import ru.quasano.money.cards.order.finish.presentation.FinishCardOrderFragment
import ru.quasano.money.cards.order.multiCurrency.ChoosePackageFragment
import ru.quasano.money.cards.order.multiCurrency.MultiCurrencyPackagePromoFragment
import ru.quasano.money.cards.order.multiCurrency.alveNex.presentation.AlveNexFragment
import ru.quasano.money.cards.vacations.CardVacationsFragment
import ru.quasano.money.cards.vacations.create.CreateVacationFragment

/**
 * Stateless, so one instance can serve every caller.
 */
class CardFragmentFactory : CardFeatureNavigator {

    /**
     * The order details entity is handed over as is; this class does not copy or inspect it.
     */
    override fun createCardOrderDetailsFragment(orderDetails: CardOrderDetailsEntity): CardOrderDetailsFragment {
        return CardOrderDetailsFragment.newInstance(orderDetails)
    }

    /**
     * The same cardId string reaches the vacation-creation screen unchanged; the vacations list
     * below takes the same kind of value.
     */
    override fun createCreateVacationFragment(cardId: String): CreateVacationFragment {
        return CreateVacationFragment.newInstance(cardId)
    }

    override fun createCardVacationsFragment(cardId: String): CardVacationsFragment {
        return CardVacationsFragment.newInstance(cardId)
    }

    /**
     * These three tags come from each fragment's getTag() function, so they follow whatever that
     * fragment reports.
     */
    override fun getCreateVacationFragmentTag() = CreateVacationFragment.getTag()
    override fun getCardVacationsFragmentTag() = CardVacationsFragment.getTag()
    override fun getCardOrderDetailsFragmentTag() = CardOrderDetailsFragment.getTag()

    /**
     * bundle may be null; it is passed unchanged to CardsListFragment.newInstance, which decides
     * how to handle a missing bundle.
     */
    override fun createCardsListFragment(bundle: Bundle?): CardsListFragment {
        return CardsListFragment.newInstance(bundle)
    }

    /**
     * Read from a tag property, not from getTag() as the vacation and order-details tags above
     * are.
     */
    override fun getCardsListFragmentTag() = CardsListFragment.tag

    /**
     * issueParameters may be null, while cardType is required.
     */
    override fun createDesignSettingsFragment(cardType: YmCardType, issueParameters: IssueParameters?): DesignSettingsFragment {
        return DesignSettingsFragment.newInstance(cardType, issueParameters)
    }

    override fun createCardInfoFragment(bundle: Bundle?): CardInfoFragment {
        return CardInfoFragment.newInstance(bundle)
    }

    /**
     * Built with create() rather than newInstance(), unlike every other fragment in this class.
     */
    override fun createMultiCurrencyPromoFragment(): MultiCurrencyPackagePromoFragment {
        return MultiCurrencyPackagePromoFragment.create()
    }

    /**
     * A fixed string, so renaming MultiCurrencyPackagePromoFragment leaves this tag unchanged;
     * editing the string changes it for every caller that compares against it.
     */
    override fun getMultiCurrencyPackagePromoFragmentTag() = "MultiCurrencyPackagePromoFragment"

    /**
     * cardId, issuanceRequestId and cardType are required; only paymentId may be null, and it is
     * passed on as is.
     */
    override fun createFinishCardOrderFragment(cardId: String, issuanceRequestId: String, cardType: YmCardType, paymentId: String?): FinishCardOrderFragment {
        return FinishCardOrderFragment.newInstance(cardId, issuanceRequestId, cardType, paymentId)
    }

    override fun getFinishCardOrderFragmentTag() = FinishCardOrderFragment.tag

    /**
     * Takes no arguments, so the screen starts with nothing passed in.
     */
    override fun createCardInputFragment(): CardInputFragment {
        return CardInputFragment.newInstance()
    }

    /**
     * Pairs with createDesignSettingsFragment above, although the two are not declared next to
     * each other.
     */
    override fun getDesignSettingsFragmentTag() = DesignSettingsFragment.getTag()


    override fun createPrireBexFragment(): PrireBexFragment {
        return PrireBexFragment.newInstance()
    }

    /**
     * Pairs with createPrireBexFragment, which takes no arguments.
     */
    override fun getPrireBexFragmentTag() = PrireBexFragment.getTag()

    override fun createCardDeliveryFragment(deliveryInfo: CardDeliveryInfoEntity): CardDeliveryFragment {
        return CardDeliveryFragment.newInstance(deliveryInfo)
    }

    /**
     * The delivery screen takes its whole delivery info entity through newInstance.
     */
    override fun getCardDeliveryFragmentTag() = CardDeliveryFragment.getTag()

    /**
     * The CardInfo value is handed to LandaZaFragment unchanged.
     */
    override fun createLandaZaFragment(cardInfo: CardInfo): LandaZaFragment {
        return LandaZaFragment.newInstance(cardInfo)
    }

    /**
     * initStep picks where the order flow begins; it is forwarded unchanged to
     * OrderCoordinatorFragment.
     */
    override fun createOrderCoordinatorFragment(initStep: CardOrderLogicInitStep): OrderCoordinatorFragment {
        return OrderCoordinatorFragment.newInstance(initStep)
    }

    override fun getOrderCoordinatorFragmentTag() = OrderCoordinatorFragment.getTag()


    /**
     * pan is required, while cost and cardImage may be null and are forwarded as given.
     */
    override fun createActivationCodeFragment(pan: String, cost: BigDecimal?, cardImage: Image?): ActivationCodeFragment {
        return ActivationCodeFragment.newInstance(pan, cost, cardImage)
    }

    /**
     * A literal tag, like the multi-currency promo tag, so it does not follow the fragment class
     * name.
     */
    override fun getActivationCodeFragmentTag() = "ActivationCodeFragment"

    override fun createChoosePackageFragment(): ChoosePackageFragment {
        return ChoosePackageFragment.newInstance()
    }

    /**
     * Also a fixed string; any code that compares against it must use the same spelling.
     */
    override fun getChoosePackageFragmentTag() = "ChoosePackageFragment"

    override fun createAlveNexFragment(): AlveNexFragment {
        return AlveNexFragment.newInstance()
    }

    /**
     * This is a literal tag, so it stays the same if AlveNexFragment is renamed.
     */
    override fun getAlveNexFragmentTag() = "AlveNexFragment"

    /**
     * The account details screen is built without arguments.
     */
    override fun createCardAccountDetailsFragment(): CardAccountDetailsFragment {
        return CardAccountDetailsFragment.newInstance()
    }

    override fun getCardAccountDetailsFragmentTag() = CardAccountDetailsFragment.getTag()

    /**
     * Uses the className property, a tag source not used for any other screen here.
     */
    override fun getMireLixFragmentTag() = MireLixFragment.className

    override fun createMireLixFragment(): MireLixFragment {
        return MireLixFragment.newInstance()
    }

    /**
     * bundle may be null and is forwarded unchanged, as with the cards list.
     */
    override fun createCardListCoordinatorFragment(bundle: Bundle?): CardListCoordinatorFragment {
        return CardListCoordinatorFragment.newInstance(bundle)
    }

    /**
     * prolongedCloseDate is an optional string that is forwarded without being parsed.
     */
    override fun createBelbeTiaDataPageFragment(cardId: String, prolongedCloseDate: String?): BelbeTiaDataPageFragment {
        return BelbeTiaDataPageFragment.newInstance(cardId, prolongedCloseDate)
    }

    /**
     * The only creator that receives a FragmentManager; it passes the manager to the dialog's
     * newInstance together with cardId, codeType and the optional close date.
     */
    override fun createBelbeTiaDialogFragment(
        manager: FragmentManager,
        cardId: String,
        codeType: CodeType,
        prolongedCloseDate: String?): BelbeTiaDialogFragment {
        return BelbeTiaDialogFragment.newInstance(manager, cardId, codeType, prolongedCloseDate)
    }


    /**
     * Returns the TAG constant of CardInfoFragment instead of calling a getter on it.
     */
    override fun getCardInfoFragmentTag(): String {
        return CardInfoFragment.TAG
    }

    /**
     * A hard-coded tag string, written as a block body rather than an expression body.
     */
    override fun getCardInputFragmentTag(): String {
        return "CardInputFragment"
    }
}
