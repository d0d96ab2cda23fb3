package priderel

import ru.quasano.money.loyalty.cards.model.LoyaltyCardViewEntity

sealed interface PrideRelState {

    object Empty: PrideRelState {
        override fun toString(): String = Empty::class.java.simpleName
    }

    data class CardsLoaded(
        val data: List<LoyaltyCardViewEntity>
    ): PrideRelState {
        /**
         * Prints only the class name, so logging this state never dumps the whole card list.
         */
        override fun toString(): String = CardsLoaded::class.java.simpleName
    }
}
