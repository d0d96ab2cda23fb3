/*
 * Stores a FoodState as JSON under a single SharedPreferences key, written through Gson inside the
 * core-ktx edit block, which applies changes asynchronously. Reading a key that was never saved
 * falls back to WITHOUT_IMAGE instead of parsing.
 */
package app.wallet

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import ru.quasano.money.view.fragments.main.walletheader.FoodState

class SharedPreferencesFoodStateStorage(
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson
) : FoodStateStorage {

    override fun saveFoodState(value: FoodState) {
        sharedPreferences.edit {
            putString(FOOD_STATE_KEY, gson.toJson(value))
        }
    }

    override fun getFoodState(): FoodState {
        return sharedPreferences.getString(FOOD_STATE_KEY, null)
            ?.let { gson.fromJson(it, FoodState::class.java) }
            ?: FoodState.WITHOUT_IMAGE
    }

    companion object {
        /**
         * Changing this key leaves values saved under the old key unread.
         */
        private const val FOOD_STATE_KEY = "foodState"
    }
}
