/*
 * Holds the URL of a terms document with its name in two grammatical cases, and lets it pass
 * through an Android Parcel. The Parcel constructor reads the three strings in the same order that
 * writeToParcel writes them, and CREATOR connects that constructor to the Parcelable machinery.
 */
package com.vk.auth.main

import android.os.Parcel
import android.os.Parcelable
import com.vk.auth.HashCombiner

class TermsLink(
    val nominativeCaseName: String,
    val accusativeCaseName: String,
    val url: String
) : Parcelable {

    /**
     * Each readString result is asserted non-null with !!, so a parcel holding a null string
     * throws NullPointerException here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TermsLink) return false
        if (nominativeCaseName != other.nominativeCaseName) return false
        if (accusativeCaseName != other.accusativeCaseName) return false
        if (url != other.url) return false
        return true
    }

    /**
     * Combines all three fields that equals compares, so equal links get equal hashes.
     */
    override fun hashCode(): Int {
        val result = nominativeCaseName.hashCode() * 31
        return url.hashCode() + HashCombiner.combineHash(accusativeCaseName, result, 31)
    }

    override fun toString(): String {
        return "TermsLink(nominativeCaseName=$nominativeCaseName, accusativeCaseName=$accusativeCaseName, url=$url)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nominativeCaseName)
        parcel.writeString(accusativeCaseName)
        parcel.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<TermsLink> {

        override fun createFromParcel(parcel: Parcel) = TermsLink(parcel)

        override fun newArray(size: Int) = arrayOfNulls<TermsLink>(size)

    }

}
