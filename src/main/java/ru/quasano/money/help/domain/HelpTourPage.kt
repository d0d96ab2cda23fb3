/*
 * Describes one help tour page: image, title and content resource ids, plus string arguments for
 * the content text. The class writes its fields to a Parcel in a fixed order, and CREATOR reads
 * them back in that same order. equals, hashCode and toString are written by hand over all four
 * fields, so pages compare by value. HelpItem's data-class equality depends on this, because it
 * compares its pages list element by element.
 */
package ru.quasano.money.help.domain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred

/**
 * Страница меню "Помощь".
 */
@StabilityInferred(parameters = 0)
class HelpTourPage(
    @DrawableRes val imageId: Int,
    @StringRes val titleId: Int,
    @StringRes val contentId: Int,
    val contentArguments: List<String> = emptyList()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(imageId)
        out.writeInt(titleId)
        out.writeInt(contentId)
        // The list is written as a count followed by its strings, and createStringArrayList reads
        // it back as a new ArrayList.
        out.writeStringList(contentArguments)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HelpTourPage) return false

        if (imageId != other.imageId) return false
        if (titleId != other.titleId) return false
        if (contentId != other.contentId) return false
        // List equality checks order, so ["a", "b"] and ["b", "a"] make the pages unequal.
        if (contentArguments != other.contentArguments) return false

        return true
    }

    /**
     * Combines the same four fields that equals compares, multiplying by 31 at each step, so equal
     * pages always give equal hash codes.
     */
    override fun hashCode(): Int {
        var result = imageId.hashCode()
        result = 31 * result + titleId.hashCode()
        result = 31 * result + contentId.hashCode()
        result = 31 * result + contentArguments.hashCode()
        return result
    }

    override fun toString(): String {
        return "HelpTourPage(imageId=$imageId, titleId=$titleId, contentId=$contentId, " +
                "contentArguments=$contentArguments)"
    }

    companion object CREATOR : Parcelable.Creator<HelpTourPage> {
        override fun createFromParcel(parcel: Parcel): HelpTourPage = HelpTourPage(
            imageId = parcel.readInt(),
            titleId = parcel.readInt(),
            contentId = parcel.readInt(),
            contentArguments = parcel.createStringArrayList()!!
        )

        override fun newArray(size: Int): Array<HelpTourPage?> = arrayOfNulls(size)
    }
}
