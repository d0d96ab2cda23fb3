/*
 * Describes one transfer option as a TransferOption subtype. Gson fills it from JSON, and
 * confirmationTypes goes through AdaptiveListDeserializer. The private confirmation and
 * identification fields are never exposed, but they still take part in equality, hashing, toString
 * and parceling. The parcel layout is fixed: the source type's constant name first, then a
 * flag-guarded block for each nullable field, then the availability. CREATOR must read it back in
 * exactly the same order, and it relies on the nested CREATORs to consume their own parts of the
 * parcel.
 */
package ru.quasano.money.transfers.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.quasano.money.core.utils.deserializers.AdaptiveListDeserializer

/**
 * Attributes of an option for SBP Me2Me
 */
class TransferOptionSbpMe2Me(
    @SerializedName("sourceType")
    override val sourceType: SourceType,
    @SerializedName("confirmationTypes")
    @JsonAdapter(AdaptiveListDeserializer::class)
    private val confirmationType: List<ConfirmationType>?,
    @SerializedName("identificationRequirement")
    private val identificationRequirement: IdentificationRequirement?,
    @SerializedName("allowedAmount")
    override val allowedAmount: AllowedAmount?,
    @SerializedName("availability")
    override val availability: TransferOptionAvailability
) : TransferOption() {

    /**
     * Compares all five constructor values, private ones included, so two options that differ only
     * in confirmation types are not equal. The list comparison uses List equality, which is
     * element by element and depends on order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransferOptionSbpMe2Me) return false

        if (sourceType != other.sourceType) return false
        if (confirmationType != other.confirmationType) return false
        if (identificationRequirement != other.identificationRequirement) return false
        if (allowedAmount != other.allowedAmount) return false
        if (availability != other.availability) return false

        return true
    }

    /**
     * Mixes the same five values that equals compares, in declaration order; each null nullable
     * field contributes 0.
     */
    override fun hashCode(): Int {
        var result = sourceType.hashCode()
        result = 31 * result + (confirmationType?.hashCode() ?: 0)
        result = 31 * result + (identificationRequirement?.hashCode() ?: 0)
        result = 31 * result + (allowedAmount?.hashCode() ?: 0)
        result = 31 * result + availability.hashCode()
        return result
    }

    override fun toString(): String {
        return "TransferOptionSbpMe2Me(" +
                "sourceType=$sourceType, " +
                "confirmationType=$confirmationType, " +
                "identificationRequirement=$identificationRequirement, " +
                "allowedAmount=$allowedAmount, " +
                "availability=$availability" +
                ")"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable field is preceded by an int flag: 0 means null and nothing follows, 1 means
     * data follows. The list is written as its size and then each constant name. For example, a
     * list of two confirmation types writes 1, 2 and then two strings, while an empty list writes
     * 1, 0. This keeps null distinct from empty.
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
            // The nested amount writes its own fields at this position, so the reader must call
            // AllowedAmount.CREATOR at the same point, right after reading its flag.
            allowedAmount.writeToParcel(parcel, flags)
        }
        // Availability is non-null, so it is written without a flag and the reader consumes it
        // last.
        availability.writeToParcel(parcel, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TransferOptionSbpMe2Me> =
            object : Parcelable.Creator<TransferOptionSbpMe2Me> {
                // Mirrors writeToParcel read for read. A mismatch in order or in a flag corrupts
                // every later field, and an unknown constant name throws from valueOf.
                override fun createFromParcel(parcel: Parcel): TransferOptionSbpMe2Me {
                    return TransferOptionSbpMe2Me(
                        sourceType = SourceType.valueOf(parcel.readString()!!),
                        confirmationType = if (parcel.readInt() == 0) null else {
                            // The count serves as both the ArrayList capacity and the loop bound.
                            // A count of 0 gives an empty list rather than null.
                            val count = parcel.readInt()
                            ArrayList<ConfirmationType>(count).apply {
                                for (index in 0 until count) add(ConfirmationType.valueOf(parcel.readString()!!))
                            }
                        },
                        identificationRequirement = if (parcel.readInt() == 0) null else
                            IdentificationRequirement.valueOf(parcel.readString()!!),
                        allowedAmount = if (parcel.readInt() == 0) null else AllowedAmount.CREATOR.createFromParcel(parcel),
                        availability = TransferOptionAvailability.CREATOR.createFromParcel(parcel)
                    )
                }

                // Array factory for the framework; every slot starts as null.
                override fun newArray(size: Int): Array<TransferOptionSbpMe2Me?> = arrayOfNulls(size)
            }
    }
}
