/*
 * Manages the home-screen shortcut that opens the cashback-per-check web view: it decides when to
 * offer it, pins it, refreshes it and disables it. Offer timing and the auto-show switch live in
 * the shared ShortcutSettings. Pinning and updating both need a fresh token first. Pinning gets
 * the token through the brand link screen, and updating gets it through an async integration call.
 * Each path then builds the same ShortcutInfo under one fixed id and hands it to ShortcutManager.
 */
package ru.quasano.money.cashback.shortcut

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import androidx.fragment.app.FragmentActivity
import api.error.Failure
import api.result.Outcome
import io.you.money.R
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import app.shortcut.prefs.ShortcutSettings
import ru.quasano.money.cashback.domain.CheckCashbackStartSource
import ru.quasano.money.cashback.webview.CashbackPerCheckWebViewActivity
import ru.quasano.money.catalog.integration.IntegrationApiServiceProvider
import ru.quasano.money.catalog.integration.startBrandLinkScreen
import ru.quasano.money.core.utils.Async
import ru.quasano.money.entryPoint.presentation.EntryPointActivity
import shortcut.CashbackShortcutHelper
import ui.theme.ThemeRepository

internal class CashbackShortcutHelperImpl(
    private val applicationContext: Context,
    private val themeResolver: ThemeRepository,
    private val cashbackPerCheckPrefs: ShortcutSettings
) : CashbackShortcutHelper {

    /**
     * Reports false below Android O, when the ShortcutManager service is missing, and when no
     * pinned shortcut has the fixed id.
     */
    override fun isShortcutPinned(): Boolean {
        return if (isShortcutApiSupported()) {
            val res = applicationContext.getSystemService<ShortcutManager>()?.pinnedShortcuts?.firstOrNull {
                it.id == SHORTCUT_ID
            }

            res != null
        } else false
    }

    override fun isShortcutApiSupported(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }

    /**
     * The checks short-circuit in order, so the pinned-shortcut lookup runs only on supported
     * devices after the first visit while auto-show is still enabled.
     */
    override fun shouldAutoShowShortcut(): Boolean {
        return isShortcutApiSupported() &&
                !cashbackPerCheckPrefs.isFirstEntryToCashbackPerCheck &&
                !isShortcutPinned() &&
                cashbackPerCheckPrefs.isAutoShowShortcutEnabled
    }

    /**
     * Returns null when no date was ever saved, letting callers tell "never offered" apart from
     * "offered too recently".
     */
    override fun shouldShowAddingShortcut(): Boolean? {
        return cashbackPerCheckPrefs.showAddingShortcutLocalDate?.let {
            val showAddingDate = LocalDate.parse(it).atStartOfDay()
            val today = LocalDate.now().atStartOfDay()
            // Both ends sit at the start of the day and toDays truncates. A date saved 29 days ago
            // gives false, and one saved 30 or more days ago gives true.
            val daysBetween = Duration.between(showAddingDate, today).toDays()

            daysBetween >= SHOW_ADDING_MIN_DAYS
        }
    }

    override fun saveShowAddingShortcutDate() {
        cashbackPerCheckPrefs.run {
            showAddingShortcutLocalDate = LocalDate.now().toString()
        }
    }

    override fun disableAutoShowShortcut() {
        cashbackPerCheckPrefs.run {
            isAutoShowShortcutEnabled = false
        }
    }

    /**
     * Nothing happens and onError is not called when the launcher cannot pin shortcuts.
     */
    override fun createRequestPinShortcut(context: Context, onError: (Failure) -> Unit) {
        val shortCutManager = ContextCompat.getSystemService(applicationContext, ShortcutManager::class.java)

        if (shortCutManager != null && shortCutManager.isRequestPinShortcutSupported) {
            fun onTokenUpdated(token: String) {
                val info = createShortcutInfo(context, token)
                // The result intent gets a custom action so a broadcast receiver can recognise the
                // system's confirmation that the shortcut was pinned.
                val shortcutCallbackIntent = shortCutManager
                    .createShortcutResultIntent(info)
                    .setAction("ru.quasano.money.cashback.shortcut.actionShortcutAddedCallback")
                val successCallback = PendingIntent.getBroadcast(
                    context,
                    0,
                    shortcutCallbackIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
                shortCutManager.requestPinShortcut(info, successCallback.intentSender)
            }

            // The context must be a FragmentActivity or this cast throws. The shortcut is
            // requested only after the screen delivers a token.
            startBrandLinkScreen(
                context as FragmentActivity,
                themeResolver,
                onError
            ) { onTokenUpdated(it) }
        }
    }

    override fun updateShortcut(context: Context, onError: () -> Unit) {
        val shortCutManager = ContextCompat.getSystemService(applicationContext, ShortcutManager::class.java)

        if (shortCutManager != null) {
            fun onTokenUpdated(token: String) {
                val info = createShortcutInfo(context, token)
                val updated = shortCutManager.updateShortcuts(listOf(info))
                // When the update does not succeed, the shortcut is disabled instead of being left
                // with a stale token. disableShortcut acts only if the shortcut is pinned.
                if (updated) {
                    shortCutManager.enableShortcuts(listOf((SHORTCUT_ID)))
                } else {
                    disableShortcut()
                }
            }

            getTokenForUpdate(onError, ::onTokenUpdated)
        }
    }

    override fun disableShortcut() {
        if (isShortcutPinned()) {
            applicationContext.getSystemService<ShortcutManager>()
                ?.disableShortcuts(
                    listOf(SHORTCUT_ID),
                    applicationContext.getString(R.string.cashback_per_check_disable_icon_message)
                )
        }
    }

    /**
     * The token is appended as a query parameter of the cashback URL, so the shortcut has to be
     * rebuilt whenever the token changes.
     */
    private fun createShortcutInfo(context: Context, token: String): ShortcutInfo {
        val webViewCashbacksIntent = Intent(
            Intent.ACTION_VIEW,
            null,
            context,
            CashbackPerCheckWebViewActivity::class.java
        ).apply {
            putExtra(
                "ru.quasano.money.cashback.web_view.cashback.url",
                "https://offers.example/?token=$token"
            )
            putExtra(
                "ru.quasano.money.cashback.web_view.cashback.source_ordinal",
                CheckCashbackStartSource.ICON.ordinal
            )
        }

        val mainActivityIntent = Intent(
            Intent.ACTION_VIEW,
            null,
            context,
            EntryPointActivity::class.java
        )

        return ShortcutInfo.Builder(context, SHORTCUT_ID)
            .setShortLabel(context.getString(R.string.cashback_per_check_shortcut_short_label))
            .setLongLabel(context.getString(R.string.cashback_per_check_shortcut_long_label))
            .setIcon(Icon.createWithResource(context, R.mipmap.ic_shortcut_icon))
            .setIntents(
                arrayOf(
                    mainActivityIntent,
                    webViewCashbacksIntent
                )
            )
            .build()
    }

    /**
     * Each call creates a new integration service. The callbacks run inside the Async.execute
     * block rather than on the caller's stack.
     */
    private fun getTokenForUpdate(onFailure: () -> Unit, onTokenReceived: (String) -> Unit) {
        Async.execute {
            when (val result = IntegrationApiServiceProvider().getService().fetchToken()) {
                is Outcome.Success -> onTokenReceived(result.value.authorizationToken)
                is Outcome.Failure -> onFailure()
            }
        }
    }

    private companion object {
        /**
         * The minimum number of whole days between the saved offer date and today before the
         * adding shortcut is offered again.
         */
        private const val SHOW_ADDING_MIN_DAYS = 30
        private const val SHORTCUT_ID = "cashbackPerCheckShortcutId"
    }
}
