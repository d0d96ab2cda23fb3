/*
 * Parcelable item holding a selection flag and an optional list of menu buttons, whose enum
 * constants are parcelled as their names.
 */
package ru.quasano.money.onboarding.main.adapter

import android.os.Parcel
import android.os.Parcelable

import ru.quasano.money.settings_api.api.model.MainMenuButton

data class MainScreenButtonsItem(
    val isSelected: Boolean = false,
    val mainMenuButtons: List<MainMenuButton>?
) : OnboardingMainItem() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The layout is the selection int, then a presence int, then, only when the list is
        // present, a count and one name string per button. createFromParcel must read in exactly
        // this order, so selected with two buttons writes 1, 1, 2, name, name.
        out.writeInt(if (isSelected) 1 else 0)
        val mainMenuButtons = mainMenuButtons
        if(mainMenuButtons == null) {
            // The 0 marker tells a null list apart from an empty one, which writes 1 and then a
            // count of 0.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(mainMenuButtons.size)
            mainMenuButtons.forEach {
                out.writeString(it.name)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<MainScreenButtonsItem> {

        override fun createFromParcel(parcel: Parcel): MainScreenButtonsItem {
            val isSelected: Boolean = parcel.readInt() != 0
            var mainMenuButtons: MutableList<MainMenuButton>? = null
            if(parcel.readInt() != 0) {
                mainMenuButtons = mutableListOf()
                val count = parcel.readInt()
                for (i in 0 until count) {
                    // valueOf throws IllegalArgumentException if the name matches no constant, and
                    // !! throws if the string is null.
                    mainMenuButtons.add(MainMenuButton.valueOf(parcel.readString()!!))
                }
            }

            return MainScreenButtonsItem(isSelected, mainMenuButtons)
        }

        override fun newArray(size: Int): Array<MainScreenButtonsItem?> {
            return arrayOfNulls(size)
        }

    }
}
