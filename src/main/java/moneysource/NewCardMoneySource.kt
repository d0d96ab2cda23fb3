package moneysource

/**
 * The instrument of paying with a new card that is entered outside the contract screen; it is
 * told apart by identity.
 */
object NewCardMoneySource
