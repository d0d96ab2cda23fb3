/*
 * Carries a page's content id, optional image URL and content items through a Parcel; both methods
 * must keep the same field order.
 */
package ru.quasano.money.milanor.paper.presentation.model

import android.os.Parcel
import android.os.Parcelable
import ru.quasano.money.milanor.paper.domain.PaperContentItem

class PaperPage(
    val contentId: String,
    val imageUrl: String?,
    val paper: List<PaperContentItem>,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(contentId)
        out.writeString(imageUrl)
        // The count precedes the items so the reader knows how many follow, e.g. 3 then three
        // parcelables.
        out.writeInt(paper.size)
        paper.forEach { out.writeParcelable(it, flags) }
    }

    /**
     * Named CREATOR so Android finds it as the class's static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<PaperPage> {

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PaperPage {
            // Reads fields in writeToParcel's order; a null contentId throws.
            return PaperPage(
                contentId = parcel.readString()!!,
                imageUrl = parcel.readString(),
                // elements are taken as read, nulls included
                paper = List(parcel.readInt()) {
                    parcel.readParcelable<PaperContentItem>(PaperPage::class.java.classLoader)
                } as List<PaperContentItem>
            )
        }

        override fun newArray(size: Int): Array<PaperPage?> = arrayOfNulls(size)
    }

}
