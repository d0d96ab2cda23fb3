package loyaltyprogram

/**
 * The loyalty programs the user may switch to, in the order the server lists them.
 */
data class LoyaltyPrograms(
    val programs: List<LoyaltyProgramItem>
)
