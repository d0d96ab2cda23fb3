/*
 * Describes a wallet-funded transfer option as a TransferOption subtype. It has the same Gson
 * mapping and flag-guarded parcel layout as the other option types, followed by four non-null
 * fields: the instrument type name, the id string, the balances and the availability. Equality,
 * hashing and toString use all eight constructor values, private ones included. CREATOR reads the
 * fields back in write order and hands the nested parts to BalancesItems and
 * TransferOptionAvailability.
 */
package ru.quasano.money.transfers.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.quasano.money.core.utils.deserializers.AdaptiveListDeserializer

/**
 * The id and balances are public, while the confirmation types, identification requirement and
 * instrument type are visible only inside this class.
 */
class TransferOptionWallet(
    @SerializedName("sourceType")
    override val sourceType: SourceType,
    @SerializedName("confirmationTypes")
    @JsonAdapter(AdaptiveListDeserializer::class)
    private val confirmationType: List<ConfirmationType>?,
    @SerializedName("identificationRequirement")
    private val identificationRequirement: IdentificationRequirement?,
    @SerializedName("allowedAmount")
    override val allowedAmount: AllowedAmount?,
    @SerializedName("instrumentType")
    private val instrumentType: YandexMoneyInstrumentType,
    @SerializedName("id")
    val id: String,
    @SerializedName("balances")
    val balances: BalancesItems,
    @SerializedName("availability")
    override val availability: TransferOptionAvailability
) : TransferOption() {

    /**
     * Checks the fields one by one and returns at the first difference. A list counts as equal
     * only with the same confirmation types in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TransferOptionWallet) return false

        if (sourceType != other.sourceType) return false
        if (confirmationType != other.confirmationType) return false
        if (identificationRequirement != other.identificationRequirement) return false
        if (allowedAmount != other.allowedAmount) return false
        if (instrumentType != other.instrumentType) return false
        if (id != other.id) return false
        if (balances != other.balances) return false
        if (availability != other.availability) return false

        return true
    }

    /**
     * Mixes the same eight values as equals, in declaration order; each null nullable field adds 0
     * before the next multiplication by 31.
     */
    override fun hashCode(): Int {
        var result = sourceType.hashCode()
        result = 31 * result + (confirmationType?.hashCode() ?: 0)
        result = 31 * result + (identificationRequirement?.hashCode() ?: 0)
        result = 31 * result + (allowedAmount?.hashCode() ?: 0)
        result = 31 * result + instrumentType.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + balances.hashCode()
        result = 31 * result + availability.hashCode()
        return result
    }

    override fun toString(): String {
        return "TransferOptionWallet(" +
                "sourceType=$sourceType, " +
                "confirmationType=$confirmationType, " +
                "identificationRequirement=$identificationRequirement, " +
                "allowedAmount=$allowedAmount, " +
                "instrumentType=$instrumentType, " +
                "id=$id, " +
                "balances=$balances, " +
                "availability=$availability" +
                ")"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The layout is the source type name, then flag-plus-data blocks for the confirmation list
     * (flag, size, names), the identification requirement (flag, name) and the allowed amount
     * (flag, nested fields). For example, with no confirmation types, no identification
     * requirement and no allowed amount, it writes the name and then 0, 0, 0 before the
     * unconditional fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sourceType.name)
        if (confirmationType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(confirmationType.size)
            confirmationType.forEach { parcel.writeString(it.name) }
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
        // These last four fields are never null, so no flags precede them. Their order here is the
        // order createFromParcel reads them.
        parcel.writeString(instrumentType.name)
        parcel.writeString(id)
        balances.writeToParcel(parcel, flags)
        availability.writeToParcel(parcel, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TransferOptionWallet> =
            object : Parcelable.Creator<TransferOptionWallet> {
                // Any change to the write order must be repeated here. valueOf throws on a stored
                // name that no enum constant matches, and !! throws when id was written as null.
                override fun createFromParcel(parcel: Parcel): TransferOptionWallet {
                    return TransferOptionWallet(
                        sourceType = SourceType.valueOf(parcel.readString()!!),
                        confirmationType = if (parcel.readInt() == 0) null else {
                            // A stored count of 0 produces an empty list, which keeps it distinct
                            // from the null case chosen by the flag.
                            val count = parcel.readInt()
                            ArrayList<ConfirmationType>(count).apply {
                                for (index in 0 until count) add(ConfirmationType.valueOf(parcel.readString()!!))
                            }
                        },
                        identificationRequirement = if (parcel.readInt() == 0) null else
                            IdentificationRequirement.valueOf(parcel.readString()!!),
                        allowedAmount = if (parcel.readInt() == 0) null else AllowedAmount.CREATOR.createFromParcel(parcel),
                        instrumentType = YandexMoneyInstrumentType.valueOf(parcel.readString()!!),
                        id = parcel.readString()!!,
                        balances = BalancesItems.CREATOR.createFromParcel(parcel),
                        availability = TransferOptionAvailability.CREATOR.createFromParcel(parcel)
                    )
                }

                // Array factory for the framework; every element starts as null.
                override fun newArray(size: Int): Array<TransferOptionWallet?> = arrayOfNulls(size)
            }
    }
}
