package ru.quasano.money.auth.jaldaLin

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.vk.auth.main.VkClientAuthActivity
import com.vk.superapp.core.ui.DelayedDismissDialog
import com.vk.superapp.core.ui.ProgressIndicator
import java.time.Duration
import io.you.money.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.quasano.money.App
import ru.quasano.money.ProgramRun
import ru.quasano.money.view.AccessCodeActivity
import ru.quasano.money.view.WalletActivity
import java.util.Locale
import com.vk.superapp.api.host.HostPreferences

/**
 * Logging in with VK ID from the welcome screen: its login sheet offers VK ID (the servers' configuration makes
 * it available), which opens the VK login SDK as the auth SDK's VK ID step sets it up; the VK account's login and
 * password typed there sign in to the wallet, whose home shows after the access code.
 */
@RunWith(RobolectricTestRunner::class)
class VkIdLoginTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun aVkAccountSignsInToTheWallet() {
        // The VK login SDK's own setting of its domain points at the replacement of the servers.
        HostPreferences().apply { init(App.getInstance()) }.saveHost(run.backend.url)
        run.start()
        run.goOnline()
        // The servers' configuration, which the app asks for once online, offers login with social accounts.
        assertTrue(run.waitFor { App.getInstance().getSharedPreferences("remote_config", 0).contains("identificationAfterRegistration") })
        run.tap("login_button")
        val accounts = R.ViewIds.social_accounts_view.let { run.dialogShowing(it).findViewById<RecyclerView>(it)!! }
        assertTrue(run.waitFor { accounts.isShown && accounts.childCount == 1 })
        run.tap(accounts.getChildAt(0))
        assertTrue(run.waitFor { "Sign in with the social network ID?" in run.dialogTexts() })
        run.tapDialogButton("Sign in")
        val vkLogin = run.followTo(VkClientAuthActivity::class.java)
        assertTrue(run.waitFor { vkLogin.supportFragmentManager.findFragmentByTag("CHOOSE_METHOD")?.isVisible == true })
        run.tap("login_button")
        assertTrue(run.waitFor { vkLogin.supportFragmentManager.findFragmentByTag("ENTER_LOGIN_PASSWORD")?.isVisible == true })
        run.type(run.login, run.password)
        run.tap("enter_login_password_login_button")
        run.followTo(AccessCodeActivity::class.java)
        repeat(2) { run.typeAccessCode("1357") }
        run.passOnboarding()
        run.followTo(WalletActivity::class.java)
        val balance = String.format(Locale.US, "%,.2f", run.backend.wallet.balance)
        assertTrue(run.waitFor { run.texts().any { balance in it } })
    }

    /** The login screens' progress, shown again before its delayed hide has run, stays up. */
    @Test
    fun aProgressShownAgainWithinItsHideDelayStaysUp() {
        var showing = false
        val progress = DelayedDismissDialog(object : ProgressIndicator {
            override fun setOnCancelListener(listener: (ProgressIndicator) -> Unit) = Unit
            override fun dismiss() { showing = false }
            override fun show() { showing = true }
        })
        progress.show()
        progress.dismiss()
        progress.show()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(showing)
    }
}
