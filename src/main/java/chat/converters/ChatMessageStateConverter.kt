package chat.converters

import androidx.room.TypeConverter
import ru.quasano.money.chatthreads.model.ChatMessage

/**
 * Stores a message state as its index in ChatMessage.State; an index out of range reads back as
 * ERROR.
 */
class ChatMessageStateConverter {

    @TypeConverter
    fun fromState(state: ChatMessage.State): Int = ChatMessage.State.indexOfState(state)

    @TypeConverter
    fun toState(index: Int): ChatMessage.State = ChatMessage.State.stateAt(index)
}
