/*
 * Pairs a phone string with an email string, parcels them in that order, and compares instances by
 * both values.
 */
package com.vk.superapp.api.dto.auth

import android.os.Parcel
import android.os.Parcelable

class PersonalData(val phone: String, val email: String) : Parcelable {

    /**
     * The order matters because createFromParcel reads the phone first, then the email.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phone)
        parcel.writeString(email)
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PersonalData) return false

        if (phone != other.phone) return false
        if (email != other.email) return false

        return true
    }

    override fun toString() = "PersonalData(phone=$phone, email=$email)"

    /**
     * Combines the two hashes with a factor of 31, so pairs that equals treats as equal get the
     * same hash.
     */
    override fun hashCode(): Int {
        var result = phone.hashCode()
        result = 31 * result + email.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<PersonalData> {

        /**
         * Both reads use !!, so a parcel holding a null string for either field throws
         * NullPointerException on restore.
         */
        override fun createFromParcel(parcel: Parcel) = PersonalData(
            phone = parcel.readString()!!,
            email = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<PersonalData>(size)
    }
}
