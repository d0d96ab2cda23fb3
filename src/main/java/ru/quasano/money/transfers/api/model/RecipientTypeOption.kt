/*
 * Carries one recipient type option as read from JSON by Gson, and lets it travel between Android
 * components as a Parcelable. Gson fills the three fields by their serialized names, with
 * availability going through RecipientAvailabilityTypeDeserializer. writeToParcel and CREATOR must
 * agree field by field and in the same order: type, availability, description. equals and hashCode
 * use the same three fields, so equal options always hash alike.
 */
package ru.quasano.money.transfers.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.quasano.money.transfers.api.deserializer.RecipientAvailabilityTypeDeserializer

class RecipientTypeOption(
    @SerializedName(value = "type")
    val type: RecipientType?,
    @JsonAdapter(RecipientAvailabilityTypeDeserializer::class)
    @SerializedName(value = "availability")
    val availability: RecipientAvailabilityType,
    @SerializedName(value = "description")
    val description: String?
) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecipientTypeOption) return false

        if (type != other.type) return false
        if (availability != other.availability) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0, so with type and description both null the result is 31 *
        // availability.hashCode().
        var result = type?.hashCode() ?: 0
        result = 31 * result + availability.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RecipientTypeOption(type=" + type + ", " +
                "availability=" + availability + ", " +
                "description=" + description +
                ")"
    }

    /**
     * Layout is int flag, then optional type name, then availability name, then description, which
     * Parcel writes and reads back as null when absent. Enums go by name, so renaming a constant
     * breaks parcels read back by valueOf.
     */
    override fun writeToParcel(parcel: Parcel, f: Int) {
        // presence flag precedes the optional type
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
        parcel.writeString(availability.name);
        parcel.writeString(description);
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipientTypeOption> =
            object : Parcelable.Creator<RecipientTypeOption> {
                override fun createFromParcel(parcel: Parcel): RecipientTypeOption {
                    // Arguments are evaluated in order, so the flag and type are read before
                    // availability. A flag of 0 means no type string follows; valueOf throws
                    // IllegalArgumentException on a name it does not know.
                    return RecipientTypeOption(
                        if (parcel.readInt() == 0) null else RecipientType.valueOf(parcel.readString()!!),
                        RecipientAvailabilityType.valueOf(parcel.readString()!!),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<RecipientTypeOption?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
