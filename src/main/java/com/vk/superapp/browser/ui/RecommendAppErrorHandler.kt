/*
 * Routes a failure from RECOMMEND_APP. A VKApiExecutionException whose h() returns -1 is sent to
 * the page as a lost connection. Any other throwable, including other API errors, goes to
 * checkForBackgroundWork for that method instead.
 */
package com.vk.superapp.browser.ui

import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors

internal class RecommendAppErrorHandler(
    private val browserView: VkBrowserView
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        if (throwable is VKApiExecutionException && throwable.h() == -1) {
            browserView.sendFailureEvent(
                JsApiMethodType.RECOMMEND_APP,
                VkAppsErrors.Client.CONNECTION_LOST
            )
        } else {
            browserView.checkForBackgroundWork(JsApiMethodType.RECOMMEND_APP)
        }
    }
}
