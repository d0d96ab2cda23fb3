/*
 * Holds an avatar URL and its timestamp. Gson fills them from the JSON keys url and ts, parsing ts
 * with LocalDateTimeDeserializer, and the class passes between Android components as a Parcelable.
 */
package ru.quasano.money.account.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDateTime
import ru.quasano.money.account.deserializer.LocalDateTimeDeserializer

data class Avatar @JvmOverloads constructor(
        @SerializedName(value = "url")
        val url: String,
        @JsonAdapter(value = LocalDateTimeDeserializer::class)
        @SerializedName(value = "ts")
        val timestamp: LocalDateTime
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes url and then timestamp, and AvatarCreator reads them back in that same order, so the
     * two must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.url)
        out.writeSerializable(this.timestamp)
    }

    class AvatarCreator : Parcelable.Creator<Avatar> {
        override fun createFromParcel(parcel: Parcel): Avatar {
            // checkNotNull throws if the parcel holds a null string, and a null timestamp fails
            // the cast to non-null LocalDateTime.
            return Avatar(checkNotNull(parcel.readString()), parcel.readSerializable() as LocalDateTime)
        }

        override fun newArray(size: Int): Array<Avatar?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * Parcelable constructor
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Avatar> = AvatarCreator()
    }
}
