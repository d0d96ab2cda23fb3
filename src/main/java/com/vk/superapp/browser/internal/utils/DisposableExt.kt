package com.vk.superapp.browser.internal.utils

import com.vk.superapp.browser.internal.delegates.BrowserView
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Ties the subscription to the screen: it is kept with the view's subscriptions and ends with
 * them. Without a view the subscription is ended at once and null is returned.
 */
internal fun Disposable.attach(view: BrowserView?): Disposable? {
    if (view == null) {
        dispose()
        return null
    }
    view.disposables.add(this)
    return this
}
