/*
 * Writes eventType under the key buttonName; categoryId is kept and parceled but never added to
 * the attributes map.
 */
package ru.quasano.money.analytics.events.parameters

import android.os.Parcel
import android.os.Parcelable

class MainMenuButtonParameter(
    private val categoryId: Long,
    private val eventType: String
) : EventParameter {

    override fun describeContents(): Int {
        return 0
    }

    override fun addToMap(attributes: MutableMap<String, Any>) {
        attributes["buttonName"] = eventType
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(categoryId)
        dest.writeString(eventType)
    }

    /**
     * Reads the long before the string, the order writeToParcel uses; changing either side would
     * misread both fields, and a null string throws through requireNotNull.
     */
    constructor(source: Parcel) : this(
        source.readLong(),
        requireNotNull(source.readString())
    )

    companion object CREATOR : Parcelable.Creator<MainMenuButtonParameter> {
        override fun createFromParcel(parcel: Parcel): MainMenuButtonParameter {
            return MainMenuButtonParameter(parcel)
        }

        override fun newArray(size: Int): Array<MainMenuButtonParameter?> {
            return arrayOfNulls(size)
        }
    }

}
