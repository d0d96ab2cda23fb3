/*
 * Builds the cards screen's CardsAction results from the currency-package and card repositories,
 * the contactless status provider and the navigator. loadCards refreshes the card repository and,
 * on success, passes through updateCards with showPromo set to false. updateCards reads everything
 * it needs, then packs it into one ShowCards action. loadExchangeRates and selectCard each return
 * a single action chosen from their inputs.
 */
package cards.list

import android.content.Context
import api.error.TechnicalFailure2
import api.result.Outcome
import app.cards.actions.CardsAction
import app.cards.actions.ContactlessStatusProvider
import app.cards.navigation.CardNavigator
import app.cards.presentation.ContactlessPaymentStatus
import cards.domain.state.CardsDomain
import cards.issuing.CardsState
import app.packages2.PackageActivationMethodExternal
import app.packages2.PackageActivationMethodPayment
import app.packages2.PackageOptionEntity
import repositories.CurrencyPackagesRepository
import ru.quasano.money.cards.cardsList.domain.CurrencyPackageInformerType
import ru.quasano.money.cards.entity.CardItemType
import ru.quasano.money.contactless.ContactlessCard

internal class CardsListUseCase(
    private val context: Context,
    private val baseUrlPath: () -> String,
    private val currencyPackagesRepository: CurrencyPackagesRepository,
    private val cardsListRepository: CardsState,
    private val cardEmulationCheckerIntegration: ContactlessStatusProvider,
    private val cardsIntegration: CardNavigator
) : CardsListSource {

    /**
     * Returns NONE when the navigator reports multi-currency off or options already exist.
     * Otherwise it asks for account packages: a non-empty list gives AVAILABLE, an empty list
     * gives UNAVAILABLE, and any other outcome gives NONE. For example, with the feature on, no
     * options and two packages, the result is AVAILABLE.
     */
    private fun currencyPackageInformer(isMultiCurrencyEnable: Boolean): CurrencyPackageInformerType {
        return if (!cardsIntegration.isMultiCurrencyEnabled() || isMultiCurrencyEnable) {
            CurrencyPackageInformerType.NONE
        } else when (val questions = currencyPackagesRepository.getCurrencyAccountPackages()) {
            is Outcome.Success -> {
                if (questions.value.isNotEmpty()) {
                    CurrencyPackageInformerType.AVAILABLE
                } else {
                    CurrencyPackageInformerType.UNAVAILABLE
                }
            }
            else -> CurrencyPackageInformerType.NONE
        }
    }

    /**
     * Items are added in a fixed order. YM and sticker come first, but only when plastic issue is
     * on. Virtual is always added, and HCE only with a valid cache. With both checks true the list
     * is YM, STICKER, VIRTUAL, HCE.
     */
    private fun buildCardItems(): List<CardItemType> = mutableListOf<CardItemType>().apply {
        if (cardsIntegration.getCardPackageInfo().isPlasticIssueEnabled) {
            add(CardItemType.CREATE_YM)
            add(CardItemType.CREATE_STICKER)
        }
        add(CardItemType.CREATE_VIRTUAL)
        if (cardsListRepository.isCacheValid()) {
            add(CardItemType.CREATE_HCE)
        }
    }

    override suspend fun updateCards(showPromo: Boolean): CardsAction {
        // The provider must return a status here; a null result throws NullPointerException.
        val contactlessStatus: ContactlessPaymentStatus = cardEmulationCheckerIntegration.resolveContactlessStatus(context)!!
        val currencyOption : Outcome<List<PackageOptionEntity>> = currencyPackagesRepository.getRemoteCurrencyAccountPackageOptions()
        // A failed options call counts the same as an empty list: the flag is false.
        val isMultiCurrencyEnable: Boolean = currencyOption is Outcome.Success && currencyOption.value.isNotEmpty()
        val currencyPackageInformer = currencyPackageInformer(isMultiCurrencyEnable)
        val cards = cardsListRepository.getCards()

        val presetedContactlessCards: List<ContactlessCard> = cardsListRepository.getContactlessCards()
        // The multi-currency flag is passed into each contactless card's data.
        val contactlessCards = presetedContactlessCards.map {
            cardsIntegration.createContactlessCardData(it, isMultiCurrencyEnable)
        }
        val cardItems = buildCardItems()

        return CardsAction.ShowCards(
            CardsDomain(
                currencyPackageInformer,
                cards,
                contactlessCards,
                cardItems
            ), showPromo, contactlessStatus
        )
    }

    override suspend fun loadExchangeRates(): CardsAction {
        // With no selected package, or a method of another type, the result falls back to the
        // promo at the base path plus "/account/exchange-rates". The external and payment branches
        // throw if their URL is null.
        return when (val optionMethod = currencyPackagesRepository.getSelectedPackage()?.getActivationMethod()) {
            is PackageActivationMethodExternal -> CardsAction.ShowCurrencyPackagePromoExternal(optionMethod.getUrl()!!)
            is PackageActivationMethodPayment -> CardsAction.OpenCurrencyPaymentScreen(optionMethod.getShowcaseUrl()!!)
            else -> CardsAction.ShowCurrencyPackagePromo("${baseUrlPath.invoke()}/account/exchange-rates")
        }
    }

    /**
     * Only a successful refresh rebuilds the screen data; a failure carries its error in
     * ReloadCardsFail.
     */
    override suspend fun loadCards(): CardsAction = when (val outcome = cardsListRepository.loadCards()) {
        is Outcome.Success -> updateCards()
        is Outcome.Failure -> {
            CardsAction.ReloadCardsFail(outcome.error)
        }
    }

    override suspend fun selectCard(cardId: String): CardsAction {
        // An empty or whitespace-only ID gives OpenCardByIdFail instead of opening details.
        return if (cardId.isNotBlank()) {
            CardsAction.ShowCardDetails(cardId)
        } else {
            CardsAction.OpenCardByIdFail(
                TechnicalFailure2()
            )
        }
    }

}
