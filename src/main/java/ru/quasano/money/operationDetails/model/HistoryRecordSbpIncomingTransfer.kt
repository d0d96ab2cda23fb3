/*
 * Describes one incoming transfer in the operation history, built by Gson from JSON and passed
 * between Android components as a Parcelable. Gson fills the constructor by the serialized names,
 * using custom adapters for the date, status and operations list. Writing to a Parcel and
 * rebuilding from it must handle the fields in exactly the same order, because Parcel keeps no
 * field names. Nested amount data is written and read by MonetaryAmount's own Parcelable code at
 * the same point in that sequence.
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

/**
 * Non-null properties here must also be non-null in the Parcel, since createFromParcel casts them
 * with as String, and that throws if the stored value is null.
 */
data class HistoryRecordSbpIncomingTransfer(
    @SerializedName("id")
    override val id: String,
    @SerializedName("group")
    private val group: String,
    @SerializedName("supportIdentifier")
    val supportIdentifier:             String,
    @SerializedName("type")
    val type:                   HistoryRecordType,
    @JsonAdapter(LocalDateTimeDeserializer::class)
    @SerializedName("dateTime")
    override val dateTime: LocalDateTime,
    @SerializedName("title")
    override val title:                String,
    @SerializedName("favorite")
    private val favorite:                    Boolean,
    @JsonAdapter(AdaptiveListDeserializer::class)
    @SerializedName("availableOperations")
    override val availableOperations: List<AvailableOperationsType>,
    @JsonAdapter(StatusTypeDeserializer::class)
    @SerializedName("status")
    override val status:               StatusType,
    @SerializedName("favoriteId")
    override val favoriteId:          String?,
    @SerializedName("amount")
    val amount:           MonetaryAmount,
    @SerializedName("senderPhoneNumber")
    val senderPhoneNumber:        String?,
    @SerializedName("senderName")
    val senderName:               String?,
    @SerializedName("senderBank")
    val senderBank:               String?,
    @SerializedName("sbpOperationNumber")
    val sbpOperationNumber:        String,
    @SerializedName("recipientPhoneNumber")
    val recipientPhoneNumber:        String?,
    @SerializedName("recipientName")
    val recipientName:               String?,
    @SerializedName("recipientBank")
    val recipientBank:               String?,
    @SerializedName("message")
    val message:                  String?,
) : HistoryRecord() {

    // The base contract's enabled flag comes straight from the favorite field, and the label comes
    // from group.
    override val isEnabled: Boolean
        get() = favorite
    override val label: String
        get() = group

    // Returns 0 because none of the fields holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Every write here has a matching read, in the same position, in createFromParcel, so adding
    // or reordering a field means changing both methods.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(group)
        writeString(supportIdentifier)
        // Enums are stored by name and read back with valueOf, so a name that no longer exists
        // throws IllegalArgumentException.
        writeString(type.name)
        writeSerializable(dateTime)
        writeString(title)
        // Parcel has no boolean write here, so favorite is stored as 1 or 0, and any non-zero
        // value reads back as true.
        writeInt(if (favorite) 1 else 0)
        // The list is written as its size followed by each name. For two operations that is 2,
        // then two strings, and List(2) on the read side calls valueOf twice, in order.
        writeInt(availableOperations.size)
        availableOperations.forEach { writeString(it.name) }
        writeString(status.name)
        writeString(favoriteId)
        // The amount's fields are written inline into the same Parcel, so they sit between
        // favoriteId and senderPhoneNumber.
        amount.writeToParcel(dest, flags)
        writeString(senderPhoneNumber)
        writeString(senderName)
        writeString(senderBank)
        writeString(sbpOperationNumber)
        writeString(recipientPhoneNumber)
        writeString(recipientName)
        writeString(recipientBank)
        writeString(message)
    }

    // A Parcelable needs a static CREATOR field, and a companion named CREATOR provides it.
    companion object CREATOR : Parcelable.Creator<HistoryRecordSbpIncomingTransfer> {
        override fun createFromParcel(source: Parcel): HistoryRecordSbpIncomingTransfer {
            return HistoryRecordSbpIncomingTransfer(
                id = source.readString() as String,
                group = source.readString() as String,
                supportIdentifier = source.readString() as String,
                type = HistoryRecordType.valueOf(source.readString() as String),
                dateTime = source.readSerializable() as LocalDateTime,
                title = source.readString() as String,
                favorite = source.readInt() != 0,
                availableOperations = List(source.readInt()) { AvailableOperationsType.valueOf(source.readString() as String) },
                status = StatusType.valueOf(source.readString() as String),
                favoriteId = source.readString(),
                amount = MonetaryAmount.CREATOR.createFromParcel(source),
                senderPhoneNumber = source.readString(),
                senderName = source.readString(),
                senderBank = source.readString(),
                sbpOperationNumber = source.readString() as String,
                recipientPhoneNumber = source.readString(),
                recipientName = source.readString(),
                recipientBank = source.readString(),
                message = source.readString(),
            )
        }
        /**
         * Gives the Parcel framework a typed array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<HistoryRecordSbpIncomingTransfer?> {
            return arrayOfNulls(size)
        }
    }
}
