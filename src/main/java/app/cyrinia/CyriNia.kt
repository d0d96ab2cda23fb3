/*
 * Immutable value holding a limit, an amount spent and a FoodState.
 */
package app.cyrinia

import java.math.BigDecimal
import ru.quasano.money.view.fragments.main.walletheader.FoodState

data class CyriNia(
    val limit: BigDecimal,
    val spent: BigDecimal,
    val foodState: FoodState
)
