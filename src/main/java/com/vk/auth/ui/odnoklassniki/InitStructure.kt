/*
 * A value type that moves through the Serializer stream format. serializeTo writes the four fields
 * in a fixed order, and CREATOR reads them back in that same order to rebuild the object.
 */
package com.vk.auth.ui.odnoklassniki

import android.graphics.Bitmap
import com.vk.core.serialize.Serializer
import java.io.IOException

/**
 * Holds the user name, avatar URL, service icon and super app token.
 */
data class InitStructure(
        val userName: String,
        val avatarUrl: String,
        val serviceIcon: Bitmap,
        val supperAppToken: String
) : Serializer.StreamParcelableAdapter() {

    @Throws(IOException::class)
    override fun serializeTo(s: Serializer) {
        // This write order must match the read order in createFromSerializer, or the fields will
        // be read into the wrong places.
        s.writeString(userName)
        s.writeString(avatarUrl)
        s.writeParcelable(serviceIcon)
        s.writeString(supperAppToken)
    }

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<InitStructure> = object : Serializer.Creator<InitStructure> {
            override fun createFromSerializer(s: Serializer): InitStructure {
                // Each !! throws if the stream holds null for a field, since none of the
                // constructor parameters are nullable.
                val userName = s.readString()!!
                val avatarUrl = s.readString()!!
                // The Bitmap class loader is passed so the stored parcelable can be rebuilt as a
                // Bitmap.
                val serviceIcon = s.readParcelable<Bitmap>(Bitmap::class.java.classLoader)!!
                val supperAppToken = s.readString()!!
                return InitStructure(userName, avatarUrl, serviceIcon, supperAppToken)
            }

            override fun newArray(size: Int): Array<InitStructure?> = arrayOfNulls(size)
        }
    }
}
