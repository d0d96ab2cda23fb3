package ru.quasano.money.operationDetails.model

import android.os.Parcel
import android.os.Parcelable
import g3.b_2
import g3.c_2
import org.threeten.bp.LocalDateTime
import ru.quasano.money.galveTra.api.LocalDateTimeDeserializer
import ru.quasano.money.galveTra.api.StatusTypeDeserializer
import ru.quasano.money.core.utils.deserializers.AdaptiveListDeserializer

data class HistoryRecordDeposition(
        @c_2("id")
        override val id: String,
        @c_2("group")
        private val group: String,
        @c_2("supportIdentifier")
        private val supportIdentifier: String,
        @c_2("type")
        private val type: HistoryRecordType,
        @c_2("dateTime")
        @b_2(LocalDateTimeDeserializer::class)
        override val dateTime: LocalDateTime,
        @c_2("title")
        override val title: String,
        @c_2("favorite")
        private val favorite: Boolean,
        @c_2("availableOperations")
        @b_2(AdaptiveListDeserializer::class)
        override val availableOperations: List<AvailableOperationsType>,
        @c_2("status")
        @b_2(StatusTypeDeserializer::class)
        override val status: StatusType,
        @c_2("favoriteId")
        override val favoriteId: String?,
        @c_2("amount")
        val amount: MonetaryAmount,
        @c_2("direction")
        val direction: HistoryRecordOperationDirectionType?,
        @c_2("comment")
        val comment: String?,
        @c_2("description")
        val description: String?,
        @c_2("message")
        val message: String?,
) : HistoryRecord() {

    /**
     * isEnabled reports the favorite flag, and label reports the group.
     */
    override val isEnabled: Boolean
        get() = favorite
    override val label: String
        get() = group


    override fun describeContents() = 0

    /**
     * Field order here must match createFromParcel exactly, because the parcel carries no field
     * names. In this class status is written before favoriteId, the opposite of
     * HistoryRecordForcedWithdrawal.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(group)
            writeString(supportIdentifier)
            writeString(type.name)
            writeSerializable(dateTime)
            writeString(title)
            // The Boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
            writeInt(if (favorite) 1 else 0)
            writeInt(availableOperations.size)
            availableOperations.forEach {
                writeString(it.name)
            }
            writeString(status.name)
            writeString(favoriteId)
            amount.writeToParcel(this, flags)
            direction?.let {
                writeInt(1)
                writeString(it.name)
            } ?: writeInt(0)

            writeString(comment)
            writeString(description)
            writeString(message)
        }
    }

    class DepositionParcelCreator : Parcelable.Creator<HistoryRecordDeposition> {
        override fun createFromParcel(parcel: Parcel) =
                parcel.run {
                    val id = readString()!!
                    val group = readString()!!
                    val supportIdentifier = readString()!!
                    // valueOf throws IllegalArgumentException if the stored name is not a current
                    // constant, so renaming an enum constant breaks parcels written under the old
                    // name.
                    val type = HistoryRecordType.valueOf(readString()!!)
                    val dateTime = readSerializable() as LocalDateTime
                    val title = readString()!!
                    val favorite = (readInt() != 0)

                    // The count comes first and one name string follows per item, so a list of 2
                    // operations takes 1 int plus 2 strings. An empty list writes only the 0.
                    val size2 = readInt()
                    val availableOperations = ArrayList<AvailableOperationsType>(size2).apply repeat@{
                        repeat(size2) {
                            add(AvailableOperationsType.valueOf(readString()!!))
                        }
                    }

                    val status = StatusType.valueOf(readString()!!)
                    val favoriteId = readString()
                    // MonetaryAmount reads its own fields from the shared parcel position, so it
                    // must stay between favoriteId and the direction flag.
                    val amount = MonetaryAmount.CREATOR.createFromParcel(this)
                    // Writes 1 then the name when direction is set and 0 when it is null, so a 0
                    // here means no name string follows and reading one would shift every later
                    // field.
                    val direction = if (readInt(
                                    ) == 0
                    ) null else HistoryRecordOperationDirectionType.valueOf(
                        readString()!!
                    )
                    val comment = readString()
                    val description = readString()
                    val message = readString()

                    HistoryRecordDeposition(
                            id,
                            group,
                            supportIdentifier,
                            type,
                            dateTime,
                            title,
                            favorite,
                            availableOperations,
                            status,
                            favoriteId,
                            amount,
                            direction,
                            comment,
                            description,
                            message
                    )
                }

        override fun newArray(size: Int) = arrayOfNulls<HistoryRecordDeposition?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryRecordDeposition> = DepositionParcelCreator()
    }
}
