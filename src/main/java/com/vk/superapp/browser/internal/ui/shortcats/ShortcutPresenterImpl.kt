/*
 * Loads the app behind a shortcut and pushes the outcome to the view. start registers an auth
 * listener and loads. Each load hides the error, then either resolves the app through the ad
 * bridge or, when logged out, asks the view for login and shows the error. A later login reloads
 * through the listener. destroy must run last: it unregisters the listener and disposes any
 * pending resolve.
 */
package com.vk.superapp.browser.internal.ui.shortcats

import com.vk.auth.api.models.AuthResult
import com.vk.auth.main.AuthLib
import com.vk.auth.main.AuthListener
import com.vk.core.extensions.addTo
import com.vk.superapp.api.dto.app.ResolvingResult
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.core.utils.WebLogger
import io.reactivex.rxjava3.disposables.CompositeDisposable

internal class ShortcutPresenterImpl(
    private val view: ShortcutView,
    private val appId: Long
) : ShortcutPresenter {

    private val disposables = CompositeDisposable()

    override fun start() {
        AuthLib.addCallback(authListener)
        loadApp()
    }

    override fun retry() {
        loadApp()
    }

    override fun destroy() {
        AuthLib.removeCallback(authListener)
        disposables.dispose()
    }

    private fun loadApp() {
        view.hideError()
        if (SuperappBridges.auth.isLoggedIn()) {
            // Resolves the app by its id, which names it on any host.
            SuperappBridges.api.getAdBridge().sendAppResolveByUrl(appId.toString())
                .subscribe({ onAppLoaded(it) }, { onLoadError(it) })
                .addTo(disposables)
        } else {
            // The error stays visible until login succeeds and onAuth reloads, or until the user
            // retries.
            view.requestAuth(appId)
            view.showError()
        }
    }

    private fun onAppLoaded(resolvingResult: ResolvingResult) {
        view.showResolvedApp(resolvingResult)
    }

    private fun onLoadError(e: Throwable) {
        WebLogger.logException(e)
        view.showError()
    }

    private val authListener = object : AuthListener {
        override fun onAuth(authResult: AuthResult) {
            loadApp()
        }
    }
}
