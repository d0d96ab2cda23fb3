package com.vk.superapp.browser.utils

/**
 * Why an upload a mini app started did not finish: the user cancelled it, deleted the item, or it
 * failed.
 */
enum class VkUiUploadFailureType {
    CANCELLED,
    DELETED,
    ERROR
}
