/*
 * Gson body for the wallet/v1/account-enrollment group, carrying a currency written through
 * CurrencyTypeAdapter and a tmxSessionId. Equality, hashing and toString are hand-written over
 * both fields.
 */
package currency.accounts.model

import api.result.ModelGroup
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.quasano.money.core.model.CurrencyTypeAdapter
import ru.quasano.money.core.model.YmCurrency

@ModelGroup("wallet/v1/account-enrollment")
class AccountEnrollmentRequest(

    @field:SerializedName("currency")
    @field:JsonAdapter(CurrencyTypeAdapter::class)
    private val currency: YmCurrency,

    @field:SerializedName("tmxSessionId")
    private val tmxSessionId: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountEnrollmentRequest) return false
        if (currency != other.currency) return false
        if (tmxSessionId != other.tmxSessionId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = currency.hashCode()
        // Two requests that are equal always give equal hashes, because the hash combines the same
        // two fields that equals compares, using a multiplier of 31.
        result = 31 * result + tmxSessionId.hashCode()
        return result
    }

    override fun toString(): String {
        return "AccountEnrollmentRequest(currency=$currency, tmxSessionId=$tmxSessionId)"
    }
}
