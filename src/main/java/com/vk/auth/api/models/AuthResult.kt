/*
 * Carries the access token, user id, web-view tokens, cookies and profile data produced by
 * authentication, and lets Android pass them between components as a Parcelable. writeToParcel
 * writes the fields in one fixed order, and CREATOR.createFromParcel reads them back in exactly
 * that order. Adding, removing or reordering a field therefore means changing both together.
 */
package com.vk.auth.api.models

import android.os.Parcel
import android.os.Parcelable
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.dto.auth.AuthPayload
import com.vk.superapp.api.dto.auth.AuthTarget
import com.vk.superapp.api.dto.auth.PersonalData
import com.vk.superapp.api.dto.auth.VkAuthCredentials

data class AuthResult(
    val accessToken: String,
    val secret: String?,
    val uid: UserId,
    val httpsRequired: Boolean = true,
    val expiresIn: Int = 0,
    val trustedHash: String? = null,
    val authCredentials: VkAuthCredentials? = null,
    val webviewAccessToken: String = "",
    val webviewRefreshToken: String = "",
    val webviewExpired: Int = 0,
    val authCookies: ArrayList<String>? = null,
    val webviewRefreshTokenExpired: Int = 0,
    val authPayload: AuthPayload? = null,
    val authTarget: AuthTarget = AuthTarget(),
    val personalData: PersonalData? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(accessToken)
            writeString(secret)
            writeParcelable(uid, 0)
            // Stored as 1 or 0; the reader treats any nonzero int as true.
            writeInt(if (httpsRequired) 1 else 0)
            writeInt(expiresIn)
            writeString(trustedHash)
            writeParcelable(authCredentials, 0)
            writeString(webviewAccessToken)
            writeString(webviewRefreshToken)
            writeInt(webviewExpired)
            // The cookie list goes through Java serialization; on reading, a null or non-list
            // value becomes null through the safe cast.
            writeSerializable(authCookies)
            writeInt(webviewRefreshTokenExpired)
            writeParcelable(authPayload, 0)
            writeParcelable(authTarget, 0)
            writeParcelable(personalData, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<AuthResult> {
        override fun createFromParcel(source: Parcel): AuthResult = with(source) {
            // Non-null fields such as accessToken, uid, the two webview tokens and authTarget are
            // read with !!, so a parcel holding null in one of those slots throws
            // NullPointerException.
            AuthResult(
                accessToken = readString()!!,
                secret = readString(),
                uid = readParcelable<UserId>(UserId::class.java.classLoader)!!,
                httpsRequired = readInt() != 0,
                expiresIn = readInt(),
                trustedHash = readString(),
                authCredentials = readParcelable<VkAuthCredentials>(VkAuthCredentials::class.java.classLoader),
                webviewAccessToken = readString()!!,
                webviewRefreshToken = readString()!!,
                webviewExpired = readInt(),
                authCookies = readSerializable() as? ArrayList<String>,
                webviewRefreshTokenExpired = readInt(),
                authPayload = readParcelable(AuthPayload::class.java.classLoader),
                authTarget = readParcelable(AuthTarget::class.java.classLoader)!!,
                personalData = readParcelable(PersonalData::class.java.classLoader)
            )
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires for
         * building typed arrays.
         */
        override fun newArray(size: Int): Array<AuthResult?> {
            return arrayOfNulls(size)
        }
    }
}
