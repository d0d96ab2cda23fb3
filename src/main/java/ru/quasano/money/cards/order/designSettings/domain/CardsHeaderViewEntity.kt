/*
 * Holds one card header entry and writes it to, and reads it back from, an Android Parcel by hand.
 */
package ru.quasano.money.cards.order.designSettings.domain

data class CardsHeaderViewEntity(
    val id: Int,
    val cardImageUrl: String,
    val backgroundImageUrl: String?,
    val baseColor: Int? = null,
    val needProgress: Boolean = true
) : android.os.Parcelable {

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(cardImageUrl)
        parcel.writeString(backgroundImageUrl)
        // A null colour is written as a single 0 flag. A colour value is written as a 1 flag
        // followed by the colour, so 255 becomes 1, 255.
        if (baseColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(baseColor)
        }
        parcel.writeInt(if (needProgress) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<CardsHeaderViewEntity> {
            // Reads the fields in the same order writeToParcel wrote them, so changing either
            // order alone shifts every later field. readString()!! throws if the card image URL
            // comes back null.
            override fun createFromParcel(parcel: android.os.Parcel): CardsHeaderViewEntity {
                return CardsHeaderViewEntity(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<CardsHeaderViewEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
