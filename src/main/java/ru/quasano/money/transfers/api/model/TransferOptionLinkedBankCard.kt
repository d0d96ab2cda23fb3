/*
 * Models a transfer option paid with a bank card already linked to the user's account, adding the
 * card's id, title, masked number, card type and instrumentType to the fields shared with the
 * other card option. Gson fills it from the JSON keys in the SerializedName annotations, and
 * CREATOR.createFromParcel rebuilds it from the exact sequence writeToParcel produces, so the two
 * methods must change together. equals, hashCode and toString all cover the same ten fields.
 */
package ru.quasano.money.transfers.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.quasano.money.core.utils.deserializers.AdaptiveListDeserializer

/**
 * Варианты перевода с привязанной к счету пользователя банковской картой.
 *
 * @param sourceType тип источника оплаты
 * @param confirmationType типы по которым доступно подтверждение
 * @param identificationRequirement параметры идентификации
 * @param allowedAmount разрешенная сумма
 * @param instrumentType тип инструмента работы с картой
 * @param id идентификатор варианта перевода
 * @param title название карты
 * @param cardMask маскированный номер карты
 * @param cardType тип банковской карты
 * @param availability информация о доступности источника платежа
 */
class TransferOptionLinkedBankCard(
    @SerializedName("sourceType")
    override val sourceType: SourceType,

    @JsonAdapter(value = AdaptiveListDeserializer::class)
    @SerializedName("confirmationTypes")
    private val confirmationType: List<ConfirmationType>?,

    @SerializedName("identificationRequirement")
    private val identificationRequirement: IdentificationRequirement?,

    @SerializedName("allowedAmount")
    override val allowedAmount: AllowedAmount?,

    @SerializedName("instrumentType")
    private val instrumentType: YandexMoneyInstrumentType,

    @SerializedName("id")
    val id: String,

    @SerializedName("title")
    val title: String,

    @SerializedName("cardMask")
    val cardMask: String,

    @SerializedName("cardType")
    val cardType: BankCardType?,

    @SerializedName("availability")
    override val availability: TransferOptionAvailability
) : TransferOption() {

    /**
     * Returns 0 because no written field is a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * Compares all ten fields, including the private instrumentType; two cards with the same id
     * but a different title or availability are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransferOptionLinkedBankCard) return false

        if (sourceType != other.sourceType) return false
        if (confirmationType != other.confirmationType) return false
        if (identificationRequirement != other.identificationRequirement) return false
        if (allowedAmount != other.allowedAmount) return false
        if (instrumentType != other.instrumentType) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (cardMask != other.cardMask) return false
        if (cardType != other.cardType) return false
        if (availability != other.availability) return false

        return true
    }

    /**
     * Hashes the same ten fields as equals with multiplier 31; only confirmationType,
     * identificationRequirement, allowedAmount and cardType can be null, and each then contributes
     * 0.
     */
    override fun hashCode(): Int {
        var result = sourceType.hashCode()
        result = 31 * result + (confirmationType?.hashCode() ?: 0)
        result = 31 * result + (identificationRequirement?.hashCode() ?: 0)
        result = 31 * result + (allowedAmount?.hashCode() ?: 0)
        result = 31 * result + instrumentType.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + cardMask.hashCode()
        result = 31 * result + (cardType?.hashCode() ?: 0)
        result = 31 * result + availability.hashCode()
        return result
    }

    override fun toString(): String {
        return "TransferOptionLinkedBankCard(" +
            "sourceType=$sourceType, " +
            "confirmationType=$confirmationType, " +
            "identificationRequirement=$identificationRequirement, " +
            "allowedAmount=$allowedAmount, " +
            "instrumentType=$instrumentType, " +
            "id=$id, " +
            "title=$title, " +
            "cardMask=$cardMask, " +
            "cardType=$cardType, " +
            "availability=$availability" +
            ")"
    }

    /**
     * Output order is sourceType name, flagged confirmation list, flagged
     * identificationRequirement name, flagged allowedAmount, instrumentType name, id, title,
     * cardMask, flagged cardType name, then availability; each flag is an int, 0 for null and 1
     * for present.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sourceType.name)
        if (confirmationType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count precedes the names so the reader knows how many strings to consume; a list
            // of three types writes 1, 3 and then three names.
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
        // These four values have non-null types, so they are written with no flag, and
        // createFromParcel applies !! to each when reading them back.
        parcel.writeString(instrumentType.name)
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(cardMask)
        // Unlike instrumentType, cardType is nullable and therefore gets a presence flag before
        // its name.
        if (cardType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(cardType.name)
        }
        availability.writeToParcel(parcel, flags)
    }

    /**
     * The companion named CREATOR is exposed as the static CREATOR field Android uses to unparcel
     * this class.
     */
    companion object CREATOR : Parcelable.Creator<TransferOptionLinkedBankCard> {
        override fun createFromParcel(parcel: Parcel): TransferOptionLinkedBankCard {
            // Named arguments are evaluated in the order written here, which keeps the reads
            // aligned with writeToParcel; reordering these arguments would shift every later read.
            return TransferOptionLinkedBankCard(
                sourceType = SourceType.valueOf(parcel.readString()!!),
                confirmationType = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The count drives both the list capacity and the number of names read, so it
                    // must match what writeToParcel wrote.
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
                    // valueOf throws IllegalArgumentException if the stored name is not a constant
                    // of IdentificationRequirement.
                    IdentificationRequirement.valueOf(parcel.readString()!!)
                },
                allowedAmount =
                if (parcel.readInt() == 0) null else AllowedAmount.CREATOR.createFromParcel(parcel),
                instrumentType = YandexMoneyInstrumentType.valueOf(parcel.readString()!!),
                id = parcel.readString()!!,
                title = parcel.readString()!!,
                cardMask = parcel.readString()!!,
                cardType =
                if (parcel.readInt() == 0) null else BankCardType.valueOf(parcel.readString()!!),
                availability = TransferOptionAvailability.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Returns an array of nulls of the requested length, as the Parcelable.Creator contract
         * requires.
         */
        override fun newArray(size: Int): Array<TransferOptionLinkedBankCard?> {
            return arrayOfNulls(size)
        }
    }
}
