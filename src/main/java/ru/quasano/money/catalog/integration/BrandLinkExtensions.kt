/*
 * Fetches an authorization token off the main thread and opens a cashback web screen built from
 * it. openBrandLink supplies a callback that puts the token into a fixed promo address as a query
 * parameter. startBrandLinkScreen calls ProgressFragment with the current theme before the request
 * starts and calls it again after the reply. It delivers the token or the failure on the main
 * thread.
 */
package ru.quasano.money.catalog.integration

import android.os.Handler
import androidx.fragment.app.FragmentActivity
import api.error.Failure
import api.result.Outcome
import java.lang.ref.WeakReference
import ru.quasano.money.cashback.webview.CashbackPerCheckWebViewActivity
import ru.quasano.money.core.extensions.withFragmentManager
import ru.quasano.money.core.extensions.withSupportFragmentManager
import ru.quasano.money.core.utils.Async
import ru.quasano.money.utils.toBaseTheme
import ru.evtatia.sdk.gui.view.ProgressFragment
import ui.theme.ThemeRepository

/**
 * requestCode is passed unchanged into the web screen's intent, including when it is null.
 */
fun FragmentActivity.openBrandLink(
    themeResolver: ThemeRepository,
    requestCode: Int?,
    onError: (Failure) -> Unit
) = startBrandLinkScreen(this, themeResolver, onError) { token ->
    val modelUrl = "https://yam.all.promo/?token=$token"
    // The token callback is posted through runOnMainThread, so startActivity is called on the main
    // thread.
    startActivity(CashbackPerCheckWebViewActivity.createIntent(this, modelUrl, requestCode))
}

fun startBrandLinkScreen(
    activity: FragmentActivity,
    themeResolver: ThemeRepository,
    onFailure: (Failure) -> Unit,
    onToken: (String) -> Unit
) {
    val theme = themeResolver.getCurrentTheme().toBaseTheme().themeRes
    // Each later use goes through get(), and when get() returns null the fragment-manager call is
    // skipped.
    val weakFragmentActivity = WeakReference(activity)
    weakFragmentActivity.get()?.withFragmentManager { fragmentManager ->
        ProgressFragment.d.d(fragmentManager, theme)
    }

    // This is called only from the delayed post below, after the success or failure callback has
    // been queued.
    fun dismissProgress() {
        weakFragmentActivity.get()?.withSupportFragmentManager { fragmentManager ->
            ProgressFragment.d.a(fragmentManager)
        }
    }

    // The request runs synchronously on the background thread; the dismiss is queued once the reply
    // has been handed on.
    Async.execute {
        // A new provider is created for each call, so each call also builds a new Retrofit
        // service.
        when (val result = IntegrationApiServiceProvider().getService().fetchToken()) {
            is Outcome.Success -> Async.runOnMainThread { onToken(result.value.authorizationToken) }
            is Outcome.Failure -> Async.runOnMainThread { onFailure(result.error) }
        }

        // progress is hidden with a short delay after the request has been sent
        Async.runOnMainThread { Handler().postDelayed({ dismissProgress() }, 300) }
    }
}
