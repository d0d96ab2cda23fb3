/*
 * Holds one forced-withdrawal entry of the operation history, parsed by Gson from JSON through
 * SerializedName keys and custom adapters. It is sent between platform components as a Parcelable.
 * writeToParcel and ForcedWithdrawalParcelCreator.createFromParcel share one positional field
 * order. Any field added or moved in one must be mirrored in the other.
 */
package ru.quasano.money.operationDetails.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDateTime
import ru.quasano.money.galveTra.api.LocalDateTimeDeserializer
import ru.quasano.money.galveTra.api.StatusTypeDeserializer
import ru.quasano.money.core.utils.deserializers.AdaptiveListDeserializer

data class HistoryRecordForcedWithdrawal(
        @SerializedName("id")
        override val id: String,
        @SerializedName("group")
        private val group: String,
        @SerializedName("supportIdentifier")
        private val supportIdentifier: String,
        @SerializedName("type")
        private val type: HistoryRecordType,
        @SerializedName("dateTime")
        @JsonAdapter(LocalDateTimeDeserializer::class)
        override val dateTime: LocalDateTime,
        @SerializedName("title")
        override val title: String,
        @SerializedName("favorite")
        private val favorite: Boolean,
        @SerializedName("availableOperations")
        @JsonAdapter(AdaptiveListDeserializer::class)
        override val availableOperations: List<AvailableOperationsType>,
        @SerializedName("favoriteId")
        override val favoriteId: String?,
        @SerializedName("status")
        @JsonAdapter(StatusTypeDeserializer::class)
        override val status: StatusType,
        @SerializedName("amount")
        val amount: MonetaryAmount,
        @SerializedName("comment")
        val comment: String?,
) : HistoryRecord() {

    /**
     * isEnabled reflects the favorite flag and label returns group unchanged.
     */
    override val isEnabled: Boolean
        get() = favorite
    override val label: String
        get() = group


    override fun describeContents() = 0

    /**
     * Write order: id, group, supportIdentifier, type, dateTime, title, favorite, operation count
     * and names, favoriteId, status, amount, comment.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(group)
            writeString(supportIdentifier)
            writeString(type.name)
            writeSerializable(dateTime)
            writeString(title)
            // The favorite flag is stored as 1 or 0, and the reader accepts any non-zero value as
            // true.
            writeInt(if (favorite) 1 else 0)
            // The operation count comes first so the reader can loop over the names that follow
            // it.
            writeInt(availableOperations.size)
            availableOperations.forEach {
                writeString(it.name)
            }
            // Here favoriteId precedes status, the reverse of HistoryRecordDeposition, and the
            // reader keeps this same order.
            writeString(favoriteId)
            writeString(status.name)
            // amount serializes its own fields inline, so reading must go through
            // MonetaryAmount.CREATOR at this exact point.
            amount.writeToParcel(this, flags)
            // comment may be null; writeString stores the null and readString returns it.
            writeString(comment)
        }
    }

    class ForcedWithdrawalParcelCreator : Parcelable.Creator<HistoryRecordForcedWithdrawal> {
        override fun createFromParcel(parcel: Parcel): HistoryRecordForcedWithdrawal {
            // Required strings use !!, so reading a null where a value is expected throws
            // NullPointerException.
            val id = parcel.readString()!!
            val group = parcel.readString()!!
            val supportIdentifier = parcel.readString()!!
            // valueOf throws IllegalArgumentException when the stored name matches no
            // HistoryRecordType constant.
            val type = HistoryRecordType.valueOf(parcel.readString()!!)
            val dateTime = parcel.readSerializable() as LocalDateTime
            val title = parcel.readString()!!
            val favorite = (parcel.readInt() != 0)

            // The count sets the list capacity and the number of operation names read.
            val size = parcel.readInt()
            val availableOperations = ArrayList<AvailableOperationsType>(size).apply repeat@{
                repeat(size) {
                    add(AvailableOperationsType.valueOf(parcel.readString()!!))
                }
            }

            // favoriteId is optional, so it is read without !!.
            val favoriteId = parcel.readString()
            val status = StatusType.valueOf(parcel.readString()!!)
            // The amount is rebuilt from the same parcel position where writeToParcel placed it.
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

        /**
         * Array slots start as null, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int) = arrayOfNulls<HistoryRecordForcedWithdrawal?>(size)

    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryRecordForcedWithdrawal> = ForcedWithdrawalParcelCreator()
    }
}
