/*
 * Carries a replacement name, phone, photo and colour for a fast-login user and serializes them
 * field by field. CREATOR reads them back in exactly the order that serializeTo writes them. The
 * private constructor leaves CREATOR as the only way shown to build an instance.
 */
package com.vk.auth.main

import android.graphics.Bitmap
import android.os.Bundle
import androidx.annotation.ColorInt
import com.vk.core.serialize.Serializer
import kotlin.jvm.JvmField

class VkFastLoginModifyInfo private constructor(
    val firstName: String,
    val lastName: String,
    val phone: String,
    val photoUrl: String?,
    @ColorInt private val backgroundColor: Int,
    val avatarBitmap: Bitmap,
    private val extras: Bundle?
) : Serializer.StreamParcelableAdapter() {

    /**
     * Order matters: three required strings, the optional photo URL, the colour, the bitmap, then
     * the extras bundle; any reordering here must be mirrored in createFromSerializer.
     */
    override fun serializeTo(internal: Serializer) {
        internal.writeString(firstName)
        internal.writeString(lastName)
        internal.writeString(phone)
        internal.writeString(photoUrl)
        internal.writeInt(backgroundColor)
        internal.writeParcelable(avatarBitmap)
        internal.writeBundle(extras)
    }

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<VkFastLoginModifyInfo> =
            object : Serializer.Creator<VkFastLoginModifyInfo> {
                override fun createFromSerializer(s: Serializer): VkFastLoginModifyInfo {
                    // The name and phone are asserted non-null because serializeTo always writes
                    // them from non-null fields.
                    val firstName = s.readString()!!
                    val lastName = s.readString()!!
                    val phone = s.readString()!!
                    // photoUrl may be null, so it is read without an assertion.
                    val photoUrl = s.readString()
                    val backgroundColor = s.readInt()
                    // The bitmap is required; a null here throws instead of producing an object
                    // without an avatar.
                    val avatarBitmap = s.readParcelable<Bitmap>(Bitmap::class.java.classLoader)!!
                    // The extras bundle is optional and comes back null if none was written.
                    val extras = s.readBundle(Bundle::class.java.classLoader)
                    return VkFastLoginModifyInfo(
                        firstName,
                        lastName,
                        phone,
                        photoUrl,
                        backgroundColor,
                        avatarBitmap,
                        extras
                    )
                }

                override fun newArray(size: Int): Array<VkFastLoginModifyInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
