/*
 * One polled result: its number for the next request, and readiness.
 */
package com.vk.superapp.browser.ui

internal interface Attempt {
    val attemptNumber: Int
    val isReady: Boolean
}
