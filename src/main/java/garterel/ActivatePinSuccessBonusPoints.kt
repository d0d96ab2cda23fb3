package garterel

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Successful activation of a code that credits bonus points.
 */
data class ActivatePinSuccessBonusPoints(
    @SerializedName("amount") val amount: BigDecimal
) : ActivatePinSuccessResponse()
