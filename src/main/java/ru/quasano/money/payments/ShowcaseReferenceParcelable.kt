/*
 * Makes a ShowcaseReference parcelable by writing its fields to a Parcel one by one and rebuilding
 * it with ShowcaseReference.Builder.
 */
package ru.quasano.money.payments

import android.os.Parcel
import android.os.Parcelable
import extensions.readStringMap
import extensions.writeStringMap
import ru.quasano.money.showcase.model.ShowcaseReference

data class ShowcaseReferenceParcelable(val value: ShowcaseReference) : Parcelable {

    /**
     * Reads must follow writeToParcel's order exactly: scid, title, topIndex, url, format, params.
     * Reordering either side misassigns fields.
     */
    constructor(parcel: Parcel) : this(
        ShowcaseReference.Builder()
            .setScid(parcel.readLong())
            .setTitle(parcel.readString())
            .setTopIndex(parcel.readValue(Int::class.java.classLoader) as Int?)
            .setUrl(parcel.readString())
            .setFormat(parcel.readSerializable() as ShowcaseReference.Format?)
            .setParams(parcel.readStringMap())
            .create(),
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(value.scid)
        dest.writeString(value.title)
        // writeValue rather than writeInt lets a null topIndex survive, matching the nullable
        // readValue cast.
        dest.writeValue(value.topIndex)
        dest.writeString(value.url)
        dest.writeSerializable(value.format)
        dest.writeStringMap(value.params)
    }

    companion object CREATOR : Parcelable.Creator<ShowcaseReferenceParcelable> {
        override fun createFromParcel(source: Parcel): ShowcaseReferenceParcelable {
            return ShowcaseReferenceParcelable(source)
        }

        override fun newArray(size: Int): Array<ShowcaseReferenceParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
