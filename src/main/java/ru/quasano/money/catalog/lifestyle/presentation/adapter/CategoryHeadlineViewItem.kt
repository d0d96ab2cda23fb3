/*
 * Header item holding only a title. Its parcel form is that single CharSequence, written by
 * TextUtils and read back by CHAR_SEQUENCE_CREATOR, so writing and reading stay one value each.
 */
package ru.quasano.money.catalog.lifestyle.presentation.adapter

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

class CategoryHeadlineViewItem(
    val title: CharSequence
) : CatalogLifecycleViewItem() {

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Equal exactly when the titles are equal under the title's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryHeadlineViewItem) return false

        if (title != other.title) return false

        return true
    }

    /**
     * Reusing the title hash keeps hashCode consistent with equals, which compares nothing else.
     */
    override fun hashCode(): Int {
        return title.hashCode()
    }

    override fun toString(): String {
        return "CategoryHeadlineViewItem(title=$title)"
    }

    /**
     * This is the only value written, so createFromParcel reads exactly one.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        TextUtils.writeToParcel(title, dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryHeadlineViewItem> =
            object : Parcelable.Creator<CategoryHeadlineViewItem> {
                override fun createFromParcel(source: Parcel): CategoryHeadlineViewItem {
                    return CategoryHeadlineViewItem(
                        title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
                    )
                }

                // Returns a null-filled array of the requested size.
                override fun newArray(size: Int) = arrayOfNulls<CategoryHeadlineViewItem>(size)
            }
    }
}
