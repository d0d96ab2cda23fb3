/*
 * Carries a string resource id and a drawable resource id as a Parcelable, with equality based on
 * both values. writeToParcel and CREATOR must keep the same field order.
 */
package ru.quasano.money.auth.jaldaLin.adapter

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Content for a single item from pager.
 */
class JaldaLinPagerItemContent(
    @StringRes private val titleRes: Int,
    @DrawableRes private val imageRes: Int,
) : Parcelable {

    @StringRes
    fun getTitleRes() = titleRes

    @DrawableRes
    fun getImageRes() = imageRes

    override fun describeContents() = 0

    /**
     * The write order is title then image; createFromParcel reads in the same order, because
     * Kotlin evaluates arguments left to right.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(titleRes)
        dest.writeInt(imageRes)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JaldaLinPagerItemContent) return false
        if (titleRes != other.titleRes) return false
        if (imageRes != other.imageRes) return false
        return true
    }

    override fun hashCode(): Int {
        // Both ids feed the hash, so swapping them changes it: (1, 2) gives 1*31+2=33, while (2,
        // 1) gives 63.
        var result = titleRes.hashCode()
        result = 31 * result + imageRes.hashCode()
        return result
    }

    override fun toString(): String {
        return "JaldaLinPagerItemContent(titleRes=$titleRes, imageRes=$imageRes)"
    }

    /**
     * Named CREATOR so Android finds the static CREATOR field it needs to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<JaldaLinPagerItemContent> {
        override fun createFromParcel(parcel: Parcel): JaldaLinPagerItemContent {
            return JaldaLinPagerItemContent(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<JaldaLinPagerItemContent?> {
            return arrayOfNulls(size)
        }
    }

}
