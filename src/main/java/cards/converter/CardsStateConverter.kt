/*
 * Room type converter that stores a CardState as the name of its type enum.
 */
package cards.converter

import androidx.room.TypeConverter
import cards.model.CardState
import ru.quasano.money.cards.api.model.CardsStateType

class CardsStateConverter {

    @TypeConverter
    fun fromName(stateTypeName: String): CardState {
        // An unknown name gives a state with a null type instead of failing, and toName writes a
        // null type as an empty string, which valueOf rejects, so a null type reads back as null.
        val type = try {
            CardsStateType.valueOf(stateTypeName)
        } catch (e: IllegalArgumentException) {
            null
        }
        return CardState(type = type)
    }

    @TypeConverter
    fun toName(state: CardState): String = state.type?.name ?: ""
}
