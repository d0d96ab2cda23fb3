/*
 * Body for the wallet/v1/accounts group carrying only a requestId. Equality and hashing depend on
 * that field alone, so two requests with the same id match as map keys and in sets.
 */
package currency.accounts.model

import api.result.ModelGroup
import com.google.gson.annotations.SerializedName

/**
 * Запрос на открытие счета
 * @property [requestId] Идентификатор запроса
 */
@ModelGroup("wallet/v1/accounts")
class AccountOpeningRequest(
    @field:SerializedName("requestId")
    private val requestId: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountOpeningRequest) return false

        if (requestId != other.requestId) return false

        return true
    }

    override fun hashCode(): Int {
        return requestId.hashCode()
    }

    override fun toString(): String {
        return "AccountOpeningRequest(requestId=$requestId)"
    }
}
