package app.resources.third

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.browser.CustomTabsSupport
import app.events.IntentHandler
import app.hosts.HostsConfigManager
import app.logging.YooLogger
import ru.quasano.money.web.webview.WebViewDefaultActivity
import ui.theme.ThemeRepository
import java.net.MalformedURLException
import java.net.URL

class DefaultUrlOpener(
    private val themeResolver: ThemeRepository,
    private val deeplinkRouter: IntentHandler,
    private val hostConfigManager: HostsConfigManager
) : UrlOpener {

    override fun openInternal(context: Context, url: String, isGet: Boolean) {
        YooLogger.debug(TAG, "opening internal url = $url")

        when {
            url.startsWith("evtatia://") -> {
                deeplinkRouter.handle(
                    context, Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                )
            }

            // isGet picks which WebViewDefaultActivity starter runs; UrlOpener defaults it to
            // true.
            isGet -> WebViewDefaultActivity.startWithUri(context, url)
            else -> WebViewDefaultActivity.start(context, url)
        }
    }

    override fun openExternal(context: Context, url: String) {
        YooLogger.debug(TAG, "opening external url = $url")

        when {
            url.startsWith("evtatia://") -> {
                deeplinkRouter.handle(
                    context, Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                )
            }

            CustomTabsSupport.canOpen(context, url) -> {
                val isOpened = CustomTabsLauncher.openUrl(
                    context,
                    url,
                    themeResolver.isNightMode(),
                    CustomTabsSupport.findBrowserPackage(context)
                )

                if (!isOpened) {
                    // The default isGet of true applies here, so the fallback page opens through
                    // startWithUri.
                    openInternal(context, url)
                }
            }

            else -> openInternal(context, url)
        }
    }

    override fun openDefault(context: Context, url: String) {
        YooLogger.debug(TAG, "opening default url = $url")

        try {
            // The host has to equal webHost() exactly, so a subdomain of it does not match and
            // goes external.
            val isEvtatiaBase = URL(url).host == hostConfigManager.webHost()
            if (isEvtatiaBase) {
                openInternal(context, url)
            } else {
                openExternal(context, url)
            }

        } catch (e: MalformedURLException) {
            openInternal(context, url)
        }
    }

    companion object {
        private const val TAG = "WebManager"
    }
}
