/*
 * Holds one payment entry of the operation history. Gson fills it from JSON keys, with custom
 * deserializers for the date, the status, the available operations and the external system info.
 * It is also passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order. Nullable values carry
 * a 0/1 flag int, lists carry their size, and enums travel as their name strings.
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
import ru.quasano.money.operationDetails.deserializer.ExternalSystemInfoDeserializer
import kotlinx.parcelize.parcelableCreator

/**
 * Fields marked private are still filled by Gson and written to the parcel. Outside code reaches
 * group and favorite only through label and isEnabled, and supportIdentifier, type and
 * showCaseCategories not at all.
 */
data class HistoryRecordPayment(
        @SerializedName("id")
        override val id: String,
        @SerializedName("group")
        private val group: String,
        @SerializedName("supportIdentifier")
        private val supportIdentifier: String,
        @SerializedName("type")
        private val type: HistoryRecordType,
        @JsonAdapter(value = LocalDateTimeDeserializer::class)
        @SerializedName("dateTime")
        override val dateTime: LocalDateTime,
        @SerializedName("title")
        override val title: String,
        @SerializedName("favorite")
        private val favorite: Boolean,
        @JsonAdapter(value = AdaptiveListDeserializer::class)
        @SerializedName("availableOperations")
        override val availableOperations: List<AvailableOperationsType>,
        @JsonAdapter(value = StatusTypeDeserializer::class)
        @SerializedName("status")
        override val status: StatusType,
        @SerializedName("favoriteId")
        override val favoriteId: String?,
        @SerializedName("amount")
        val amount: MonetaryAmount,
        @SerializedName("direction")
        val direction: HistoryRecordOperationDirectionType?,
        @SerializedName("bonuses")
        val bonuses: List<BonusesInfo>,
        @SerializedName("creditLineUsedAmount") // Сумма использования кредитного лимита при оплате
        val creditLineUsedAmount: MonetaryAmount?,
        @SerializedName("digitalGoods")
        val digitalGoods: DigitalGoods?,
        @SerializedName("supportingDocuments")
        val supportingDocuments: List<SupportingDocumentPaymentOrder>?,
        @SerializedName("fee")
        val fee: Fee?,
        @SerializedName("scid")
        val scid: Long?,
        @SerializedName("showCaseCategories")
        private val showCaseCategories: List<String>?,
        @JsonAdapter(value = ExternalSystemInfoDeserializer::class)
        @SerializedName("externalSystemInfo")
        val externalSystemInfo: ExternalSystemInfo?
) : HistoryRecord() {

    // Returns the favorite flag as received, with no further computation.
    override val isEnabled: Boolean
        get() = favorite
    // Returns the group string unchanged.
    override val label: String
        get() = group

    // Zero declares that the parcel contents hold no file descriptors.
    override fun describeContents(): Int = 0

    // Every write here has a matching read at the same position in createFromParcel. Adding,
    // removing or reordering one write without its read shifts all later reads, which then misread
    // data or throw.
    override fun writeToParcel(
            out: Parcel,
            flags: Int
    ) {
        out.writeString(id)
        out.writeString(group)
        out.writeString(supportIdentifier)
        // Enums are stored by name. On reading, valueOf throws if the name is not a constant of
        // the enum.
        out.writeString(type.name)
        // LocalDateTime goes through Java serialization and is cast back after readSerializable.
        out.writeSerializable(dateTime)
        out.writeString(title)
        // A Boolean is stored as an int, and the reader treats any nonzero value as true.
        out.writeInt(if (favorite) 1 else 0)
        // The count comes first so the reader knows how many names follow. For example, two
        // operations write 2 and then two strings.
        out.writeInt(availableOperations.size)
        availableOperations.forEach { availableOperationType ->
            out.writeString(availableOperationType.name)
        }
        out.writeString(status.name)
        // writeString accepts null and readString returns it, so this nullable field needs no
        // flag.
        out.writeString(favoriteId)
        amount.writeToParcel(out, flags)
        // A null value writes a single 0. A present value writes 1 and then the value, so the
        // reader reads 0 and skips the string.
        if (direction == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(direction.name)
        }
        out.writeInt(bonuses.size)
        bonuses.forEach { bonusesInfo ->
            bonusesInfo.writeToParcel(out, flags)
        }

        if (creditLineUsedAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            creditLineUsedAmount.writeToParcel(out, flags)
        }
        if (digitalGoods == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            digitalGoods.writeToParcel(out, flags)
        }
        // A present list writes two ints, the flag and then the size. This keeps null (0) apart
        // from an empty list (1, 0).
        if (supportingDocuments == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(supportingDocuments.size)
            supportingDocuments.forEach { supportingDocumentPaymentOrder ->
                supportingDocumentPaymentOrder.writeToParcel(out, flags)
            }
        }
        if (fee == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            fee.writeToParcel(out, flags)
        }
        // The flag is needed because writeLong cannot express null.
        if (scid == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(scid)
        }
        // Android writes a null list as a marker, and createStringArrayList then returns null, so
        // null survives the round trip.
        out.writeStringList(showCaseCategories)
        // writeParcelable stores the class name with the contents, so the reader must pass a class
        // loader.
        out.writeParcelable(externalSystemInfo, flags)
    }

    // Android looks up the static CREATOR field to rebuild instances, so the companion object is
    // given that name.
    companion object CREATOR : Parcelable.Creator<HistoryRecordPayment> {
        /**
         * Named arguments are listed in the order of writes. The !! assertions match strings that
         * writeToParcel wrote from non-null fields.
         */
        override fun createFromParcel(parcel: Parcel): HistoryRecordPayment = HistoryRecordPayment(
                id = parcel.readString()!!,
                group = parcel.readString()!!,
                supportIdentifier = parcel.readString()!!,
                type = HistoryRecordType.valueOf(parcel.readString()!!),
                dateTime = parcel.readSerializable() as LocalDateTime,
                title = parcel.readString()!!,
                favorite = parcel.readInt() != 0,
                availableOperations = List(parcel.readInt()) {
                    AvailableOperationsType.valueOf(parcel.readString()!!)
                },
                status = StatusType.valueOf(parcel.readString()!!),
                favoriteId = parcel.readString(),
                amount = MonetaryAmount.CREATOR.createFromParcel(parcel),
                direction = if (parcel.readInt() == 0) null else HistoryRecordOperationDirectionType.valueOf(parcel.readString()!!),
                bonuses = List(parcel.readInt()) {
                    // Each item is read with the creator kotlinx.parcelize provides for
                    // BonusesInfo, as many times as the stored count says.
                    parcelableCreator<BonusesInfo>().createFromParcel(parcel)
                },
                creditLineUsedAmount = if (parcel.readInt() == 0) null else MonetaryAmount.CREATOR.createFromParcel(parcel),
                digitalGoods = if (parcel.readInt() == 0) null else parcelableCreator<DigitalGoods>().createFromParcel(parcel),
                supportingDocuments = if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    SupportingDocumentPaymentOrder.CREATOR.createFromParcel(parcel)
                },
                fee = if (parcel.readInt() == 0) null else parcelableCreator<Fee>().createFromParcel(parcel),
                scid = if (parcel.readInt() == 0) null else parcel.readLong(),
                showCaseCategories = parcel.createStringArrayList(),
                externalSystemInfo = parcel.readParcelable(HistoryRecordPayment::class.java.classLoader)
        )

        /**
         * Supplies the typed array Android needs when unparceling arrays of this class.
         */
        override fun newArray(size: Int): Array<HistoryRecordPayment?> = arrayOfNulls(size)
    }
}
