package app.di6

import android.content.Context
import analytics4.AnalyticsListener
import analytics4.trackEvent
import app.AppInfo
import app.remoteconfig.RemoteConfigProvider
import app.resources.third.UrlOpener
import io.you.money.R
import ru.quasano.money.dev.DevSettingsActivity

class AboutAppInfo(
    private val context: Context,
    private val analyticsSender: AnalyticsListener,
    private val webManager: UrlOpener,
    private val applicationConfig: RemoteConfigProvider
) : AppInfo {

    /**
     * Never set to true in this class, so isEnabled always returns false.
     */
    private var devModeEnabled = false

    override fun initialize(context: Context) {
        // Reads the license agreement URL from remote config at call time, so config updates apply
        // without rebuilding.
        webManager.openExternal(context, applicationConfig.settings.legal)
    }

    override fun trackEvent(eventName: String) = analyticsSender.trackEvent(eventName)

    override fun isEnabled() = devModeEnabled

    override fun start(context: Context) {
        DevSettingsActivity.start(context)
    }

    override fun getAppId(): String = "52"

    override fun getDeviceId(): String = "master"

    override fun stop(context: Context) {
        // Opens the privacy policy URL, not the license agreement; stop and initialize differ only
        // in which setting they read.
        webManager.openExternal(context, applicationConfig.settings.privacyPolicy)
    }

    /**
     * The version text is formatted from a string resource with a fixed version argument.
     */
    override fun getVersion(): String = context.getString(R.string.about_version, "0.24.0")
}
