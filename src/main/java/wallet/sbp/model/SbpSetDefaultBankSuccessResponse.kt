/*
 * Success variant of the set-default-bank response, holding the phone read from the "phone" JSON
 * key.
 */
package wallet.sbp.model

import com.google.gson.annotations.SerializedName

class SbpSetDefaultBankSuccessResponse protected constructor() : SbpSetDefaultBankResponse() {

    @SerializedName("phone")
    private var phone: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SbpSetDefaultBankSuccessResponse) return false
        if (phone != other.phone) return false
        return true
    }

    override fun hashCode(): Int {
        // A null phone hashes to 0, consistent with equals treating two null phones as equal.
        return phone.hashCode()
    }

    override fun toString(): String {
        return "SbpSetDefaultBankSuccessResponse(phone=$phone)"
    }
}
