/*
 * Wraps a SilentAuthInfo with an optional user override, a selection border colour and an optional
 * bottom icon for one fast-login account. The name and photo getters prefer non-null override
 * values and fall back to the silent-auth data. defaultFirstName always reads the silent-auth
 * first name. Instances are written by serializeTo and rebuilt by CREATOR, which must read fields
 * in the same order.
 */
package com.vk.auth.ui.fastlogin

import android.graphics.Bitmap
import androidx.annotation.ColorInt
import com.vk.auth.main.VkFastLoginModifiedUser
import com.vk.core.serialize.Serializer
import com.vk.silentauth.SilentAuthInfo

class VkSilentAuthUiInfo(
    val silentAuthInfo: SilentAuthInfo,
    val modifiedUser: VkFastLoginModifiedUser?,
    @ColorInt
    internal val borderSelectionColor: Int,
    internal val bottomIcon: Bitmap?
) : Serializer.StreamParcelableAdapter() {

    val firstName: String
        get() {
            // Any non-null override value wins over the silent-auth value.
            return modifiedUser?.modifyInfo?.firstName ?: silentAuthInfo.firstName
        }

    val lastName: String
        get() {
            // This reads lastName from the modify info, falling back to the silent-auth last
            // name.
            return modifiedUser?.modifyInfo?.lastName ?: silentAuthInfo.lastName
        }

    val fullName: String
        get() {
            // Example: first name Ann and last name Lee give "Ann Lee"; a blank last name, even
            // all spaces, gives just "Ann" with no trailing space.
            val firstName = this.firstName
            val lastName = this.lastName
            return if (lastName.isNotBlank()) "$firstName $lastName" else firstName
        }

    internal val defaultFirstName: String
        get() {
            return silentAuthInfo.firstName
        }

    /**
     * Null only when both the override and the silent-auth photo URL are null.
     */
    val photoUrl: String?
        get() {
            return modifiedUser?.modifyInfo?.photoUrl ?: silentAuthInfo.photoUrl
        }

    /**
     * Compares all four constructor values; the derived name and photo getters add nothing beyond
     * them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VkSilentAuthUiInfo) return false
        if (silentAuthInfo != other.silentAuthInfo) return false
        if (modifiedUser != other.modifiedUser) return false
        if (borderSelectionColor != other.borderSelectionColor) return false
        if (bottomIcon != other.bottomIcon) return false
        return true
    }

    override fun hashCode(): Int {
        var result = silentAuthInfo.hashCode()
        result = 31 * result + (modifiedUser?.hashCode() ?: 0)
        result = 31 * result + borderSelectionColor.hashCode()
        result = 31 * result + (bottomIcon?.hashCode() ?: 0)
        return result
    }

    /**
     * Write order is silentAuthInfo, modifiedUser, colour, icon; createFromSerializer reads them
     * back in this order, so changing one side requires changing the other.
     */
    override fun serializeTo(s: Serializer) {
        s.writeParcelable(silentAuthInfo)
        s.writeParcelable(modifiedUser)
        s.writeInt(borderSelectionColor)
        s.writeParcelable(bottomIcon)
    }

    override fun toString(): String {
        return "VkSilentAuthUiInfo(" +
                "silentAuthInfo=$silentAuthInfo, " +
                "modifiedUser=$modifiedUser, " +
                "borderSelectionColor=$borderSelectionColor, " +
                "bottomIcon=$bottomIcon)"
    }

    companion object {

        @JvmField
        internal val CREATOR = object : Serializer.Creator<VkSilentAuthUiInfo> {
            override fun createFromSerializer(s: Serializer): VkSilentAuthUiInfo {
                // The !! on silentAuthInfo throws if the first stored value is null; serializeTo
                // never writes null there because that property is non-null.
                return VkSilentAuthUiInfo(
                    silentAuthInfo = s.readParcelable<SilentAuthInfo>(SilentAuthInfo::class.java.classLoader)!!,
                    modifiedUser = s.readParcelable<VkFastLoginModifiedUser>(VkFastLoginModifiedUser::class.java.classLoader),
                    borderSelectionColor = s.readInt(),
                    bottomIcon = s.readParcelable<Bitmap>(Bitmap::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<VkSilentAuthUiInfo?> {
                return arrayOfNulls(size)
            }
        }

    }

}
