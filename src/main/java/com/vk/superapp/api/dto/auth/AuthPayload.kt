/*
 * Carries one optional URI string across Parcel boundaries, and the data class derives equality
 * from that single field.
 */
package com.vk.superapp.api.dto.auth

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

data class AuthPayload(
    val uri: String?
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) { writeString(uri )}

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthPayload> = object :
            Parcelable.Creator<AuthPayload> {
            // Reads back the one string written by writeToParcel, and a null written there comes
            // back as null.
            override fun createFromParcel(source: Parcel): AuthPayload = AuthPayload(source.readString())
            override fun newArray(size: Int): Array<AuthPayload?> = arrayOfNulls(size)
        }
    }
}
