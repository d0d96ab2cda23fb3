/*
 * Defines two serializable start arguments for external auth, one holding a package name and one
 * holding an optional sid. Each is written with serializeTo and read back by its CREATOR through
 * the Serializer stream.
 */
package com.vk.auth.oauth.vk

import com.vk.core.serialize.Serializer

sealed class VkExternalAuthStartArgument : Serializer.StreamParcelableAdapter() {

    class OpenProvider(val packageName: String) : VkExternalAuthStartArgument() {
        companion object {
            @JvmField
            val CREATOR = object : Serializer.Creator<OpenProvider> {
                override fun createFromSerializer(s: Serializer): OpenProvider {
                    // Reads back the one string that serializeTo wrote; the !! throws if it was
                    // written as null.
                    return OpenProvider(s.readString()!!)
                }

                override fun newArray(size: Int): Array<OpenProvider?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun serializeTo(s: Serializer) {
            s.writeString(packageName)
        }

    }

    class OpenWeb(val sid: String?) : VkExternalAuthStartArgument() {
        companion object {
            @JvmField
            val CREATOR = object : Serializer.Creator<OpenWeb> {
                override fun createFromSerializer(s: Serializer): OpenWeb {
                    // Unlike OpenProvider, a null sid round-trips as null.
                    return OpenWeb(s.readString())
                }

                override fun newArray(size: Int): Array<OpenWeb?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun serializeTo(s: Serializer) {
            s.writeString(sid)
        }
    }
}
