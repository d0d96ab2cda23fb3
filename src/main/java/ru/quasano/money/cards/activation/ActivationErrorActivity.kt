/*
 * Shows a notice when card activation fails, with an error icon, a "try again" primary action and
 * a "contact support" secondary action. onCreate builds the notice and wraps it in a
 * NotificationFragment. It then attaches a UserActionDispatcher whose handlers do their work in
 * handleWithBundle: opening the money host in a browser, opening the card message screen, or
 * restarting activation. The card image passed to createIntent is carried through so that a retry
 * shows the same card.
 */
package ru.quasano.money.cards.activation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import kotlin.jvm.JvmStatic
import app.cards.navigation.CardNavigator
import app.hosts.HostConfig
import app.actions2.UserActionDispatcher
import app.ui.common.AbstractUserActionChecker
import app.ui.common.getActivationErrorMessage
import ru.quasano.money.cards.api.model.Image
import ru.quasano.money.cards.di.CardsFeatureComponentHolder
import ru.quasano.money.core.actions.UserAction
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.notifications.NotificationFragment
import ui.theme.BaseThemedActivity
import valrinia.R
import javax.inject.Inject

/**
 * Activation error activity showed in case when activation not completed
 * due to errors
 */
class ActivationErrorActivity : BaseThemedActivity() {
    private val component = CardsFeatureComponentHolder.component

    @Inject
    lateinit var hostsProvider: HostConfig

    @Inject
    lateinit var integration: CardNavigator

    companion object IntentFactory {
        @JvmStatic
        fun createIntent(context: Context, cardImage: Image?): Intent {
            return Intent(context, ActivationErrorActivity::class.java).apply {
                // This extra key must match the one the TRY_AGAIN handler reads back.
                putExtra("ru.quasano.money.cards.activation.EXTRA_CARD_IMAGE", cardImage)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before the handlers read hostsProvider or integration.
        component.injectActivationErrorActivity(this)

        setContentView(R.layout.ym_cards_activate_notification)
        setTitle(R.string.ym_title_activation)
        val response = getActivationErrorMessage(baseContext)
        val notice = Notice.builder()
            .setMessage(response)
            .setIcon(ru.evtatia.sdk.gui.gui.R.drawable.ic_error)
            .setPrimaryAction(UserAction.TRY_AGAIN)
            .setSecondaryAction(UserAction.CONTACT_SUPPORT)
            .build()
        val ft = NotificationFragment.newInstance(notice)

        ft.setActionHandler(UserActionDispatcher().apply {
            registerHandler(UserAction.OPEN_SITE, object : AbstractUserActionChecker(UserAction.OPEN_SITE) {
                override fun handle(action: UserAction) {
                    // nothing to do
                }

                // Opens the URL from hostsProvider.money in a new task and leaves this screen
                // open.
                override fun handleWithBundle(action: UserAction, params: Bundle?) {
                    startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(hostsProvider.money))
                            .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
                    )
                }
            })
            // When this flag is false, no CONTACT_SUPPORT handler is registered here, although the
            // notice still offers that action.
            if (resources.getBoolean(R.bool.additional_support_channel_available)) {
                registerHandler(
                    UserAction.CONTACT_SUPPORT,
                    object : AbstractUserActionChecker(UserAction.CONTACT_SUPPORT) {
                        override fun handle(action: UserAction) {
                            // nothing to do
                        }

                        // Opens the card message screen with no extra argument, then closes this
                        // screen.
                        override fun handleWithBundle(action: UserAction, params: Bundle?) {
                            startActivity(
                                integration.createCardMessageIntent(this@ActivationErrorActivity, null)
                            )
                            finish()
                        }
                    }
                )
            }
            registerHandler(
                UserAction.TRY_AGAIN,
                object : AbstractUserActionChecker(UserAction.TRY_AGAIN) {
                    override fun handle(action: UserAction) {
                        // nothing to do
                    }

                    // Starts the activation flow again with the same card image, which may be
                    // null, then closes this screen so it is not left in the back stack.
                    override fun handleWithBundle(action: UserAction, params: Bundle?) {
                        startActivity(
                            CardActivationActivity.createIntent(
                                this@ActivationErrorActivity,
                                intent.getParcelableExtra("ru.quasano.money.cards.activation.EXTRA_CARD_IMAGE")
                            )
                        )
                        finish()
                    }
                }
            )
        })

        // Runs on every onCreate, including recreation, so a new fragment with freshly registered
        // handlers replaces any restored one.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, ft).commit()
    }
}
