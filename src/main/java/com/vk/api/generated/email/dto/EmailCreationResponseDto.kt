package com.vk.api.generated.email.dto

import com.google.gson.annotations.SerializedName

/**
 * Answer of the email creation and linking methods: whether it succeeded, the reason when it did
 * not, and suggested addresses. The last two may be missing.
 */
data class EmailCreationResponseDto(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("reason")
    val reason: String? = null,
    @SerializedName("suggestions")
    val suggestions: List<String>? = null
)
