/*
 * Command carrying repeat-payment options, parameters and a title, whose result is a
 * CommandsHolder that transform maps to an action.
 */
package app.commands3

import paymentoptions.RepeatPaymentOption
import ru.evtatia.sdk.march.Command

data class LoadPaymentOptionsCommand<ACTION>(
    override val transform: (CommandsHolder) -> ACTION,
    val items: List<RepeatPaymentOption>,
    val paymentParameters: Map<String, String>,
    val title: String,
) : Command<CommandsHolder, ACTION>
