/*
 * Holds one outgoing Sbp transfer from the operation history. Gson fills it from the JSON keys in
 * @SerializedName, with custom deserializers for dateTime, availableOperations and status, and
 * Android moves it between components as a Parcelable. writeToParcel and
 * ParcelCreator.createFromParcel must handle the same fields in the same order. Enums travel as
 * their constant names, and the optional fee is preceded by an int presence flag. The inherited
 * label and isEnabled are answered from group and favorite.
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

data class HistoryRecordSbpOutgoingTransfer(
    @SerializedName("id") override val id: String,
    @SerializedName("group") private val group: String,
    @SerializedName("supportIdentifier") private val supportIdentifier: String,
    @SerializedName("type") private val type: HistoryRecordType,
    @JsonAdapter(LocalDateTimeDeserializer::class)
    @SerializedName("dateTime") override val dateTime: LocalDateTime,
    @SerializedName("title") override val title: String,
    @SerializedName("favorite") private val favorite: Boolean,
    @JsonAdapter(AdaptiveListDeserializer::class)
    @SerializedName("availableOperations") override val availableOperations: List<AvailableOperationsType>,
    @JsonAdapter(StatusTypeDeserializer::class)
    @SerializedName("status") override val status: StatusType,
    @SerializedName("favoriteId") override val favoriteId: String?,
    @SerializedName("amount") private val amount: MonetaryAmount,
    @SerializedName("amountDue") private val amountDue: MonetaryAmount,
    @SerializedName("sbpOperationNumber") private val sbpOperationNumber: String,
    @SerializedName("recipientPhoneNumber") private val recipientPhoneNumber: String,
    @SerializedName("recipientName") private val recipientName: String,
    @SerializedName("recipientBank") private val recipientBank: String?,
    @SerializedName("senderBank") private val senderBank: String?,
    @SerializedName("message") private val message: String?,
    @SerializedName("fee") private val fee: MonetaryAmount?
) : HistoryRecord() {

    override val label: String get() = group
    override val isEnabled: Boolean get() = favorite

    // Most constructor properties are private, so callers read them through these getters; the
    // nullable ones may return null.
    fun getAmount(): MonetaryAmount = amount
    fun getAmountDue(): MonetaryAmount = amountDue
    fun getSbpOperationNumber(): String = sbpOperationNumber
    fun getRecipientPhoneNumber(): String = recipientPhoneNumber
    fun getRecipientName(): String = recipientName
    fun getRecipientBank(): String? = recipientBank
    fun getSenderBank(): String? = senderBank
    fun getMessage(): String? = message
    fun getFee(): MonetaryAmount? = fee

    class ParcelCreator : Parcelable.Creator<HistoryRecordSbpOutgoingTransfer> {
        override fun createFromParcel(parcel: Parcel): HistoryRecordSbpOutgoingTransfer {
            // The !! throws a NullPointerException if a null string arrives where writeToParcel
            // always writes a non-null field.
            val id = parcel.readString()!!
            val group = parcel.readString()!!
            val supportIdentifier = parcel.readString()!!
            // valueOf throws IllegalArgumentException unless the string exactly matches a constant
            // name, which is what writeToParcel stores.
            val type = HistoryRecordType.valueOf(parcel.readString()!!)
            // Reads back the object stored by writeSerializable; the cast fails if a different
            // object sits at this position.
            val dateTime = parcel.readSerializable() as LocalDateTime
            val title = parcel.readString()!!
            // writeToParcel stores 1 for true and 0 for false; here any nonzero value reads as
            // true.
            val favorite = parcel.readInt() != 0
            // The count is written before the names. For example, two operations arrive as 2
            // followed by two name strings, so the loop reads exactly two.
            val availableOperationsSize = parcel.readInt()
            val availableOperations = ArrayList<AvailableOperationsType>(availableOperationsSize)
            for (i in 0 until availableOperationsSize) {
                availableOperations.add(AvailableOperationsType.valueOf(parcel.readString()!!))
            }
            val status = StatusType.valueOf(parcel.readString()!!)
            // No !! here because favoriteId may be null, and writeString(null) reads back as null.
            val favoriteId = parcel.readString()
            // Each MonetaryAmount creator reads what its writeToParcel wrote, so amount must come
            // before amountDue, as it does in writeToParcel.
            val amount = MonetaryAmount.CREATOR.createFromParcel(parcel)
            val amountDue = MonetaryAmount.CREATOR.createFromParcel(parcel)
            val sbpOperationNumber = parcel.readString()!!
            val recipientPhoneNumber = parcel.readString()!!
            val recipientName = parcel.readString()!!
            val recipientBank = parcel.readString()
            val senderBank = parcel.readString()
            val message = parcel.readString()
            // A flag of 0 means null and no payload follows. Any other value means a
            // MonetaryAmount follows.
            val fee = if (parcel.readInt() == 0) null else MonetaryAmount.CREATOR.createFromParcel(parcel)

            // Positional arguments must follow the constructor's parameter order.
            return HistoryRecordSbpOutgoingTransfer(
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
                amountDue,
                sbpOperationNumber,
                recipientPhoneNumber,
                recipientName,
                recipientBank,
                senderBank,
                message,
                fee
            )
        }

        override fun newArray(size: Int): Array<HistoryRecordSbpOutgoingTransfer?> {
            // Parcelable.Creator requires this for typed arrays; the slots start as null.
            return arrayOfNulls(size)
        }
    }

    // Returns 0 because no file descriptors are written.
    override fun describeContents(): Int {
        return 0
    }

    // The order of writes here is the layout that createFromParcel reads back. A new field must
    // take the same position in both.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(group)
        parcel.writeString(supportIdentifier)
        // Stored by constant name, so renaming a constant makes older parcels unreadable.
        parcel.writeString(type.name)
        parcel.writeSerializable(dateTime)
        parcel.writeString(title)
        parcel.writeInt(if (favorite) 1 else 0)
        parcel.writeInt(availableOperations.size)
        availableOperations.forEach {
            parcel.writeString(it.name)
        }
        parcel.writeString(status.name)
        parcel.writeString(favoriteId)
        amount.writeToParcel(parcel, flags)
        amountDue.writeToParcel(parcel, flags)
        parcel.writeString(sbpOperationNumber)
        parcel.writeString(recipientPhoneNumber)
        parcel.writeString(recipientName)
        parcel.writeString(recipientBank)
        parcel.writeString(senderBank)
        parcel.writeString(message)

        // presence flag for the optional fee
        if (fee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fee.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryRecordSbpOutgoingTransfer> = ParcelCreator()
    }
}
