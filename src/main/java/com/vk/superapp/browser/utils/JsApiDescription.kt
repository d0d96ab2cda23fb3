package com.vk.superapp.browser.utils

/**
 * Base of the outcome descriptions a [JsApiRequestWithDescription] carries.
 */
internal abstract class JsApiDescription
