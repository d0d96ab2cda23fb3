/*
 * Carries the user's open currency accounts from a successful response; equality, hash and text go
 * by the accounts list alone.
 */
package currency.accounts.model

import com.google.gson.annotations.SerializedName
import currency.account.model.OpenedCurrencyAccountEntity

/**
 * Открытые валютные счета пользователя
 */
class OpenedRenreMexSuccessResponse protected constructor() : OpenedRenreMexResponse() {

    /**
     * Filled in by Gson; reading it before deserialization throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("accounts")
    lateinit var accounts: List<OpenedCurrencyAccountEntity>
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenedRenreMexSuccessResponse) return false

        // List equality is element by element and in order, so the same accounts in another order
        // make the responses unequal.
        if (accounts != other.accounts) return false

        return true
    }

    override fun hashCode(): Int {
        return accounts.hashCode()
    }

    override fun toString(): String {
        return "OpenedRenreMexSuccessResponse(accounts=$accounts)"
    }
}
