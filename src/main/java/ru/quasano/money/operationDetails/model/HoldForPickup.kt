/*
 * Holds a pending reason for pickup with an optional type and two optional timestamps, parsed by
 * Gson and passed through Android parcels. Its parcel layout matches HoldBySystemLimits: a 0/1
 * marker followed by the type name when present, then expiry and answeredAt as serializables. The
 * creator must read them back in that same order.
 */
package ru.quasano.money.operationDetails.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDateTime
import ru.quasano.money.galveTra.api.LocalDateTimeDeserializer

@StabilityInferred(parameters = 0)
data class HoldForPickup(
    @SerializedName("type")
    override val type: PendingReasonType?,

    @JsonAdapter(LocalDateTimeDeserializer::class)
    @SerializedName("expiry")
    val expiry: LocalDateTime?,

    @JsonAdapter(LocalDateTimeDeserializer::class)
    @SerializedName("answeredAt")
    val answeredAt: LocalDateTime?
) : PendingReason() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            if (type == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(this@HoldForPickup.type.name)
            }
            writeSerializable(expiry)
            writeSerializable(answeredAt)
        }
    }

    class HoldForPickupCreator : Parcelable.Creator<HoldForPickup> {
        override fun createFromParcel(parcel: Parcel): HoldForPickup {
            // Kotlin evaluates the arguments left to right, so the marker, the type name and the
            // two timestamps are read in the order writeToParcel wrote them; a null timestamp
            // passes through the nullable cast.
            return HoldForPickup(
                if (parcel.readInt() == 0) null
                else PendingReasonType.valueOf(parcel.readString()!!),
                parcel.readSerializable() as LocalDateTime?,
                parcel.readSerializable() as LocalDateTime?
            )
        }

        override fun newArray(size: Int): Array<HoldForPickup?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<HoldForPickup> = HoldForPickupCreator()
    }
}
