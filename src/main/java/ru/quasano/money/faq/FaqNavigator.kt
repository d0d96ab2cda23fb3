package ru.quasano.money.faq

import android.content.Context
import app.remoteconfig.SharedPrefsRemoteConfig
import util.intent.openUrl

/**
 * Opens the help pages from the screens that offer a help button. The address is the support page
 * of the remote config, read at the moment of the call.
 */
object FaqNavigator {

    /**
     * Help on paying bills by their barcode, opened from the bill barcode scanner.
     */
    fun openBillBarcodeFaq(context: Context) {
        openFaq(context)
    }

    /**
     * Help on contactless payments, opened from the contactless card screen.
     */
    fun openContactlessFaq(context: Context) {
        openFaq(context)
    }

    private fun openFaq(context: Context) {
        val remoteConfig = SharedPrefsRemoteConfig(
            context.getSharedPreferences("remote_config", Context.MODE_PRIVATE),
            context.getSharedPreferences("views_marker_config", Context.MODE_PRIVATE)
        )
        context.openUrl(remoteConfig.settings.support)
    }
}
