/*
 * Repeat result for the showcase path without amount-editable options, keeping the whole
 * operation.
 */
package app.operation.params

import paymentoptions.RepeatPaymentOption
import ru.quasano.money.model.Operation

data class RepeatShowcaseOperationParams(
    val operation: Operation,
    val repeatPaymentOptions: List<RepeatPaymentOption>?,
    val repeatPaymentParams: Map<String, String>?
) : RepeatOperationParams()
