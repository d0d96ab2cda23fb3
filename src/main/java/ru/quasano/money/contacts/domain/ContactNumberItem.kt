/*
 * Holds a contact's id, name and one phone number as strings, and moves them through a Parcel. The
 * data class supplies equality and toString.
 */
package ru.quasano.money.contacts.domain

import android.os.Parcel
import android.os.Parcelable

data class ContactNumberItem(
    val id: String,
    val contactName: String,
    val number: String
) : Parcelable {

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<ContactNumberItem> {

            // Reads id, contactName and number in the order writeToParcel writes them. A null
            // string in any slot fails on the !!.
            override fun createFromParcel(parcel: Parcel): ContactNumberItem {
                return ContactNumberItem(
                    id = parcel.readString()!!,
                    contactName = parcel.readString()!!,
                    number = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ContactNumberItem?> {
                return arrayOfNulls(size)
            }
        }
    }


    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(contactName)
        parcel.writeString(number)
    }
}
