/*
 * Holds one help-menu entry (title, icon and description resource ids, its tour pages, a
 * SelectedViewId and a selected flag) and writes it to a Parcel by hand. writeToParcel and
 * createFromParcel must handle the fields in the same order, so any new field has to be added to
 * both at the same position.
 */
package ru.quasano.money.help.domain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import ru.quasano.money.remoteconfig.model.SelectedViewId

@StabilityInferred(parameters = 0)
data class HelpItem(
    @StringRes val titleId: Int,
    @DrawableRes val iconId: Int,
    @StringRes val descriptionId: Int,
    val pages: List<HelpTourPage>,
    val selectedViewId: SelectedViewId,
    val selected: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(titleId)
        out.writeInt(iconId)
        out.writeInt(descriptionId)
        out.writeInt(pages.size)
        // Pages are written inline after their count, so createFromParcel reads the count and then
        // calls HelpTourPage.CREATOR that many times; a count of 0 gives an empty list.
        pages.forEach { it.writeToParcel(out, flags) }
        // The enum is stored by name, and valueOf throws if the reader has no constant with that
        // name.
        out.writeString(selectedViewId.name)
        out.writeInt(if (selected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<HelpItem> {
        override fun createFromParcel(parcel: Parcel): HelpItem = HelpItem(
            titleId = parcel.readInt(),
            iconId = parcel.readInt(),
            descriptionId = parcel.readInt(),
            pages = List(parcel.readInt()) { HelpTourPage.CREATOR.createFromParcel(parcel) },
            selectedViewId = SelectedViewId.valueOf(parcel.readString()!!),
            selected = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<HelpItem?> = arrayOfNulls(size)
    }
}
