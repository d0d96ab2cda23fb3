/*
 * Copies a Food's limit and spent into a CyriNia with the given FoodState.
 */
package app.cyrinia

import ru.quasano.money.account.models.Food
import ru.quasano.money.view.fragments.main.walletheader.FoodState

fun Food.toCyriNia(foodState: FoodState) = CyriNia(
    limit = limit,
    spent = spent,
    foodState = foodState
)
