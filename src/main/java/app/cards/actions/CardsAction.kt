/*
 * Sealed set of actions for the cards flow: plain triggers such as Initialize, Refresh, Resume and
 * ReloadCards, loaded cards with promo and contactless status, failures, and requests to open a
 * card, activate one or open currency promos and payment by URL. Objects print only their class
 * name through the shared toString, and data subclasses print their fields.
 */
package app.cards.actions

import cards.domain.state.CardsDomain
import app.cards.presentation.ContactlessPaymentStatus
import api.error.Failure
import ru.quasano.money.cards.cardsList.domain.CardActivateSource

sealed class CardsAction {

    override fun toString(): String {
        // Uses the runtime simple class name, so Refresh prints as "Refresh"; data subclasses
        // print their own field listing instead.
        return this::class.java.simpleName!!
    }

    object ReloadCards : CardsAction()

    object Initialize : CardsAction()

    object Refresh : CardsAction()

    object Resume : CardsAction()

    /**
     * Defaults to false, so UpdateCards() carries showPromo = false.
     */
    data class UpdateCards(
        val showPromo: Boolean = false
    ) : CardsAction()

    data class ShowCards(
        val cards: CardsDomain,
        val showPromo: Boolean,
        val appContaclessPaymentStatus: ContactlessPaymentStatus
    ) : CardsAction() {
        override fun toString(): String {
            return "ShowCards(cards=$cards, showPromo=$showPromo, appContaclessPaymentStatus=$appContaclessPaymentStatus)"
        }
    }

    data class ReloadCardsFail(val failure: Failure) : CardsAction()

    /**
     * Equality and printing depend only on source, which starts as null and can be set only inside
     * this class.
     */
    class ActivateCard protected constructor() : CardsAction() {
        var source: CardActivateSource? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActivateCard) return false
            // Two instances whose sources are both null compare equal.
            return source == other.source
        }

        override fun hashCode(): Int {
            return source!!.hashCode()
        }

        override fun toString(): String {
            return "ActivateCard(source=$source)"
        }
    }

    data class OpenCardById(val cardId: String) : CardsAction()

    data class OpenCardByIdFail(val failure: Failure) : CardsAction()

    data class OpenCurrencyPaymentScreen(
        val url: String
    ) : CardsAction()

    data class ShowCardDetails(val cardId: String) : CardsAction()

    data class ShowCurrencyPackagePromo(val url: String) : CardsAction()

    data class ShowCurrencyPackagePromoExternal(val url: String) : CardsAction()
}
