/*
 * Holds a chat message the user sends and exposes its constructor values through the ChatMessage
 * properties. It also moves between Android components through a hand-written Parcelable form.
 * writeToParcel and CREATOR.createFromParcel must handle fields in the same order, because the
 * parcel stores no field names. Equality and hashing cover every constructor value, including the
 * mutable attachment and state.
 */
package ru.quasano.money.chatthreads.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import org.threeten.bp.OffsetDateTime
import parceling.OffsetDateTimeParcels
import ru.quasano.money.chatthreads.db.entity.AttachmentState

/**
 * By default a new message is in PROGRESS state, has no attachment or consultant, and is stamped
 * with the current time. attachment and state are var, so both can be reassigned after
 * construction.
 */
internal class UserChatMessage(
    private val correlationId: String,
    override val text: String,
    override var attachment: Attachment? = null,
    private val localImagePath: String? = null,
    private val timestamp: OffsetDateTime = OffsetDateTime.now(),
    override val consultant: Consultant? = null,
    override val quickReplies: QuickReplies = QuickReplies(emptyList()),
    override var state: ChatMessage.State = ChatMessage.State.PROGRESS,
    override val attachmentState: AttachmentState = AttachmentState.UNKNOWN
) : ChatMessage, Parcelable {

    /**
     * id is read from localImagePath, so it is null whenever no local image path was given.
     */
    override val id: String? get() = localImagePath

    override val localId: String get() = correlationId

    /**
     * senderId comes from the attachment's result, so it is null when there is no attachment.
     */
    override val senderId: String? get() = attachment?.result

    override val createdAt: OffsetDateTime get() = timestamp

    /**
     * 0 declares that the written contents include no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserChatMessage) return false

        if (correlationId != other.correlationId) return false
        if (text != other.text) return false
        if (attachment != other.attachment) return false
        if (localImagePath != other.localImagePath) return false
        if (timestamp != other.timestamp) return false
        if (consultant != other.consultant) return false
        if (quickReplies != other.quickReplies) return false
        if (state != other.state) return false
        if (attachmentState != other.attachmentState) return false

        return true
    }

    /**
     * Each field is folded in with the multiplier 31, and a null field counts as 0. Reassigning
     * attachment or state changes the hash, so a message inside a hash-based collection may no
     * longer be found after such a change.
     */
    override fun hashCode(): Int {
        var result = correlationId.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + (attachment?.hashCode() ?: 0)
        result = 31 * result + (localImagePath?.hashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + (consultant?.hashCode() ?: 0)
        result = 31 * result + quickReplies.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + attachmentState.hashCode()
        return result
    }

    override fun toString(): String {
        // In this output the consultant is labelled sender and the state is labelled messageState.
        return "UserChatMessage(correlationId=$correlationId, text=$text, attachment=$attachment, localImagePath=$localImagePath, timestamp=$timestamp, sender=$consultant, quickReplies=$quickReplies, messageState=$state, attachmentState=$attachmentState)"
    }

    /**
     * The write order here is the format that createFromParcel reads back. Adding, removing or
     * reordering a write needs the same change there, or every later field is read from the wrong
     * position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(correlationId)
        parcel.writeString(text)
        // Presence flag for the optional attachment
        if (attachment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            attachment?.writeToParcel(parcel, flags)
        }
        parcel.writeString(localImagePath)
        OffsetDateTimeParcels.converter.write(timestamp, parcel, flags)
        parcel.writeParcelable(consultant, flags)
        quickReplies.writeToParcel(parcel, flags)
        // Both enums are stored by name, so renaming a constant makes valueOf throw on parcels
        // written earlier.
        parcel.writeString(state.name)
        parcel.writeString(attachmentState.name)
    }

    internal companion object CREATOR : Parcelable.Creator<UserChatMessage> {
        override fun createFromParcel(parcel: Parcel): UserChatMessage {
            // Fields are read in exactly the write order. Each !! throws if a required string came
            // back null, and any flag value other than 0 means an attachment follows.
            return UserChatMessage(
                correlationId = parcel.readString()!!,
                text = parcel.readString()!!,
                attachment = when (parcel.readInt()) {
                    0 -> null
                    else -> parcelableCreator<Attachment>().createFromParcel(parcel)
                },
                localImagePath = parcel.readString(),
                timestamp = OffsetDateTimeParcels.converter.read(parcel),
                consultant = parcel.readParcelable(UserChatMessage::class.java.classLoader),
                quickReplies = parcelableCreator<QuickReplies>().createFromParcel(parcel),
                state = ChatMessage.State.valueOf(parcel.readString()!!),
                attachmentState = AttachmentState.valueOf(parcel.readString()!!),
            )
        }

        /**
         * Returns an array of the requested size in which every slot is null.
         */
        override fun newArray(size: Int): Array<UserChatMessage?> {
            return arrayOfNulls(size)
        }
    }
}
