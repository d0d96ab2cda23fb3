/*
 * Onboarding item that carries an optional application theme. Its parcel form is the type's enum
 * name followed by the theme written as a nested Parcelable, and the creator reads both back in
 * that order. A null theme survives the round trip because writeParcelable and readParcelable both
 * accept null.
 */
package ru.quasano.money.onboarding.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonKey
import ru.quasano.money.settings_api.api.model.MobileApplicationTheme

internal data class SelectTheme(
    private val type: OnboardingItemType,
    @JsonKey("theme")
    val theme: MobileApplicationTheme?
) : OnboardingItem() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(type.name)
            writeParcelable(theme, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SelectTheme> = SelectThemeCreator()
    }

    class SelectThemeCreator : Parcelable.Creator<SelectTheme> {
        override fun createFromParcel(parcel: Parcel): SelectTheme {
            return SelectTheme(
                type = OnboardingItemType.valueOf(parcel.readString()!!),
                theme = parcel.readParcelable(SelectTheme::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<SelectTheme?> {
            return arrayOfNulls(size)
        }
    }
}
