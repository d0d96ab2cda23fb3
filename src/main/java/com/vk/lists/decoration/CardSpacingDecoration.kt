package com.vk.lists.decoration

import com.vk.lists.DecorationTypeProvider

// Gives the decoration type of a position using the card provider:
// 6 - both this item and the one above are cards, 2 - only the item above is a card,
// 4 - only this item is a card, 1 - otherwise or when the position is out of range.

class CardSpacingDecoration(
    private val cardProvider: SimpleCardProvider
) : DecorationTypeProvider {
    /**
     * Out-of-range positions, negative or at or past the card count, both give type 1, so callers
     * need no bounds check of their own.
     */
    override fun getDecorationType(position: Int): Int {
        if (position < 0) {
            return 1
        }
        val cardCount = cardProvider.getCardCount()
        if (position >= cardCount) {
            return 1
        }
        // Position 0 has nothing above it, so only isCardAt(position - 1) for positions above 0 is
        // asked.
        val hasAboveCard = position > 0 && cardProvider.isCardAt(position - 1)
        val hasCurrentCard = cardProvider.isCardAt(position)
        @Suppress("LocalVariableName")
        val hasBelowCard = if (position < cardCount - 1) cardProvider.isCardAt(position + 1) else false
        // The below neighbour never affects the result; only above and current decide among 6, 2,
        // 4 and 1.
        return if (hasAboveCard && hasCurrentCard) {
            6
        } else if (hasAboveCard) {
            2
        } else if (hasCurrentCard) {
            4
        } else {
            1
        }
    }

    interface SimpleCardProvider {
        fun getCardCount(): Int
        fun isCardAt(position: Int): Boolean
    }
}
