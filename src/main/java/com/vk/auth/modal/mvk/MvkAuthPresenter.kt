/*
 * Decides, once an auth code response arrives, whether to open a browser app or to report failure
 * through the view.
 */
package com.vk.auth.modal.mvk

import android.content.Context
import com.vk.api.sdk.browser.BestBrowserUtils
import com.vk.auth.commonerror.delegate.CommonApiErrorDelegate
import com.vk.auth.modal.base.ModalAuthPresenter
import com.vk.registration.funnels.RegistrationFunnelCallbacks
import com.vk.superapp.api.dto.qr.AuthCodeResult
import com.vk.toggle.ToggleRegistry

internal class MvkAuthPresenter<V>(context: Context, view: V) :
    ModalAuthPresenter<V>(context, view), MvkAuthPresenterContract<V>
        where V : MvkAuthView, V : RegistrationFunnelCallbacks {

    /**
     * Lazy, so the presenter reads the view's delegate once and keeps that one instance, even
     * though the getter builds a new one on each read.
     */
    override val errorDelegate: CommonApiErrorDelegate? by lazy { view.viewDelegate }

    override fun onResponse(response: AuthCodeResult) {
        // A null browser or a null or empty package name falls into the error branch below.
        val appPackage = BestBrowserUtils.getBestBrowser(context)?.packageName

        // The app is opened only when its package is known and the redirect toggle is on
        if (appPackage.isNullOrEmpty() ||
            !ToggleRegistry.instance.isEnabled(BrowserRedirectToggleKey("sak_browser_redirect_mvk_auth"))
        ) {
            // The alert is shown before the sheet is cancelled.
            view.showErrorMessage()
            view.onCancel()

        } else {
            view.openBrowserApp(appPackage)
        }
    }

    class BrowserRedirectToggleKey(override val key: String) : ToggleRegistry.ToggleKey

}
