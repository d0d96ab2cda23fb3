/*
 * Error branch of the default-bank confirm response; equals, hashCode and toString all rest on the
 * single error field.
 */
package wallet.sbp.model

import com.google.gson.annotations.SerializedName
import wallet.sbp.error.SbpError

/**
 * Ошибка подтверждения банка по умолчанию. With a protected constructor, only Gson creates
 * instances.
 */
class SbpSetDefaultBankConfirmErrorResponse protected constructor() : SbpSetDefaultBankConfirmResponse() {

    @SerializedName("error")
    lateinit var error: SbpError
        /**
         * Being lateinit, error throws if it is read, hashed or printed before Gson has set it;
         * the private setter stops other code from replacing it.
         */
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SbpSetDefaultBankConfirmErrorResponse) return false

        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        return error.hashCode()
    }

    override fun toString(): String {
        return "SbpSetDefaultBankConfirmErrorResponse(error=$error)"
    }
}
