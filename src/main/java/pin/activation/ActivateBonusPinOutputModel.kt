package pin.activation

import java.math.BigDecimal

/**
 * Successful activation that credited the given amount of bonus points.
 */
data class ActivateBonusPinOutputModel(
    val amount: BigDecimal
) : GarteRelOutput()
