/*
 * One-off commands from the favorites logic to the screen, each carrying only the data its handler
 * needs: repeat-payment options with parameter maps, a form state, a transfer bundle, a failure or
 * the item whose title is edited. Because the type is sealed, a when over it can be exhaustive
 * without an else branch.
 */
package ru.quasano.money.favorites

import api.error.Failure
import app.favorites.items.FavoriteItem
import payments.ui.PaymentFormState
import paymentoptions.RepeatPaymentOption
import ru.quasano.money.transfers.repository.TransferParamsBundle

sealed class FavoritesAction2 {
    data class ShowMobile(
        val repeatPaymentOptions: List<RepeatPaymentOption>,
        val paymentParameters: Map<String, String>
    ) : FavoritesAction2()

    data class ShowShowcase(
        val repeatPaymentOptions: List<RepeatPaymentOption>,
        val paymentParameters: Map<String, String>,
        val scid: String?
    ) : FavoritesAction2()
    data class ShowShowcaseParameters(val paymentParamsRepository: PaymentFormState) : FavoritesAction2()

    data class ShowTransfer(
        val transferParamsBundle: TransferParamsBundle
    ) : FavoritesAction2()

    data class ShowError(val failure: Failure) : FavoritesAction2()

    data class ShowEditTitleActivity(val item: FavoriteItem) : FavoritesAction2()
    object Refresh : FavoritesAction2()
    object Reload : FavoritesAction2()

    /**
     * Overriding toString prints the bare name instead of the default class-and-hash text.
     */
    object ShowHistory : FavoritesAction2() {
        override fun toString(): String = "ShowHistory"
    }

    object CloseScreen : FavoritesAction2() {
        override fun toString(): String = "CloseScreen"
    }
}
