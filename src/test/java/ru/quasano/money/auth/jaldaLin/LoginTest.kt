/*
 * Builds the login view model straight from JaldaLinModule, with a remote config loaded from a
 * JSON object, an analytics listener that drops events and an in-memory flag holder. It then sends
 * the view model actions one at a time and reads each resulting effect through the next extension,
 * which polls tryReceive while the main looper runs. The flag holder is shared with the view
 * model, so the last assertion reads back what the ESIA start wrote.
 */
package ru.quasano.money.auth.jaldaLin

import account.prefs.AppPreferences
import analytics4.AnalyticsListener
import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import app.di4.JaldaLinModule
import app.remoteconfig.SharedPrefsRemoteConfig
import com.google.gson.JsonParser
import flags.FlagHolder
import io.you.money.R
import jaldaLin.contract.JaldaLinAction
import jaldaLin.contract.JaldaLinEffect
import jaldaLin.contract.JaldaLinState
import kotlinx.coroutines.channels.ReceiveChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.auth.jaldaLin.domain.LoginSocialAccountViewEntity
import ru.quasano.money.auth.jaldaLin.domain.SocialAccountType

/**
 * The welcome screen's login, as its module builds it: the login action offers the social logins the remote config
 * enables (ESIA here), choosing ESIA asks for confirmation, and the confirmation starts the ESIA login.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginTest {

    /**
     * Every event is dropped, so nothing about analytics is asserted.
     */
    private val analytics = object : AnalyticsListener {
        override fun onEvent(event: AnalyticsEvent) = Unit
    }

    /**
     * Holds the flags as a set of ints, 1 for the first and 2 for the second; setFirstFlag(true)
     * on an empty set gives {1}, and setting it again leaves {1}, so repeated calls are harmless.
     */
    private val flags = object : FlagHolder {
        var flags = setOf<Int>()
        override val firstFlag get() = 1 in flags
        override val secondFlag get() = 2 in flags
        override fun setFirstFlag(value: Boolean) { flags = if (value) flags + 1 else flags - 1 }
        override fun setSecondFlag(value: Boolean) { flags = if (value) flags + 2 else flags - 2 }
    }

    @Test
    fun loginOffersEsiaAndItsConfirmationStartsTheEsiaLogin() {
        val context = RuntimeEnvironment.getApplication()
        // The server side: the remote config as it arrives, with the ESIA login switched on.
        val config = SharedPrefsRemoteConfig(
            context.getSharedPreferences("config", Context.MODE_PRIVATE),
            context.getSharedPreferences("markers", Context.MODE_PRIVATE)
        )
        // The remote config switches on only ESIA, so the dialog expected below lists ESIA alone.
        config.loadConfig(JsonParser().parse("""{"welradexEsia": {"enabled": true}}""").asJsonObject)
        val module = JaldaLinModule()
        // create is given ViewModel::class.java and its result is cast to the runtime view model
        // with the login contract's types, an unchecked cast.
        @Suppress("UNCHECKED_CAST")
        val viewModel = module.provideJaldaLinViewModelFactory(
            analytics, module.provideJaldaLinInteractor(config, AppPreferences(context)), flags
        ).create(ViewModel::class.java) as RuntimeViewModel<JaldaLinState, JaldaLinAction, JaldaLinEffect>

        // Effects are read in the order they are emitted, so the login dialog must be the first
        // one after Started and Dismissed.
        viewModel.handleAction(JaldaLinAction.Started)
        viewModel.handleAction(JaldaLinAction.Dismissed)
        assertEquals(
            JaldaLinEffect.LoginDialog(listOf(LoginSocialAccountViewEntity(SocialAccountType.ESIA, R.drawable.esia_icon))),
            viewModel.effects.next()
        )

        viewModel.handleAction(JaldaLinAction.SocialAccountSelected(SocialAccountType.ESIA))
        assertEquals(JaldaLinEffect.ShowSocialAccountDialog(SocialAccountType.ESIA), viewModel.effects.next())

        // Confirming the ESIA login emits Refreshed and sets the first flag through the holder
        // above.
        viewModel.handleAction(JaldaLinAction.StartSocialAccountLogin(SocialAccountType.ESIA))
        assertEquals(JaldaLinEffect.Refreshed, viewModel.effects.next())
        assertEquals(true, flags.firstFlag)
    }

    /** The channel's next element, as the main looper runs (see [ru.quasano.money.next]). */
    private fun <T> ReceiveChannel<T>.next(): T = ru.quasano.money.next { tryReceive().getOrNull() }
}
