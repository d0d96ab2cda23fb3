/*
 * Error variant of PendingConfirmResponse holding a nullable error type and a nullable parameter
 * name.
 */
package pendingconfirmations

import com.google.gson.annotations.SerializedName
import ru.quasano.money.wallet.model.pendingConfirmations.PendingConfirmErrorType

/**
 * The constructor is protected and the fields are private vars with no setters, so instances are
 * meant to come from Gson, which constructs the object and sets the fields by reflection.
 */
class PendingConfirmErrorResponse protected constructor(): PendingConfirmResponse() {

    @SerializedName("error")
    private var error: PendingConfirmErrorType? = null

    @SerializedName("parameterName")
    private var parameterName: String? = null


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PendingConfirmErrorResponse) return false


        if (error != other.error) return false
        if (parameterName != other.parameterName) return false

        return true
    }

    /**
     * Null fields add 0. For example, a response with both fields null hashes to 0, and it is
     * equal to any other such response.
     */
    override fun hashCode(): Int {
        var result = error?.hashCode() ?: 0
        result = 31 * result + (parameterName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PendingConfirmErrorResponse(error=$error, parameterName=$parameterName)"
    }


}
