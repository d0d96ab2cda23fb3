package com.vk.superapp.browser.internal.commands

import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.navigation.VkBridgeAnalytics
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * A native command a mini app page asks the browser to run. The browser hands each command the
 * bridge it answers through and the subscriptions of its screen before running it.
 */
abstract class UiCommandHandler {

    /**
     * Null while the command is not attached to a browser; a detached command answers nothing.
     */
    var bridge: JsVkBrowserCoreBridge? = null

    /**
     * Subscriptions of the screen, cleared with it.
     */
    var disposables: CompositeDisposable? = null

    /**
     * Analytics of the bridge calls of the app the command runs for; null without a screen or in
     * test mode.
     */
    val analytics: VkBridgeAnalytics?
        get() = bridge?.presenter?.getBridgeAnalytics()

    /**
     * Runs the command with the raw data of the page's call.
     */
    abstract fun execute(data: String? = null)
}
