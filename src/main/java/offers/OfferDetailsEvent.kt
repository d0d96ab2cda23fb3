package offers

import ru.quasano.money.offers.entity.MerchantInfoViewEntity

/**
 * One-off events of the offer details screen, made from the feature's effects: pages to open,
 * the bottom menu, messages and the result the screen returns to its caller.
 */
sealed class OfferDetailsEvent {

    /**
     * Открыть ссылку магазина внутри приложения.
     */
    data class ShowingInsideUrl(val shopUrl: String) : OfferDetailsEvent()

    /**
     * Открыть ссылку магазина во внешнем браузере.
     */
    data class ShowingOutsideUrl(val shopUrl: String) : OfferDetailsEvent()

    /**
     * Opens the page of an accepted offer inside the app; the screen returns [requestCode] when
     * the page is closed.
     */
    data class ShowingInsideUrlWithAccept(val shopUrl: String, val requestCode: Int) : OfferDetailsEvent()

    data class Menu2(val menu: OfferDetailsMenuViewEntity) : OfferDetailsEvent()

    data class Error(val message: String) : OfferDetailsEvent()

    /**
     * The result the screen hands back to its caller, with an optional message to show; when
     * [shouldFinish] is set the screen closes.
     */
    data class InteractionResult(
        val resultCode: Int,
        val message: String? = null,
        val shouldFinish: Boolean = false
    ) : OfferDetailsEvent()

    data class ShowingMerchantInfoDialog(
        val merchantInfo: MerchantInfoViewEntity,
        val erid: String?
    ) : OfferDetailsEvent()

    object Closed : OfferDetailsEvent()

    /**
     * Nothing to show.
     */
    object Idle : OfferDetailsEvent()
}
