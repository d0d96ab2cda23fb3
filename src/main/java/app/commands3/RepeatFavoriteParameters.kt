/*
 * Holds what a repeat of a favorite needs: its type, payment parameters, repeat options, title and
 * an optional scid.
 */
package app.commands3

import paymentoptions.RepeatPaymentOption
import ru.quasano.money.favorites.commands.RepeatFavoriteParametersType

data class RepeatFavoriteParameters(
    val type: RepeatFavoriteParametersType,
    val paymentParameters: Map<String, String>,
    val repeatPaymentOptions: List<RepeatPaymentOption>,
    val title: String,
    val scid: String?
)
