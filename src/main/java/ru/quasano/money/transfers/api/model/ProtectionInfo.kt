/*
 * Holds an optional security code, an expiry time and an optional protection type, filled by Gson
 * with the expiry parsed through LocalDateTimeDeserializer. Equality and hashing cover all three
 * fields and treat two nulls as equal. writeToParcel writes the code string, then the expiry as a
 * Serializable, then an int presence flag followed by the type name when there is one.
 * ProtectionInfoCreator mirrors that sequence exactly, so the two must change together.
 */
package ru.quasano.money.transfers.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDateTime
import ru.quasano.money.transfers.api.deserializer.LocalDateTimeDeserializer

class ProtectionInfo(
    @SerializedName("securityCode")
    val securityCode: String?,
    @JsonAdapter(LocalDateTimeDeserializer::class)
    @SerializedName("expiry")
    val expiry: LocalDateTime,
    @SerializedName("protectionType")
    val protectionType: ProtectionType?
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProtectionInfo) return false

        if (securityCode != other.securityCode) return false
        if (expiry != other.expiry) return false
        if (protectionType != other.protectionType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = securityCode?.hashCode() ?: 0
        result = 31 * result + expiry.hashCode()
        result = 31 * result + (protectionType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProtectionInfo(securityCode=$securityCode, expiry=$expiry, protectionType=$protectionType)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null code is written straight into the parcel, and readString returns it as null on
        // the other side, so it needs no flag.
        dest.writeString(securityCode)
        dest.writeSerializable(expiry)
        // The type needs a flag because its name is written only when it is non-null; for
        // ANONYMOUS the parcel holds 1 and then the string ANONYMOUS.
        if (protectionType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(protectionType.name)
        }
    }

    class ProtectionInfoCreator : Parcelable.Creator<ProtectionInfo> {
        override fun createFromParcel(source: Parcel): ProtectionInfo {
            return ProtectionInfo(
                source.readString(),
                source.readSerializable() as LocalDateTime,
                if (source.readInt() == 0) {
                    null
                } else {
                    ProtectionType.valueOf(source.readString()!!)
                }
            )
        }

        override fun newArray(size: Int): Array<ProtectionInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProtectionInfo> = ProtectionInfoCreator()
    }
}
