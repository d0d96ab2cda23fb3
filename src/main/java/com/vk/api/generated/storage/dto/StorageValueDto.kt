package com.vk.api.generated.storage.dto

import com.google.gson.annotations.SerializedName

/**
 * One entry of a mini app's key-value storage: the key and the value stored under it.
 */
data class StorageValueDto(
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: String
)
