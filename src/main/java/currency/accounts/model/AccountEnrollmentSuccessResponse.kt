/*
 * Success branch of AccountEnrollmentResponse. Gson fills requestId through the protected
 * no-argument constructor, and the private setter keeps it read-only elsewhere.
 */
package currency.accounts.model

import com.google.gson.annotations.SerializedName

/**
 * Информация, содержащая идентификатор запроса на открытие валютного счета
 */
class AccountEnrollmentSuccessResponse protected constructor(): AccountEnrollmentResponse() {

    /**
     * If Gson never sets this lateinit field, reading it or calling equals, hashCode or toString
     * throws UninitializedPropertyAccessException.
     */
    @SerializedName("requestId")
    lateinit var requestId: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountEnrollmentSuccessResponse) return false

        if (requestId != other.requestId) return false

        return true
    }

    override fun hashCode(): Int {
        return requestId.hashCode()
    }

    override fun toString(): String {
        return "AccountEnrollmentSuccessResponse(requestId=$requestId)"
    }
}
