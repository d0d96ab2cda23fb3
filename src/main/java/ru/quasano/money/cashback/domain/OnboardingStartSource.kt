/*
 * Onboarding entry points, each with a string value. The enum is parcelled by hand as its constant
 * name.
 */
package ru.quasano.money.cashback.domain

import android.os.Parcel
import android.os.Parcelable

enum class OnboardingStartSource(val value: String) : Parcelable {
    FIRST_ENTRY("firstEntry"),
    KEBAB("kebab");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The constant name is written, not value, and it must match what valueOf reads back.
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<OnboardingStartSource> {
        override fun createFromParcel(parcel: Parcel): OnboardingStartSource {
            // Throws if the string is null or names no constant.
            return OnboardingStartSource.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OnboardingStartSource?> {
            return arrayOfNulls(size)
        }
    }
}
