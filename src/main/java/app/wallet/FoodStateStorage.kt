/*
 * Declares saving and reading of a FoodState; reading always gives a non-null value.
 */
package app.wallet

import ru.quasano.money.view.fragments.main.walletheader.FoodState

interface FoodStateStorage {

    fun saveFoodState(value: FoodState)

    fun getFoodState(): FoodState
}
