/*
 * Carries optional context about how an authentication started, and serializes it through the
 * Serializer stream format. serializeTo writes four values in order: the modified user, the OAuth
 * service name, the goal name and the silent-auth source name. CREATOR reads them back in the same
 * order, and createFromSerializer leaves authTarget at its default.
 */
package com.vk.auth.main

import com.vk.auth.oauth.VkOAuthGoal
import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.auth.AuthTarget
import java.util.Locale

data class VkAuthMetaInfo(
        val modifiedUser: VkFastLoginModifiedUser? = null,
        /**
         * External login service name used to pass through OAuth
         */
        val externalOauthService: String? = null,
        /**
         * External login service login goal
         */
        val externalOauthGoal: VkOAuthGoal? = null,
        /**
         * Source of silent auth flow
         */
        val authSource: SilentAuthSource? = null,
        val authTarget: AuthTarget = AuthTarget()
) : Serializer.StreamParcelableAdapter() {
    override fun serializeTo(s: Serializer) {
        s.writeParcelable(modifiedUser)
        s.writeString(externalOauthService)
        // Enums are stored by name, so a null enum writes a null string, which the reader turns
        // back into null.
        s.writeString(externalOauthGoal?.name)
        s.writeString(authSource?.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<VkAuthMetaInfo> {
            override fun createFromSerializer(s: Serializer) = VkAuthMetaInfo(
                    modifiedUser = s.readParcelable(VkFastLoginModifiedUser::class.java.classLoader),
                    externalOauthService = s.readString(),
                    externalOauthGoal = s.readString()?.let {
                        try {
                            // Locale.US keeps the uppercase mapping independent of the device
                            // locale. A name with no matching constant throws
                            // IllegalArgumentException, which is caught below, so the field
                            // becomes null instead of failing the whole read.
                            VkOAuthGoal.valueOf(it.uppercase(Locale.US))
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                    },
                    authSource = s.readString()?.let {
                        try {
                            SilentAuthSource.valueOf(it.uppercase(Locale.US))
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                    }
            )
            override fun newArray(size: Int) = arrayOfNulls<VkAuthMetaInfo>(size)
        }

        val EMPTY = VkAuthMetaInfo()
    }
}
