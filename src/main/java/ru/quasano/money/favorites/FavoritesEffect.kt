package ru.quasano.money.favorites

import api.error.Failure
import app.favorites.items.FavoriteItem
import payments.ui.PaymentFormState
import paymentoptions.RepeatPaymentOption
import ru.quasano.money.transfers.repository.TransferParamsBundle

/**
 * Actions are one-off effects for the screen to perform, kept apart from the persistent view state
 * in FavoritesViewState.
 */
sealed class FavoritesEffect {
    data class ShowMobile(
        val repeatPaymentOptions: List<RepeatPaymentOption>,
        val paymentParameters: Map<String, String>
    ) : FavoritesEffect()

    /**
     * scid is nullable, so a showcase can be opened without one.
     */
    data class ShowShowcase(
        val repeatPaymentOptions: List<RepeatPaymentOption>,
        val paymentParameters: Map<String, String>,
        val scid: String?
    ) : FavoritesEffect()
    /**
     * Carries the whole form state rather than a parameter map, unlike ShowMobile and
     * ShowShowcase.
     */
    data class ShowShowcaseParameters(val paymentParamsRepository: PaymentFormState) : FavoritesEffect()

    data class ShowTransfer(
        val transferParamsBundle: TransferParamsBundle
    ) : FavoritesEffect()

    data class ShowError(val failure: Failure) : FavoritesEffect()

    data class ShowEditTitleActivity(val item: FavoriteItem) : FavoritesEffect()
    object Refresh : FavoritesEffect()
    object Reload : FavoritesEffect()

    /**
     * The explicit toString gives logs a readable name instead of the default object identity
     * string.
     */
    object ShowHistory : FavoritesEffect() {
        override fun toString(): String = "ShowHistory"
    }

    object CloseScreen : FavoritesEffect() {
        override fun toString(): String = "CloseScreen"
    }
}
