/*
 * Wraps the error object of a failed rates response; equals, hashCode and toString all read error.
 */
package currency.accounts.model

import com.google.gson.annotations.SerializedName
import currency.account.model.RenreMexErrorEntity

/**
 * Ошибка в ответе сервера ([RatesResponse]); Gson fills [error] from the "error" member.
 */
class RatesErrorResponse protected constructor() : RatesResponse() {

    /**
     * Unset until Gson fills it by reflection; any of those three calls before then throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("error")
    lateinit var error: RenreMexErrorEntity
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RatesErrorResponse) return false

        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        return error.hashCode()
    }

    override fun toString(): String {
        return "RatesErrorResponse(error=$error)"
    }
}
