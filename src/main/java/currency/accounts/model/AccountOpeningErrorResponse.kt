/*
 * Wraps the error object of a failed account opening response; two responses are equal exactly
 * when their errors are equal.
 */
package currency.accounts.model

import com.google.gson.annotations.SerializedName
import currency.account.model.RenreMexErrorEntity

/**
 * Ошибка в ответе сервера ([AccountOpeningResponse]); Gson fills [error] from the "error" member.
 */
class AccountOpeningErrorResponse protected constructor() : AccountOpeningResponse() {

    /**
     * Set only by Gson's reflection; until then, reading error, hashCode or toString throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("error")
    lateinit var error: RenreMexErrorEntity
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountOpeningErrorResponse) return false

        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        return error.hashCode()
    }

    override fun toString(): String {
        return "AccountOpeningErrorResponse(error=$error)"
    }
}
