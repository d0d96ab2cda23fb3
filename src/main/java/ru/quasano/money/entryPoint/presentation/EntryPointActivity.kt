package ru.quasano.money.entryPoint.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.YooViewModelProvider
import app.deeplink.DeepLinkParser
import app.events.ComponentScope
import app.events.IntentHandler
import app.screen.state3.ErrorState
import app.screen.state3.LoadState
import app.screen.state3.SyncState
import javax.inject.Inject
import ru.evtatia.sdk.march.g_2
import ru.evtatia.sdk.march.j
import ru.quasano.money.App
import ru.quasano.money.auth.jaldaLin.JaldaLinActivity
import ru.quasano.money.entryPoint.impl.EntryPointViewModelFactory
import ru.quasano.money.view.WalletActivity

/**
 * Launcher of the app. It asks the entry-point view model to sync the A/B experiments and, once
 * the view model reports the sync idle, sends a logged-out user to [JaldaLinActivity] and a
 * logged-in one to [WalletActivity] (or to the screen its deeplink names), whose account check asks
 * for the access code. It finishes as soon as it has routed.
 *
 * Marked with [ComponentScope] so the account check skips it and the access code is asked once,
 * on the screen it opens.
 */
@ComponentScope
class EntryPointActivity : AppCompatActivity() {

    /**
     * Set by EntryPointActivity_MembersInjector, so the name and type must stay as they are.
     */
    @Inject
    lateinit var viewModelFactory: EntryPointViewModelFactory

    /**
     * Deeplink router, set by EntryPointActivity_MembersInjector.
     */
    @Inject
    lateinit var intentHandler: IntentHandler

    /**
     * Kept under KEY in this activity's store, so a recreated activity gets the view model whose
     * sync is already running; the unchecked cast relies on the factory building it with these type
     * arguments.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModel: g_2<ErrorState, LoadState, SyncState> by lazy {
        YooViewModelProvider(viewModelStore, viewModelFactory).get(
            KEY,
            g_2::class.java
        ) as g_2<ErrorState, LoadState, SyncState>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The logic only fails through an exception of its commands; the user is routed on then
        // as on an idle sync, so the launcher never stays on screen.
        viewModel.j(this, ::showState, ::showEffect) { openNextScreen() }

        // Only a fresh start syncs: a recreated activity finds the sync of its first start still
        // running in the kept view model and gets Initial back, which posts nothing more.
        viewModel.i(
            LoadState.ReadyToLoad(
                isFirstStart = savedInstanceState == null,
                isAccountChanged = intent.getBooleanExtra(EXTRA_ACCOUNT_CHANGED, false)
            )
        )
    }

    /**
     * ErrorDismissed is the only state and shows nothing, the launcher keeps its window background.
     */
    private fun showState(state: ErrorState) {
        when (state) {
            is ErrorState.ErrorDismissed -> Unit
        }
    }

    private fun showEffect(effect: SyncState) {
        when (effect) {
            is SyncState.SyncIdle -> openNextScreen()
        }
    }

    /**
     * A logged-out user (no stored current account) goes to JaldaLinActivity with this intent's
     * extras and link, which it follows after the login. A logged-in one goes to the deeplink router
     * when the intent is a deeplink (it falls back to the wallet itself), else to the wallet on the
     * screen and arguments this intent names. After a start the account in memory stays empty until
     * the access code, asked on the screen opened, unlocks the stored one, so it can't tell the two
     * apart.
     */
    private fun openNextScreen() {
        if (isFinishing) return

        if (App.getAccountManager().token.isNullOrEmpty()) {
            startActivity(JaldaLinActivity.createIntent(this, intent))
        } else if (DeepLinkParser.isDeepLink(intent)) {
            intentHandler.handle(this, intent)
        } else {
            startActivity(
                WalletActivity.createSourceIntent(
                    this,
                    intent,
                    intent.getIntExtra(EXTRA_SCREEN, 0),
                    intent.getBundleExtra(EXTRA_ARGUMENTS)
                )
            )
        }
        finish()
    }

    companion object {
        private const val KEY = "EntryPoint"

        /**
         * Same keys as WalletActivity reads, so a screen and its arguments given here reach it.
         */
        private const val EXTRA_SCREEN = "ru.yandex.money.extra.SCREEN"
        private const val EXTRA_ARGUMENTS = "ru.yandex.money.extra.ARGUMENTS"

        private const val EXTRA_ACCOUNT_CHANGED = "ru.quasano.money.extra.ACCOUNT_CHANGED"

        /**
         * Intent of the restart after the current account is gone: it marks the account as changed,
         * so the start skips the experiments sync.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, EntryPointActivity::class.java)
                .putExtra(EXTRA_ACCOUNT_CHANGED, true)
    }
}
