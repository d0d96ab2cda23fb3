/*
 * Models a transfer option paid through the payment service this class is named for, carrying the
 * shared source, confirmation, identification, amount and availability fields plus an optional
 * phone number. Gson fills it from the JSON keys in the SerializedName annotations, and it travels
 * between Android components as a Parcelable, with createFromParcel reading fields in the order
 * writeToParcel writes them. equals, hashCode and toString cover the same six fields.
 */
package ru.quasano.money.transfers.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.quasano.money.core.utils.deserializers.AdaptiveListDeserializer

/**
 * Варианты перевода через SberPay
 *
 * @param sourceType тип источника оплаты
 * @param confirmationType типы по которым доступно подтверждение
 * @param identificationRequirement параметры идентификации
 * @param allowedAmount разрешенная сумма
 * @param availability информация о доступности источника платежа
 * @param phone номер телефона
 */
class TransferOptionSberPay(
    @SerializedName("sourceType")
    override val sourceType: SourceType,

    @JsonAdapter(value = AdaptiveListDeserializer::class)
    @SerializedName("confirmationTypes")
    private val confirmationType: List<ConfirmationType>?,

    @SerializedName("identificationRequirement")
    private val identificationRequirement: IdentificationRequirement?,

    @SerializedName("allowedAmount")
    override val allowedAmount: AllowedAmount?,

    @SerializedName("availability")
    override val availability: TransferOptionAvailability,

    @SerializedName("phone")
    val phone: String?
) : TransferOption() {

    /**
     * Returns 0 because no written field is a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * Compares all six fields, private ones included; a null phone equals only another null phone.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransferOptionSberPay) return false

        if (sourceType != other.sourceType) return false
        if (confirmationType != other.confirmationType) return false
        if (identificationRequirement != other.identificationRequirement) return false
        if (allowedAmount != other.allowedAmount) return false
        if (availability != other.availability) return false
        if (phone != other.phone) return false

        return true
    }

    /**
     * Hashes the same six fields as equals with multiplier 31, using 0 for each null field, so
     * equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = sourceType.hashCode()
        result = 31 * result + (confirmationType?.hashCode() ?: 0)
        result = 31 * result + (identificationRequirement?.hashCode() ?: 0)
        result = 31 * result + (allowedAmount?.hashCode() ?: 0)
        result = 31 * result + availability.hashCode()
        result = 31 * result + (phone?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TransferOptionSberPay(" +
            "sourceType=$sourceType, " +
            "confirmationType=$confirmationType, " +
            "identificationRequirement=$identificationRequirement, " +
            "allowedAmount=$allowedAmount, " +
            "availability=$availability, " +
            "phone=$phone" +
            ")"
    }

    /**
     * Nullable fields other than phone get a leading int flag, 0 for null and 1 for present;
     * sourceType and availability are written without a flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sourceType.name)
        if (confirmationType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A list is written as flag, count, then each enum name, so a two-element list becomes
            // 1, 2, name1, name2.
            parcel.writeInt(confirmationType.size)
            confirmationType.forEach {
                parcel.writeString(it.name)
            }
        }

        if (identificationRequirement == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(identificationRequirement.name)
        }
        if (allowedAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            allowedAmount.writeToParcel(parcel, flags)
        }
        // Here availability comes before the last field, so the reader must restore it before
        // phone.
        availability.writeToParcel(parcel, flags)
        // phone has no flag because Parcel.writeString accepts null and readString then returns
        // null, so a missing phone survives the round trip.
        parcel.writeString(phone)
    }

    /**
     * The companion named CREATOR is exposed as the static CREATOR field Android uses to unparcel
     * this class.
     */
    companion object CREATOR : Parcelable.Creator<TransferOptionSberPay> {
        override fun createFromParcel(parcel: Parcel): TransferOptionSberPay {
            // Named arguments are evaluated in the order written, which must follow
            // writeToParcel's order field for field.
            return TransferOptionSberPay(
                sourceType = SourceType.valueOf(parcel.readString()!!),
                confirmationType = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The count read here sets how many names follow, so it must match what
                    // writeToParcel wrote.
                    val size = parcel.readInt()
                    ArrayList<ConfirmationType>(size).apply {
                        repeat(size) {
                            add(ConfirmationType.valueOf(parcel.readString()!!))
                        }
                    }
                },
                identificationRequirement = if (parcel.readInt() == 0) {
                    null
                } else {
                    // valueOf throws IllegalArgumentException for an unknown name, and the !!
                    // throws if the string read is null.
                    IdentificationRequirement.valueOf(parcel.readString()!!)
                },
                allowedAmount =
                if (parcel.readInt() == 0) null else AllowedAmount.CREATOR.createFromParcel(parcel),
                availability = TransferOptionAvailability.CREATOR.createFromParcel(parcel),
                phone = parcel.readString()
            )
        }

        /**
         * Returns an array of nulls of the requested length, as the Parcelable.Creator contract
         * requires.
         */
        override fun newArray(size: Int): Array<TransferOptionSberPay?> {
            return arrayOfNulls(size)
        }
    }
}
