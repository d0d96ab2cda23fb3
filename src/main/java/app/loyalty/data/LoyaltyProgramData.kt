package app.loyalty.data

import app.loyalty.mapping.LoyaltyProgramDomain

/**
 * What the loyalty program dialog loads: the loyalty programs the user can choose between.
 */
data class LoyaltyProgramData(val programs: List<LoyaltyProgramDomain>)
