/*
 * Unchecked exception that carries placeholder info for an unavailable web app.
 */
package com.vk.superapp.browser.error

import com.vk.superapp.api.dto.app.WebAppPlaceholderInfo

class ApplicationNotAvailableException(val placeholderInfo: WebAppPlaceholderInfo) :
    RuntimeException()
