/*
 * Parcelable theme option with a selection flag, an optional ThemeMode enum parcelled by its name,
 * and an optional theme name.
 */
package ru.quasano.money.onboarding.main.adapter

import android.os.Parcel
import android.os.Parcelable

import ru.quasano.money.core.base.ThemeMode

data class SelectThemeItem (val isSelected: Boolean = false,
                            val themeMode: ThemeMode? = null,
                            val themeName: String? = null) : OnboardingMainItem() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (this.isSelected) 1 else 0)
        val themeMode = themeMode
        // The enum is sent as its name behind a presence int, so null writes only 0. For example,
        // selected with a mode and a name writes 1, 1, the mode name, then the theme name.
        if (themeMode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(themeMode.name)
        }
        out.writeString(this.themeName)
    }

    companion object CREATOR : Parcelable.Creator<SelectThemeItem> {

        override fun createFromParcel(parcel: Parcel): SelectThemeItem {
            val isSelected = parcel.readInt() != 0
            var themeMode: ThemeMode? = null
            if (parcel.readInt() != 0) {
                val themeModeName = parcel.readString()
                // valueOf throws IllegalArgumentException for a name that matches no constant.
                themeMode = ThemeMode.valueOf(themeModeName!!)
            }
            // Read last to match writeToParcel, and it may be null because writeString allowed a
            // null value.
            val themeName = parcel.readString()

            return SelectThemeItem(isSelected, themeMode, themeName)
        }

        override fun newArray(size: Int): Array<SelectThemeItem?> {
            return arrayOfNulls(size)
        }

    }

}
