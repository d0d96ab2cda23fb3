/*
 * Declares creating, updating, deleting and looking up auto payments, each wrapping its result in
 * an Outcome.
 */
package ru.quasano.money.velviren.model

import api.result.Outcome

interface AutoPaymentRepository {

    /**
     * On success, carries the new auto payment's id.
     */
    fun createAutoPayment(creationParams: AutoPaymentParams): Outcome<AutoPaymentCreationResult>

    fun updateAutoPayment(updateParams: AutoPaymentParams): Outcome<Unit>

    fun deleteAutoPayment(deleteParams: AutoPaymentDeleteParams): Outcome<Unit>

    fun getOperation(operationId: String?): Outcome<AutoPaymentList>
}
