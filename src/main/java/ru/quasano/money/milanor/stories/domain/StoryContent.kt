/*
 * Assembles one story from a Template, a background, an optional header, a body and an optional
 * button, and parcels the whole tree into one Parcel. Each nested object writes its fields inline
 * rather than as a separate record, so createFromParcel must consume them in exactly the write
 * order.
 */
package ru.quasano.money.milanor.stories.domain

import android.os.Parcel
import android.os.Parcelable

data class StoryContent(val template: Template,
                        val background: StoryBackground,
                        val header: StoryHeader?, val body: StoryBody,
                        val button: StoryButton?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoryContent> = StoryContentCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The template is stored by enum name and restored with valueOf, so renaming a Template
        // constant breaks reading data written under the old name.
        parcel.writeString(template.name)
        background.writeToParcel(parcel, flags)
        // Each optional part gets a 1 or 0 flag; for a null header only the 0 is written and the
        // reader moves straight on to the body.
        if (header != null) {
            parcel.writeInt(1)
            header.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        body.writeToParcel(parcel, flags)
        if (button != null) {
            parcel.writeInt(1)
            button.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    class StoryContentCreator : Parcelable.Creator<StoryContent> {
        override fun newArray(size: Int): Array<StoryContent?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): StoryContent {
            return StoryContent(
                    Template.valueOf(parcel.readString()),
                    StoryBackground.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else StoryHeader.CREATOR.createFromParcel(parcel),
                    StoryBody.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else StoryButton.CREATOR.createFromParcel(parcel)
            )
        }
    }
}
