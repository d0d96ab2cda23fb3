package ru.quasano.money.account.models

import android.os.Parcel
import android.os.Parcelable
import g3.b_2
import g3.c_2
import org.threeten.bp.LocalDateTime
import ru.quasano.money.account.deserializer.LocalDateTimeDeserializer

data class Avatar @JvmOverloads constructor(
        @c_2(value = "url")
        val url: String,
        @b_2(value = LocalDateTimeDeserializer::class)
        @c_2(value = "ts")
        val timestamp: LocalDateTime
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.url)
        // The timestamp goes through Java serialization, so LocalDateTime must stay Serializable
        // for this to work.
        out.writeSerializable(this.timestamp)
    }

    class AvatarCreator : Parcelable.Creator<Avatar> {
        override fun createFromParcel(parcel: Parcel): Avatar {
            // Fields are read back in exactly the order writeToParcel wrote them (url, then
            // timestamp); reordering either side breaks unparcelling.
            return Avatar(parcel.readString(), parcel.readSerializable() as LocalDateTime)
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
