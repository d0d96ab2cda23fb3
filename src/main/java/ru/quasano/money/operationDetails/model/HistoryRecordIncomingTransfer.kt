/*
 * Models an incoming-transfer history record that Gson fills from JSON, with adapter classes
 * handling the date, status, operations list and pending reason. The record also crosses Android
 * component boundaries as a Parcelable. writeToParcel emits every field in a fixed sequence, and
 * ParcelCreator.createFromParcel reads them back in exactly that sequence, so the two methods must
 * change together. Enums travel as their constant names and are rebuilt with valueOf.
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
import ru.quasano.money.operationDetails.deserializer.PendingReasonDeserializer

data class HistoryRecordIncomingTransfer(
    @SerializedName("id") override val id: String,
    @SerializedName("group") private val group: String,

    @SerializedName("supportIdentifier") val supportIdentifier: String,
    @SerializedName("type") val type: HistoryRecordType,
    @JsonAdapter(LocalDateTimeDeserializer::class)
    @SerializedName("dateTime") override val dateTime: LocalDateTime,
    @SerializedName("title") override val title: String,
    @SerializedName("favorite") private val favorite: Boolean,
    @JsonAdapter(AdaptiveListDeserializer::class)
    @SerializedName("availableOperations") override val availableOperations: List<AvailableOperationsType>,
    @JsonAdapter(StatusTypeDeserializer::class)
    @SerializedName("status") override val status: StatusType,
    @SerializedName("favoriteId") override val favoriteId: String?,

    @SerializedName("amount") val amount: MonetaryAmount,
    @SerializedName("direction") val direction: HistoryRecordOperationDirectionType?,
    @SerializedName("sender") val sender: String,
    @SerializedName("message") val message: String?,
    @JsonAdapter(PendingReasonDeserializer::class)
    @SerializedName("pendingReason") val pendingReason: PendingReason?,
    @SerializedName("description") val description: String?,
    @SerializedName("returnToken") val returnToken: String?
) : HistoryRecord() {

    /**
     * Exposes the private favorite flag as isEnabled.
     */
    override val isEnabled: Boolean
        get() = favorite
    /**
     * Exposes the private group string as label.
     */
    override val label: String
        get() = group

    /**
     * Any field added, removed or reordered here must be mirrored in createFromParcel, because a
     * Parcel has no field tags and a mismatch shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(group)

        parcel.writeString(supportIdentifier)
        // Stored by name; createFromParcel rebuilds it with valueOf, which throws if the name
        // matches no constant.
        parcel.writeString(type.name)
        // LocalDateTime goes through Java serialization and is cast back on read.
        parcel.writeSerializable(dateTime)
        parcel.writeString(title)
        // Stored as 1 or 0; the reader treats any nonzero value as true.
        parcel.writeInt(if (favorite) 1 else 0)

        // The count goes first so the reader knows how many names follow; for two operations this
        // writes 2, then two strings.
        parcel.writeInt(availableOperations.size)
        for (operation in availableOperations) {
            parcel.writeString(operation.name)
        }

        parcel.writeString(status.name)
        parcel.writeString(favoriteId)

        // Delegates to MonetaryAmount's own layout, which its CREATOR reads back in
        // createFromParcel.
        amount.writeToParcel(parcel, flags)
        // A leading flag marks whether a direction follows
        if (direction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(direction.name)
        }
        parcel.writeString(sender)

        parcel.writeString(message)
        // The class is written along with the value so readParcelable can recreate the right type.
        parcel.writeParcelable(pendingReason, flags)

        parcel.writeString(description)
        parcel.writeString(returnToken)
    }

    /**
     * Zero, because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class ParcelCreator : Parcelable.Creator<HistoryRecordIncomingTransfer> {
        override fun createFromParcel(parcel: Parcel): HistoryRecordIncomingTransfer {
            // Every non-null field is written non-null, so these assertions hold only while writer
            // and reader stay in step.
            val id = parcel.readString()!!
            val group = parcel.readString()!!

            val supportIdentifier = parcel.readString()!!
            val type = HistoryRecordType.valueOf(parcel.readString()!!)
            val dateTime = parcel.readSerializable() as LocalDateTime
            val title = parcel.readString()!!
            val isFavorite = parcel.readInt() != 0

            val availableOperationsSize = parcel.readInt()
            // Presized to the written count; a count of zero yields an empty list.
            val availableOperations = ArrayList<AvailableOperationsType>(availableOperationsSize)
            for (i in 0 until availableOperationsSize) {
                availableOperations.add(AvailableOperationsType.valueOf(parcel.readString()!!))
            }

            val status = StatusType.valueOf(parcel.readString()!!)
            val favoriteId = parcel.readString()

            val amount = MonetaryAmount.CREATOR.createFromParcel(parcel)
            // A flag of 0 means no direction string was written, so nothing more is consumed.
            val direction = if (parcel.readInt() == 0)
                null
            else HistoryRecordOperationDirectionType.valueOf(parcel.readString()!!)
            val sender = parcel.readString()!!

            val message = parcel.readString()
            // This class's loader lets the PendingReason class name stored in the parcel be
            // resolved.
            val pendingReason = parcel.readParcelable<PendingReason>(
                HistoryRecordIncomingTransfer::class.java.classLoader
            )

            val description = parcel.readString()
            val returnToken = parcel.readString()

            return HistoryRecordIncomingTransfer(
                id,
                group,
                supportIdentifier,
                type,
                dateTime,
                title,
                isFavorite,
                availableOperations,
                status,
                favoriteId,
                amount,
                direction,
                sender,
                message,
                pendingReason,
                description,
                returnToken
            )
        }

        override fun newArray(size: Int): Array<HistoryRecordIncomingTransfer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, where Android's Parcelable mechanism looks it up
         * by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryRecordIncomingTransfer> = ParcelCreator()
    }
}
