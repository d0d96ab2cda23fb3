/*
 * The concrete PIN activation screen, along with the only launcher shown for it. Any notice sends
 * the user to the wallet screen in a fresh task. start writes the extras that the base class
 * checks, and it includes the PIN only when one is given.
 */
package ru.quasano.money.garteRel

import android.content.Context
import android.content.Intent
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.view.WalletActivity

internal class GarteRelActivity : AbstractGarteRelActivity() {

    override fun showNotice(notice: Notice) {
        // NEW_TASK with CLEAR_TASK removes this screen and everything else in the task, leaving
        // the wallet screen showing the notice.
        startActivity(
            WalletActivity.createIntent(
                this,
                notice = notice
            )
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }

    companion object {

        @JvmStatic
        @JvmOverloads
        fun start(context: Context, useMock: Boolean = false, pin: String? = null) {
            Intent(context, GarteRelActivity::class.java).apply {
                putExtra(START_PIN_ACTIVATION_MODULE, true)
                putExtra(USE_MOCK, useMock)
                if (pin != null) {
                    putExtra(ACTIVATION_PIN, pin)
                }
            }.also {
                context.startActivity(it)
            }
        }
    }
}
