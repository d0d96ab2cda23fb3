package com.vk.auth.ui.consent

import android.os.Parcelable
import com.vk.superapp.api.dto.auth.VkAuthAppScope
import kotlinx.parcelize.Parcelize

/**
 * What the consent screen of a modal auth shows: the client asking for access ([clientName], its
 * icon at [clientIconUrl]), the access scopes it asks for and the consent text the user agrees to.
 */
@Parcelize
data class ConsentScreenInfo(
    val clientName: String?,
    val clientIconUrl: String?,
    val scopeList: List<VkAuthAppScope>?,
    val consentText: String?
) : Parcelable
