/*
 * Holds the security-code pending reason: a nullable reason type, an expiry time, an optional
 * answer time and an optional code. LocalDateTimeDeserializer parses both timestamps from JSON. It
 * is a PendingReason subclass carried through a Parcel. Because type is nullable, the parcel
 * writes a 0/1 marker before the name. The creator must then read the marker, the optional name,
 * the two serialized timestamps and the code in exactly that order.
 */
package ru.quasano.money.operationDetails.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDateTime
import ru.quasano.money.galveTra.api.LocalDateTimeDeserializer

/**
 * Причина отложенного статуса "Защищен кодом".
 */
internal class ProtectedBySecurityCode(
    @SerializedName("type")
    override val type: PendingReasonType?,
    @JsonAdapter(LocalDateTimeDeserializer::class)
    @SerializedName("expiry")
    val expiry: LocalDateTime,
    @JsonAdapter(LocalDateTimeDeserializer::class)
    @SerializedName("answeredAt")
    val answeredAt: LocalDateTime?,
    @SerializedName("securityCode")
    val securityCode: String?
) : PendingReason() {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProtectedBySecurityCode) return false
        if (type != other.type) return false
        if (expiry != other.expiry) return false
        if (answeredAt != other.answeredAt) return false
        if (securityCode != other.securityCode) return false
        return true
    }

    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + expiry.hashCode()
        result = 31 * result + (answeredAt?.hashCode() ?: 0)
        result = 31 * result + (securityCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProtectedBySecurityCode(type=$type, expiry=$expiry, answeredAt=$answeredAt, securityCode=$securityCode)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Marker 0 means no type and no string follows. Marker 1 is followed by the constant name,
        // so PROTECTED_BY_SECURITY_CODE is written as 1 followed by "PROTECTED_BY_SECURITY_CODE".
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
        parcel.writeSerializable(expiry)
        // answeredAt may be null; writeSerializable records the null, readSerializable returns it,
        // and the nullable cast accepts it.
        parcel.writeSerializable(answeredAt)
        parcel.writeString(securityCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProtectedBySecurityCode> = ProtectedBySecurityCodeCreator()
    }

    internal class ProtectedBySecurityCodeCreator : Parcelable.Creator<ProtectedBySecurityCode> {
        override fun createFromParcel(parcel: Parcel): ProtectedBySecurityCode {
            val type = if (parcel.readInt() == 0) null else parcel.readString()!!.let { PendingReasonType.valueOf(it) }
            // expiry is cast to a non-null type, so a parcel holding null in this position would
            // throw here.
            val expiry = parcel.readSerializable() as LocalDateTime
            val answeredAt = parcel.readSerializable() as LocalDateTime?
            val securityCode = parcel.readString()
            return ProtectedBySecurityCode(type, expiry, answeredAt, securityCode)
        }

        override fun newArray(size: Int): Array<ProtectedBySecurityCode?> {
            return arrayOfNulls(size)
        }
    }
}
