/*
 * Lifecycle a shortcut screen drives: start once, retry on demand, destroy last.
 */
package com.vk.superapp.browser.internal.ui.shortcats

internal interface ShortcutPresenter {

    fun start()

    fun retry()

    fun destroy()
}
