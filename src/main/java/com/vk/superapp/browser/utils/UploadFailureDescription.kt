/*
 * JsApiDescription that holds a single VkUiUploadFailureType value.
 */
package com.vk.superapp.browser.utils

internal class UploadFailureDescription(val type: VkUiUploadFailureType) : JsApiDescription()
