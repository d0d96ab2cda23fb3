/*
 * Success branch of ExecuteResponse holding currencyExchangeId, which Gson sets through the
 * protected constructor.
 */
package currency.accounts.model

import com.google.gson.annotations.SerializedName

/**
 * Информация по исполнению операции обмена
 */
class ExecuteSuccessResponse protected constructor() : ExecuteResponse() {

    /**
     * This value is read-only outside the class, and equals, hashCode and toString all read it, so
     * each one throws if Gson never set it.
     */
    @SerializedName("currencyExchangeId")
    lateinit var currencyExchangeId: String
        private set // Идентификатор исполненной операции обмена

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExecuteSuccessResponse) return false

        if (currencyExchangeId != other.currencyExchangeId) return false

        return true
    }

    override fun hashCode(): Int {
        return currencyExchangeId.hashCode()
    }

    override fun toString(): String {
        return "ExecuteSuccessResponse(currencyExchangeId=$currencyExchangeId)"
    }
}
