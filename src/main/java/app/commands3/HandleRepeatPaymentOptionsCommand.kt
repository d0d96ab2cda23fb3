/*
 * Command carrying repeat-payment options, a string parameter map and a title, from which a
 * RepeatFavoriteParameters value is built and then transformed.
 */
package app.commands3

import paymentoptions.RepeatPaymentOption
import ru.evtatia.sdk.march.Command

data class HandleRepeatPaymentOptionsCommand<ACTION>(
    override val transform: (RepeatFavoriteParameters) -> ACTION,
    val items: List<RepeatPaymentOption>,
    val paymentParameters: Map<String, String>,
    val title: String,
) : Command<RepeatFavoriteParameters, ACTION>
