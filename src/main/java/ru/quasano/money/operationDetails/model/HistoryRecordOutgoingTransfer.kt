/*
 * Holds one outgoing-transfer entry of operation history. Gson fills it from JSON using the
 * SerializedName keys, and dedicated JsonAdapter deserializers read the date, status, operation
 * list, recipient and pending reason. It extends HistoryRecord and exposes its private group and
 * favorite values through the inherited label and isEnabled members. The record also passes
 * between Android components as a Parcelable. writeToParcel emits the fields in a fixed sequence,
 * and ParcelCreator reads them back in exactly that sequence, so the two methods must be changed
 * together.
 */
package ru.quasano.money.operationDetails.model

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import org.threeten.bp.LocalDateTime

import ru.quasano.money.galveTra.api.LocalDateTimeDeserializer
import ru.quasano.money.galveTra.api.StatusTypeDeserializer
import ru.quasano.money.core.utils.deserializers.AdaptiveListDeserializer
import ru.quasano.money.operationDetails.deserializer.PendingReasonDeserializer
import ru.quasano.money.operationDetails.deserializer.RecipientDeserializer

@StabilityInferred(parameters = 0)
data class HistoryRecordOutgoingTransfer(
    @SerializedName("id")
    override val id: String,
    @SerializedName("group")
    private val group: String,
    @SerializedName("supportIdentifier")
    val supportIdentifier: String,
    @SerializedName("type")
    val type: HistoryRecordType,
    @JsonAdapter(LocalDateTimeDeserializer::class)
    @SerializedName("dateTime")
    override val dateTime: LocalDateTime,
    @SerializedName("title")
    override val title: String,
    @SerializedName("favorite")
    private val favorite: Boolean,
    @JsonAdapter(AdaptiveListDeserializer::class)
    @SerializedName("availableOperations")
    override val availableOperations: List<AvailableOperationsType>,
    @JsonAdapter(StatusTypeDeserializer::class)
    @SerializedName("status")
    override val status: StatusType,
    @SerializedName("favoriteId")
    override val favoriteId: String?,
    @SerializedName("amount")
    val amount: MonetaryAmount,
    @SerializedName("direction")
    val direction: HistoryRecordOperationDirectionType?,
    @SerializedName("amountDue")
    val amountDue: MonetaryAmount,
    @SerializedName("fee")
    val fee: MonetaryAmount?,
    @JsonAdapter(RecipientDeserializer::class)
    @SerializedName("recipient")
    val recipient: Recipient?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("comment")
    val comment: String?,
    @JsonAdapter(PendingReasonDeserializer::class)
    @SerializedName("pendingReason")
    val pendingReason: PendingReason?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("repeatToken")
    val repeatToken: String?
) : HistoryRecord() {

    // isEnabled reports the favorite flag taken from the JSON, not a value of its own.
    override val isEnabled: Boolean
        get() = favorite
    // label reports the group value.
    override val label: String
        get() = group

    // Returning 0 declares that the parceled form carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeString(this.group)
        parcel.writeString(this.supportIdentifier)
        // Enums are stored by name and restored with valueOf, which throws
        // IllegalArgumentException if the name is not a constant of the enum.
        parcel.writeString(this.type.name)
        // LocalDateTime goes through Java serialization, and the creator casts the result of
        // readSerializable back to LocalDateTime.
        parcel.writeSerializable(this.dateTime)
        parcel.writeString(this.title)
        parcel.writeInt(if (this.favorite) 1 else 0)
        // The list is written as its size followed by one name per element, so two operations give
        // 2 and then two strings. The creator reads the count first to know how many names follow.
        parcel.writeInt(this.availableOperations.size)
        for (item in this.availableOperations) {
            parcel.writeString(item.name)
        }
        parcel.writeString(this.status.name)
        // writeString accepts null, so nullable strings such as favoriteId, message and comment
        // need no presence flag.
        parcel.writeString(this.favoriteId)
        this.amount.writeToParcel(parcel, flags)
        // nullable values are preceded by a presence flag
        if (this.direction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(this.direction.name)
        }
        this.amountDue.writeToParcel(parcel, flags)
        if (this.fee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.fee.writeToParcel(parcel, flags)
        }
        // writeParcelable records a null itself, so recipient and pendingReason need no separate
        // flag.
        parcel.writeParcelable(this.recipient, flags)
        parcel.writeString(this.message)
        parcel.writeString(this.comment)
        parcel.writeParcelable(this.pendingReason, flags)
        parcel.writeString(this.description)
        parcel.writeString(this.repeatToken)
    }

    class ParcelCreator : Parcelable.Creator<HistoryRecordOutgoingTransfer> {
        override fun createFromParcel(parcel: Parcel): HistoryRecordOutgoingTransfer {
            // The non-null assertion throws NullPointerException if a required string was written
            // as null or the reads have fallen out of step with the writes.
            val id = parcel.readString()!!
            val group = parcel.readString()!!
            val supportIdentifier = parcel.readString()!!
            val type = HistoryRecordType.valueOf(parcel.readString()!!)
            val dateTime = parcel.readSerializable() as LocalDateTime
            val title = parcel.readString()!!
            // Any nonzero int restores true, matching the 1 or 0 written for favorite.
            val favorite = parcel.readInt() != 0
            val availableOperationsSize = parcel.readInt()
            val availableOperations = ArrayList<AvailableOperationsType>(availableOperationsSize).apply {
                for (i in 0 until availableOperationsSize) {
                    add(AvailableOperationsType.valueOf(parcel.readString()!!))
                }
            }
            // Kotlin evaluates named arguments in the order they appear here, so the reads inside
            // this call consume the parcel in the same sequence writeToParcel used. Reordering
            // these lines would misalign every later field.
            return HistoryRecordOutgoingTransfer(
                id = id,
                group = group,
                supportIdentifier = supportIdentifier,
                type = type,
                dateTime = dateTime,
                title = title,
                favorite = favorite,
                availableOperations = availableOperations,
                status = StatusType.valueOf(parcel.readString()!!),
                favoriteId = parcel.readString(),
                amount = MonetaryAmount.CREATOR.createFromParcel(parcel),
                direction = parcel.takeIf { it.readInt() != 0 }?.let {
                    HistoryRecordOperationDirectionType.valueOf(parcel.readString()!!)
                },
                amountDue = MonetaryAmount.CREATOR.createFromParcel(parcel),
                fee = parcel.takeIf { it.readInt() != 0 }?.let { MonetaryAmount.CREATOR.createFromParcel(parcel) },
                recipient = parcel.readParcelable(HistoryRecordOutgoingTransfer::class.java.classLoader),
                message = parcel.readString(),
                comment = parcel.readString(),
                pendingReason = parcel.readParcelable(HistoryRecordOutgoingTransfer::class.java.classLoader),
                description = parcel.readString(),
                repeatToken = parcel.readString()
            )
        }

        /**
         * newArray fills the Parcelable.Creator contract by returning an array of nulls of the
         * requested size.
         */
        override fun newArray(size: Int): Array<HistoryRecordOutgoingTransfer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where Android's Parcelable
         * machinery looks for the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryRecordOutgoingTransfer> = ParcelCreator()
    }
}
