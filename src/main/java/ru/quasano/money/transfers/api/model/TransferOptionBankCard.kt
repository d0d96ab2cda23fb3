/*
 * Models a transfer option paid with a credit or debit card, filled by Gson from the JSON keys in
 * the SerializedName annotations and passed between Android components as a Parcelable.
 * CREATOR.createFromParcel rebuilds an instance from the exact sequence writeToParcel produces, so
 * the two methods must always change together. equals, hashCode and toString cover the same six
 * fields, the private ones included, so a parsed option and its unparcelled copy compare equal.
 */
package ru.quasano.money.transfers.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.quasano.money.core.utils.deserializers.AdaptiveListDeserializer

/**
 * Варианты перевода c кредитной или дебетовой картой
 *
 * @param sourceType тип источника оплаты
 * @param confirmationType типы по которым доступно подтверждение
 * @param identificationRequirement параметры идентификации
 * @param allowedAmount разрешенная сумма
 * @param linkToWalletAllowed возможно ли привязать карту к кошельку
 * @param availability информация о доступности источника платежа
 */
class TransferOptionBankCard(
    @SerializedName("sourceType")
    override val sourceType: SourceType,

    @JsonAdapter(value = AdaptiveListDeserializer::class)
    @SerializedName("confirmationTypes")
    private val confirmationType: List<ConfirmationType>?,

    @SerializedName("identificationRequirement")
    private val identificationRequirement: IdentificationRequirement?,

    @SerializedName("allowedAmount")
    override val allowedAmount: AllowedAmount?,

    @SerializedName("linkToWalletAllowed")
    val linkToWalletAllowed: Boolean?,

    @SerializedName("availability")
    override val availability: TransferOptionAvailability
) : TransferOption() {

    /**
     * Returns 0 because none of the written fields is a file descriptor, so the
     * CONTENTS_FILE_DESCRIPTOR bit does not apply.
     */
    override fun describeContents(): Int = 0

    /**
     * Compares every constructor field, including the private confirmationType and
     * identificationRequirement; the lists are equal when they hold equal elements in the same
     * order, and two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransferOptionBankCard) return false

        if (sourceType != other.sourceType) return false
        if (confirmationType != other.confirmationType) return false
        if (identificationRequirement != other.identificationRequirement) return false
        if (allowedAmount != other.allowedAmount) return false
        if (linkToWalletAllowed != other.linkToWalletAllowed) return false
        if (availability != other.availability) return false

        return true
    }

    /**
     * Folds the same six fields as equals with the multiplier 31, using 0 for a null field, so
     * equal objects get equal hashes; with all four nullable fields null, the result is
     * sourceType's hash times 31 to the fifth power plus availability's hash.
     */
    override fun hashCode(): Int {
        var result = sourceType.hashCode()
        result = 31 * result + (confirmationType?.hashCode() ?: 0)
        result = 31 * result + (identificationRequirement?.hashCode() ?: 0)
        result = 31 * result + (allowedAmount?.hashCode() ?: 0)
        result = 31 * result + (linkToWalletAllowed?.hashCode() ?: 0)
        result = 31 * result + availability.hashCode()
        return result
    }

    override fun toString(): String {
        return "TransferOptionBankCard(" +
            "sourceType=$sourceType, " +
            "confirmationType=$confirmationType, " +
            "identificationRequirement=$identificationRequirement, " +
            "allowedAmount=$allowedAmount, " +
            "linkToWalletAllowed=$linkToWalletAllowed, " +
            "availability=$availability)"
    }

    /**
     * Writes fields in a fixed order that createFromParcel must read in the same order; each
     * nullable field gets a leading int flag, 0 for null and 1 for present, before its value,
     * while sourceType and availability have no flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(sourceType.name)
        // A list is written as flag, count, then each enum name: a two-element list becomes 1, 2,
        // name1, name2, an empty list becomes 1, 0, and null is just 0.
        if (confirmationType == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(confirmationType.size)
            confirmationType.forEach {
                writeString(it.name)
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

        // The Boolean takes two ints when present: false is written as 1, 0 and true as 1, 1,
        // while null is the single int 0.
        if (linkToWalletAllowed == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (linkToWalletAllowed) 1 else 0)
        }

        // Written last and without a flag because its type is non-null; the reader restores it
        // last as well.
        availability.writeToParcel(this, flags)
    }

    /**
     * The companion named CREATOR is exposed as the static CREATOR field that Android looks up
     * when rebuilding this class from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<TransferOptionBankCard> {
        override fun createFromParcel(parcel: Parcel): TransferOptionBankCard {
            val sourceType = with(parcel) {

                // Enums are restored by name with valueOf, which throws IllegalArgumentException
                // for a name that is not a constant of the enum; the !! throws if the string read
                // is null.
                val sourceType = SourceType.valueOf(readString()!!)

                val confirmationType = if (readInt() == 0) {
                    null
                } else {
                    // This count both presizes the list and drives the loop, so it must be the
                    // value writeToParcel wrote just before the names.
                    val size = readInt()
                    ArrayList<ConfirmationType>(size).apply {
                        repeat(size) {
                            add(ConfirmationType.valueOf(readString()!!))
                        }
                    }
                }

                val identificationRequirement = if (parcel.readInt() == 0) {
                    null
                } else {
                    IdentificationRequirement.valueOf(parcel.readString()!!)
                }
                val allowedAmount =
                    if (parcel.readInt() == 0) null else AllowedAmount.CREATOR.createFromParcel(
                        parcel
                    )
                // Reads the presence flag first, then the stored value, where any non-zero second
                // int counts as true.
                val linkToWalletAllowed =
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0

                val availability = TransferOptionAvailability.CREATOR.createFromParcel(this)

                TransferOptionBankCard(
                    sourceType,
                    confirmationType,
                    identificationRequirement,
                    allowedAmount,
                    linkToWalletAllowed,
                    availability
                )
            }
            return sourceType
        }

        /**
         * Returns an array of nulls of the requested length, as the Parcelable.Creator contract
         * requires for array unparcelling.
         */
        override fun newArray(size: Int): Array<TransferOptionBankCard?> {
            return arrayOfNulls(size)
        }
    }
}
