package loyalty.model

/**
 * Answer of a loyalty request that carries an [error] instead of a result.
 */
data class LoyaltyErrorResponse(
    val error: LoyaltyProgramError
) : LoyaltyResponse()
