/*
 * Success branch of InitResponse describing a created exchange by its operationId, source and
 * target amounts, and rate. Gson fills every field through the protected constructor, and each
 * field is read-only outside the class.
 */
package currency.accounts.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import ru.quasano.money.core.model.Amount

/**
 * Информация по обмену
 */
class InitSuccessResponse protected constructor() : InitResponse() {

    @SerializedName("operationId")
    lateinit var operationId: String
        private set

    @SerializedName("sourceAmount")
    lateinit var sourceAmount: Amount
        private set

    @SerializedName("targetAmount")
    lateinit var targetAmount: Amount
        private set

    @SerializedName("rate")
    lateinit var rate: BigDecimal
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InitSuccessResponse) return false

        if (operationId != other.operationId) return false
        if (sourceAmount != other.sourceAmount) return false
        if (targetAmount != other.targetAmount) return false
        // For rate, BigDecimal equality is scale-sensitive, so 1.5 and 1.50 compare unequal. How
        // the two Amount fields compare depends on Amount's own equals.
        if (rate != other.rate) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash combines the four fields in declaration order with a multiplier of 31, so it
        // stays consistent with the fields that equals compares.
        var result = operationId.hashCode()
        result = 31 * result + sourceAmount.hashCode()
        result = 31 * result + targetAmount.hashCode()
        result = 31 * result + rate.hashCode()
        return result
    }

    override fun toString(): String {
        return "InitSuccessResponse(operationId=$operationId, sourceAmount=$sourceAmount, targetAmount=$targetAmount, rate=$rate)"
    }
}
