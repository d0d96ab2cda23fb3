package parceling

import android.os.Parcel
import org.threeten.bp.OffsetDateTime

/**
 * Parcel support for [OffsetDateTime]: the value travels as its ISO-8601 text, offset included, so
 * it reads back equal to what was written.
 */
object OffsetDateTimeParcels {

    val converter: Converter = Converter()

    class Converter internal constructor() {

        fun write(value: OffsetDateTime, parcel: Parcel, @Suppress("UNUSED_PARAMETER") flags: Int) {
            parcel.writeString(value.toString())
        }

        fun read(parcel: Parcel): OffsetDateTime = OffsetDateTime.parse(parcel.readString()!!)
    }
}
