/*
 * Carries profile values; every field except gender is nullable.
 */
package com.vk.auth.entername

import android.net.Uri
import com.vk.superapp.core.api.models.VkGender

class ProfileFields(
        val fullName: String?,
        val firstName: String?,
        val lastName: String?,
        val gender: VkGender,
        val avatarUri: Uri?,
        val birthday: SimpleDate?
)
