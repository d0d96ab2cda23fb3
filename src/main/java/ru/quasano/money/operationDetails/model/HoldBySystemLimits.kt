/*
 * Records a pending reason held by system limits, with an optional type and optional expiry and
 * answer timestamps. Gson fills it, and Android parcels carry it. writeToParcel and the nested
 * creator handle the three values in the same order: a 0/1 marker plus the name for the type, then
 * the two timestamps as serializables.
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
data class HoldBySystemLimits(
    @SerializedName("type")
    override val type: PendingReasonType?,

    @JsonAdapter(LocalDateTimeDeserializer::class)
    @SerializedName("expiry")
    val expiry: LocalDateTime?,

    @JsonAdapter(LocalDateTimeDeserializer::class)
    @SerializedName("answeredAt")
    val answeredAt: LocalDateTime?
) : PendingReason() {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            if (type == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The qualified this names the record's own type property while the Parcel is the
                // receiver of with.
                writeString(this@HoldBySystemLimits.type.name)
            }
            // writeSerializable accepts null, so the timestamps need no marker; readSerializable
            // gives the null back, and the cast to LocalDateTime? allows it.
            writeSerializable(expiry)
            writeSerializable(answeredAt)
        }
    }

    class HoldBySystemLimitsCreator : Parcelable.Creator<HoldBySystemLimits> {
        override fun createFromParcel(parcel: Parcel) =
            HoldBySystemLimits(
                if (parcel.readInt() == 0) null
                else PendingReasonType.valueOf(parcel.readString()!!),
                parcel.readSerializable() as LocalDateTime?,
                parcel.readSerializable() as LocalDateTime?,
            )

        override fun newArray(size: Int) = arrayOfNulls<HoldBySystemLimits>(size)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<HoldBySystemLimits> = HoldBySystemLimitsCreator()
    }
}
