/*
 * Single process-wide SubjectRelay of BrowserMessage values, reached through this object.
 */
package com.vk.superapp.browser.utils

import com.vk.rx.SubjectRelay

internal object BrowserEvents {

    val events = SubjectRelay<BrowserMessage>()
}
