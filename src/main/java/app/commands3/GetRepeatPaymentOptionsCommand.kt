/*
 * Command with a nullable repeatToken and a title. Its result pairs the repeat-payment options
 * outcome with a String before transform turns it into an action.
 */
package app.commands3

import api.result.Outcome
import payments.api.dto.RepeatPaymentOptionsSuccessResponse
import ru.evtatia.sdk.march.Command

data class GetRepeatPaymentOptionsCommand<ACTION>(
    override val transform: (Pair<Outcome<RepeatPaymentOptionsSuccessResponse>, String>) -> ACTION,
    val repeatToken: String?,
    val title: String,
) : Command<Pair<Outcome<RepeatPaymentOptionsSuccessResponse>, String>, ACTION>
