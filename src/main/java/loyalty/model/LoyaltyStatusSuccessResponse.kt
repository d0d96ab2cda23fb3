/*
 * Success variant of LoyaltyResponse that carries one status value, filled in by deserialization.
 */
package loyalty.model

import com.google.gson.annotations.SerializedName
import ru.quasano.money.wallet.model.loyalty.LoyaltyStatus

/**
 * The constructor is protected on a final class, so only code inside this class can call it.
 */
class LoyaltyStatusSuccessResponse protected constructor() : LoyaltyResponse() {

    @SerializedName("status")
    private var status: LoyaltyStatus? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoyaltyStatusSuccessResponse) return false

        if (status !== other.status) return false

        return true
    }

    override fun hashCode(): Int {
        // Agrees with equals: a null status hashes to 0.
        return status?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "LoyaltyStatusSuccessResponse(" +
                "status=$status" +
                ")"
    }


}
