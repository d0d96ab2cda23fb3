/*
 * Carries a title, a subtitle and a drawable resource id across a Parcel for an invite pager item.
 * The title is public, while the other two fields are exposed through getters. Equality and
 * hashing use all three fields, and the parcel order written here must match the order read in
 * CREATOR.
 */
package ru.quasano.money.auth.jaldaLin.adapter

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

class PagerInviteItemViewEntity(
    val title: String,
    private val subTitle: String,
    @DrawableRes private val imageResId: Int,
) : Parcelable {
    fun getSubTitle(): String = subTitle

    @DrawableRes
    fun getImageResId(): Int = imageResId

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written as title, subTitle, then imageResId; createFromParcel has to read back in
        // exactly this order.
        dest.writeString(title)
        dest.writeString(subTitle)
        dest.writeInt(imageResId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PagerInviteItemViewEntity) return false

        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (imageResId != other.imageResId) return false
        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 before adding, so equal strings in different fields still
        // give different hashes.
        var result = title.hashCode()
        result = 31 * result + subTitle.hashCode()
        result = 31 * result + imageResId.hashCode()
        return result
    }

    override fun toString(): String {
        return "PagerInviteItemViewEntity(title=$title, subTitle=$subTitle, imageResId=$imageResId)"
    }

    companion object CREATOR : Parcelable.Creator<PagerInviteItemViewEntity> {
        override fun createFromParcel(parcel: Parcel): PagerInviteItemViewEntity {
            return PagerInviteItemViewEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PagerInviteItemViewEntity?> {
            return arrayOfNulls(size)
        }
    }
}
