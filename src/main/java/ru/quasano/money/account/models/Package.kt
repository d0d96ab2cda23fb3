/*
 * Describes a package by id, a begin time, and an optional end time, type and url. Gson parses
 * begin and end with UtcLocalDateTimeDeserializer and maps type through PackageType's serialized
 * names. The class is a Parcelable, and as a plain class rather than a data class its equals
 * compares identity.
 */
package ru.quasano.money.account.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDateTime
import ru.quasano.money.account.deserializer.UtcLocalDateTimeDeserializer

class Package @JvmOverloads constructor(
        @SerializedName(value = "id")
        val id: Long,
        @JsonAdapter(value = UtcLocalDateTimeDeserializer::class)
        @SerializedName(value = "begin")
        val begin: LocalDateTime,
        @JsonAdapter(value = UtcLocalDateTimeDeserializer::class)
        @SerializedName(value = "end")
        val end: LocalDateTime?,
        @SerializedName(value = "type")
        val type: PackageType?,
        @SerializedName(value = "url")
        val url: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(this.id)
        out.writeSerializable(this.begin)
        out.writeSerializable(this.end)
        // A 0/1 marker before the type lets null be told apart. The type is stored by its enum
        // name and rebuilt with valueOf, so renaming a PackageType constant changes what can be
        // read back.
        if (type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(this.type.name)
        }
        out.writeString(this.url)
    }

    class PackageCreator : Parcelable.Creator<Package> {
        override fun createFromParcel(parcel: Parcel): Package {
            // Reads fields in write order: id, begin, end, the marker with its type, then url.
            // Begin is cast to non-null, so a null there fails.
            return Package(parcel.readLong(),
                    parcel.readSerializable() as LocalDateTime,
                    parcel.readSerializable() as LocalDateTime?,
                    if (parcel.readInt() == 0) null else PackageType.valueOf(checkNotNull(parcel.readString())),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<Package?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * Parcelable constructor
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Package> = PackageCreator()
    }
}
