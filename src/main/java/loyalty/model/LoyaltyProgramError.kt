/*
 * Holds the error details that Gson fills in from a loyalty error object, and compares them by
 * value. All six fields are private nullable vars, and this class has no getters or setters for
 * them. Outside code can therefore observe them only through equals, hashCode and toString.
 */
package loyalty.model

import com.google.gson.annotations.SerializedName

class LoyaltyProgramError {

    //region PROPS

    @SerializedName("description")
    private var description: String? = null

    @SerializedName("headerNames")
    private var headerNames: String? = null

    @SerializedName("parameterNames")
    private var parameterNames: String? = null

    /**
     * Stays null when the JSON omits the key. equals and hashCode treat null as a value distinct
     * from any number.
     */
    @SerializedName("retryAfter")
    private var retryAfter: Int? = null

    @SerializedName("rule")
    private var rule: String? = null

    @SerializedName("type")
    private var type: String? = null

    //endregion

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoyaltyProgramError) return false

        // Each field is compared with ==, which is null-safe on nullable types, so two nulls count
        // as equal.
        if (description != other.description) return false
        if (headerNames != other.headerNames) return false
        if (parameterNames != other.parameterNames) return false
        if (retryAfter != other.retryAfter) return false
        if (rule != other.rule) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same six fields that equals compares, multiplying by 31 at each step and
        // counting null as 0. Equal objects therefore always get equal hashes.
        var result = description?.hashCode() ?: 0
        result = 31 * result + (headerNames?.hashCode() ?: 0)
        result = 31 * result + (parameterNames?.hashCode() ?: 0)
        result = 31 * result + (retryAfter?.hashCode() ?: 0)
        result = 31 * result + (rule?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every field, and a null field prints as the text null.
     */
    override fun toString(): String {
        return "LoyaltyProgramError(" +
                "description=$description, " +
                "headerNames=$headerNames, " +
                "parameterNames=$parameterNames, " +
                "retryAfter=$retryAfter, " +
                "rule=$rule, " +
                "type=$type" +
                ")"
    }


}
