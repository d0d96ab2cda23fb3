package chat.converters

import androidx.room.TypeConverter
import ru.quasano.money.chatthreads.db.entity.AttachmentState

/**
 * Stores an attachment state as its index in AttachmentState; an unknown index reads back as
 * UNKNOWN.
 */
class AttachmentStateConverter {

    @TypeConverter
    fun fromAttachmentState(state: AttachmentState): Int = AttachmentState.indexOf(state)

    @TypeConverter
    fun toAttachmentState(index: Int): AttachmentState = AttachmentState.fromIndex(index)
}
