package wallet

/**
 * Points at one saved wallet card: the index of its payment scheme and its index among that
 * scheme's wallet bank-card instruments, so the card can be found again when it is chosen.
 */
data class CardReference(
        val schemeIndex: Int,
        val instrumentIndex: Int)
