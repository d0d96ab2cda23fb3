/*
 * Declares factories that build the cards feature's fragments, each taking only the arguments its
 * screen needs, plus string tag getters for most of those screens. The interface keeps no state,
 * so an implementation decides how the arguments reach each fragment. Four screens have a factory
 * but no tag getter: the list coordinator, both BelbeTia screens and LandaZa.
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
 * Взаимодействие feature "Cards" с другими feature/модулями приложения.
 */
interface CardFeatureNavigator {

    /**
     * The Bundle may be null, so an implementation has to handle a missing argument set; the list
     * coordinator and cards list factories take the same nullable Bundle.
     */
    fun createCardInfoFragment(bundle: Bundle?): CardInfoFragment

    fun createCardListCoordinatorFragment(bundle: Bundle?): CardListCoordinatorFragment

    /**
     * Vacation screens are keyed only by the card id string.
     */
    fun createCreateVacationFragment(cardId: String): CreateVacationFragment

    /**
     * Needs the card id, issuance request id and card type; paymentId is nullable, so callers may
     * pass null when they have no payment id.
     */
    fun createFinishCardOrderFragment(
        cardId: String,
        issuanceRequestId: String,
        cardType: YmCardType,
        paymentId: String?
    ): FinishCardOrderFragment

    fun createCardVacationsFragment(cardId: String): CardVacationsFragment

    fun createCardAccountDetailsFragment(): CardAccountDetailsFragment

    /**
     * prolongedCloseDate is a nullable String passed as is, not a parsed date.
     */
    fun createBelbeTiaDataPageFragment(
        cardId: String,
        prolongedCloseDate: String?
    ): BelbeTiaDataPageFragment

    /**
     * Unlike the other factories this takes a FragmentManager, plus a CodeType alongside the same
     * card id and nullable date the data page uses.
     */
    fun createBelbeTiaDialogFragment(
        manager: FragmentManager,
        cardId: String,
        codeType: CodeType,
        prolongedCloseDate: String?
    ): BelbeTiaDialogFragment

    /**
     * issueParameters may be null, which leaves the card type as the only required input.
     */
    fun createDesignSettingsFragment(
        cardType: YmCardType,
        issueParameters: IssueParameters?
    ): DesignSettingsFragment

    /**
     * Takes a prepared entity rather than an id.
     */
    fun createCardDeliveryFragment(deliveryInfo: CardDeliveryInfoEntity): CardDeliveryFragment

    fun createCardOrderDetailsFragment(orderDetails: CardOrderDetailsEntity): CardOrderDetailsFragment

    fun createAlveNexFragment(): AlveNexFragment



    fun createMultiCurrencyPromoFragment(): MultiCurrencyPackagePromoFragment

    /**
     * pan is required while cost and cardImage are nullable, so the code entry screen can be built
     * without a price or an image.
     */
    fun createActivationCodeFragment(
        pan: String,
        cost: BigDecimal?,
        cardImage: Image?
    ): ActivationCodeFragment

    fun createCardInputFragment(): CardInputFragment

    fun createCardsListFragment(bundle: Bundle?): CardsListFragment

    fun createPrireBexFragment(): PrireBexFragment

    fun createMireLixFragment(): MireLixFragment

    /**
     * The only input is the initial step value.
     */
    fun createOrderCoordinatorFragment(initStep: CardOrderLogicInitStep): OrderCoordinatorFragment

    fun createChoosePackageFragment(): ChoosePackageFragment

    /**
     * Takes a whole CardInfo object instead of an id.
     */
    fun createLandaZaFragment(cardInfo: CardInfo): LandaZaFragment

    /**
     * Fragment manager tags of the cards screens, one per screen.
     */
    fun getCreateVacationFragmentTag(): String

    /**
     * Tags are plain strings, and if two getters returned the same value, a lookup by that tag
     * could not tell the two screens apart.
     */
    fun getCardVacationsFragmentTag(): String

    fun getCardOrderDetailsFragmentTag(): String

    fun getCardsListFragmentTag(): String

    fun getMultiCurrencyPackagePromoFragmentTag(): String

    fun getFinishCardOrderFragmentTag(): String

    fun getDesignSettingsFragmentTag(): String

    fun getPrireBexFragmentTag(): String

    fun getCardDeliveryFragmentTag(): String

    fun getOrderCoordinatorFragmentTag(): String

    fun getActivationCodeFragmentTag(): String

    fun getChoosePackageFragmentTag(): String

    fun getAlveNexFragmentTag(): String

    fun getCardAccountDetailsFragmentTag(): String

    fun getMireLixFragmentTag(): String

    fun getCardInfoFragmentTag(): String

    fun getCardInputFragmentTag(): String
}
