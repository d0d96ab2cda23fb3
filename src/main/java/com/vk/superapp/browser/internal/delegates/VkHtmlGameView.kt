package com.vk.superapp.browser.internal.delegates

/**
 * A browser screen that shows an HTML game.
 */
interface VkHtmlGameView : BrowserView {

    /**
     * The presenter of an HTML game screen.
     */
    interface HtmlGamePresenterContract : BrowserView.BrowserPresenter
}
