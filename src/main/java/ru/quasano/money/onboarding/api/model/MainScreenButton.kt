/*
 * Onboarding item that carries an optional list of main-menu buttons and uses a hand-written
 * parcel format. The writer emits, in order, the type name, a 1/0 flag for whether the list
 * exists, the list size, and each button's enum name. The creator reads these back in exactly that
 * order. For example, a two-button list parcels as the type name, 1, 2 and then two names, while a
 * null list is just the type name followed by 0.
 */
package ru.quasano.money.onboarding.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonKey
import ru.quasano.money.settings_api.api.model.MainMenuButton

internal data class MainScreenButton(
    private val type: OnboardingItemType,
    @JsonKey("mainMenuButtons")
    val mainMenuButtons: List<MainMenuButton>?
) : OnboardingItem() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(type.name)
            writeInt(if (mainMenuButtons == null) 0 else 1)
            if (mainMenuButtons != null) {
                writeInt(mainMenuButtons.size)
                mainMenuButtons.forEach { writeString(it.name) }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MainScreenButton> = MainScreenButtonCreator()
    }

    class MainScreenButtonCreator : Parcelable.Creator<MainScreenButton> {
        override fun createFromParcel(parcel: Parcel): MainScreenButton {
            return MainScreenButton(
                type = OnboardingItemType.valueOf(parcel.readString()!!),
                mainMenuButtons = when {
                    parcel.readInt() == 0 -> null
                    else -> {
                        val size = parcel.readInt()
                        ArrayList<MainMenuButton>(size).apply {
                            for (i in 0 until size) {
                                // valueOf throws if a name has no matching MainMenuButton, so the
                                // writing side and the reading side must share the same enum
                                // constants.
                                add(MainMenuButton.valueOf(parcel.readString()!!))
                            }
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<MainScreenButton?> {
            return arrayOfNulls(size)
        }
    }
}
