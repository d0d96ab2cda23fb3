/*
 * Holds the profile values from the form. empty() returns one shared instance with blank names, an
 * empty SimpleDate, UNDEFINED gender and no avatar.
 */
package com.vk.auth.entername

import android.net.Uri
import com.vk.superapp.core.api.models.VkGender

data class ProfileData(
        val firstName: String,
        val lastName: String,
        val birthday: SimpleDate,
        val gender: VkGender,
        val avatarUri: Uri?
) {

    companion object {

        fun empty(): ProfileData {
            return EMPTY
        }

        private val EMPTY = ProfileData("", "", SimpleDate.empty(), VkGender.UNDEFINED, null)

    }

}
