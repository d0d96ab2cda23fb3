package priderel

import ru.quasano.money.loyalty.cards.model.LoyaltyCardViewEntity

sealed interface PrideRelEffect {

    object Empty: PrideRelEffect {
        override fun toString(): String = Empty::class.java.simpleName
    }

    data class CardsLoaded(
        val data: List<LoyaltyCardViewEntity>
    ): PrideRelEffect {
        /**
         * Prints only the class name, so logging this effect never dumps the whole card list.
         */
        override fun toString(): String = CardsLoaded::class.java.simpleName
    }
}
