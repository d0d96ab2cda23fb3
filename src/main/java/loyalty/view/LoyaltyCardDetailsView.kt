package loyalty.view

import app.common.action.ScreenView
import ru.quasano.money.loyalty.cards.model.LoyaltyCardViewEntity

/**
 * Интерфейс вью деталей карты лояльности
 */

interface LoyaltyCardDetailsView : ScreenView {

    fun openQrScanner()

    /**
     * Leaves the screen once the card is removed.
     */
    fun close()

    /**
     * showCardEmpty is the alternative when there is no card to pass.
     */
    fun showCard(model: LoyaltyCardViewEntity)

    fun showCardEmpty()
}
