/*
 * Gson model of a successful loyalty programs response: a list of programs and an optional suspend
 * reason. Gson sets both private fields by reflection, and callers read them through the two
 * getters. Either getter returns null when the JSON lacked its key.
 */
package loyalty.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.quasano.money.wallet.model.loyalty.BlockReason
import ru.quasano.money.wallet.model.loyalty.BlockReasonTypeAdapter

class LoyaltyProgramsSuccessResponse {

    /**
     * The element type is Any, so Gson fills the list with its generic forms (maps, lists,
     * strings, numbers) rather than a typed program model.
     */
    @SerializedName("loyaltyPrograms")
    private var loyaltyPrograms: List<Any>? = null
    /**
     * This field is parsed by BlockReasonTypeAdapter instead of Gson's default handling for its
     * type.
     */
    @SerializedName("suspendReason")
    @JsonAdapter(BlockReasonTypeAdapter::class)
    private var suspendReason: BlockReason? = null

    fun getLoyaltyPrograms() = loyaltyPrograms

    fun getSuspendReason() = suspendReason

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoyaltyProgramsSuccessResponse) return false

        if (loyaltyPrograms != other.loyaltyPrograms) return false
        if (suspendReason !== other.suspendReason) return false

        return true
    }

    /**
     * Uses the same two fields as equals, and a null field contributes 0.
     */
    override fun hashCode(): Int {
        var result = loyaltyPrograms?.hashCode() ?: 0
        result = 31 * result + (suspendReason?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LoyaltyProgramsSuccessResponse(" +
                "loyaltyPrograms=$loyaltyPrograms, " +
                "suspendReason=$suspendReason" +
                ")"
    }


}
