package ru.quasano.money.operationDetails.model

import android.os.Parcel
import android.os.Parcelable
import g3.b_2
import g3.c_2
import org.threeten.bp.LocalDateTime
import ru.quasano.money.galveTra.api.LocalDateTimeDeserializer
import ru.quasano.money.galveTra.api.StatusTypeDeserializer
import ru.quasano.money.core.utils.deserializers.AdaptiveListDeserializer

data class HistoryRecordForcedWithdrawal(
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
        @c_2("favoriteId")
        override val favoriteId: String?,
        @c_2("status")
        @b_2(StatusTypeDeserializer::class)
        override val status: StatusType,
        @c_2("amount")
        val amount: MonetaryAmount,
        @c_2("comment")
        val comment: String?,
) : HistoryRecord() {

    override val isEnabled: Boolean
        get() = favorite
    override val label: String
        get() = group


    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(group)
            writeString(supportIdentifier)
            writeString(type.name)
            writeSerializable(dateTime)
            writeString(title)
            writeInt(if (favorite) 1 else 0)
            writeInt(availableOperations.size)
            availableOperations.forEach {
                writeString(it.name)
            }
            // Unlike HistoryRecordDeposition, favoriteId is written before status here, and the
            // reader follows the same order. Copying code between the two classes must keep each
            // class's own order.
            writeString(favoriteId)
            writeString(status.name)
            amount.writeToParcel(this, flags)
            // comment is the last field and may be null, because writeString accepts null and
            // readString returns it.
            writeString(comment)
        }
    }

    /**
     * Reads fields in the same order writeToParcel wrote them. The !! on required strings throws
     * NullPointerException if the parcel is truncated or was written by a different layout.
     */
    class ForcedWithdrawalParcelCreator : Parcelable.Creator<HistoryRecordForcedWithdrawal> {
        override fun createFromParcel(parcel: Parcel): HistoryRecordForcedWithdrawal {
            val id = parcel.readString()!!
            val group = parcel.readString()!!
            val supportIdentifier = parcel.readString()!!
            val type = HistoryRecordType.valueOf(parcel.readString()!!)
            // The date is sent through Java serialization, so the cast fails if anything other
            // than a LocalDateTime was written at this position.
            val dateTime = parcel.readSerializable() as LocalDateTime
            val title = parcel.readString()!!
            val favorite = (parcel.readInt() != 0)

            // Reads the list count and then exactly that many enum names. A mismatch with the
            // writer misaligns every field after it.
            val size = parcel.readInt()
            val availableOperations = ArrayList<AvailableOperationsType>(size).apply repeat@{
                repeat(size) {
                    add(AvailableOperationsType.valueOf(parcel.readString()!!))
                }
            }

            val favoriteId = parcel.readString()
            // valueOf throws if the stored status name no longer matches a StatusType constant.
            val status = StatusType.valueOf(parcel.readString()!!)
            val amount = MonetaryAmount.CREATOR.createFromParcel(parcel)
            val comment = parcel.readString()

            return HistoryRecordForcedWithdrawal(
                    id,
                    group,
                    supportIdentifier,
                    type,
                    dateTime,
                    title,
                    favorite,
                    availableOperations,
                    favoriteId,
                    status,
                    amount,
                    comment
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<HistoryRecordForcedWithdrawal?>(size)

    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryRecordForcedWithdrawal> = ForcedWithdrawalParcelCreator()
    }
}
