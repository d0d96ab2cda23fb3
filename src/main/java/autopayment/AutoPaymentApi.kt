/*
 * Declares four auto-payment calls, each needing a money token; cancel, delete and rename complete
 * without a value, while getAutoPayment emits one AutoPaymentOperationResponse.
 */
package autopayment

import app.fines.provider.AutoPaymentOperationResponse
import rx.Completable
import rx.Single

/**
 * Интерфейс методов запроса данных для сущности репозитория
 */
interface AutoPaymentApi {
    fun cancelAutoPayment(moneyToken: String, autoPaymentOperationId: String): Completable

    fun deletePayment(moneyToken: String, reference: String): Completable

    fun renameAutoPayment(moneyToken: String, reference: String, name: String): Completable

    fun getAutoPayment(moneyToken: String, autoPaymentOperationId: String): Single<AutoPaymentOperationResponse>
}
