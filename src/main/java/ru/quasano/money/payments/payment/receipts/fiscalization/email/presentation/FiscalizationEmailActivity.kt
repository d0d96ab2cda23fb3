/*
 * Hosts the email entry fragment in one container under a toolbar with a close icon. The caller
 * passes a TextAdditionalInfoElement in the intent, which is forwarded to the fragment and also
 * used to build the validator for the view model factory. Fragment lifecycle callbacks registered
 * on the fragment manager are given that factory, and the fragment later returns the email as this
 * activity's result.
 */
package ru.quasano.money.payments.payment.receipts.fiscalization.email.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.fragment.FragmentViewModelInjector
import email.RegexEmailValidator
import io.you.money.R
import ru.quasano.money.core.extensions.commitFragmentTransaction
import ru.quasano.money.core.extensions.withFragmentManager
import ru.quasano.money.payments.api.model.TextAdditionalInfoElement
import ru.quasano.money.payments.payment.receipts.fiscalization.email.domain.FiscalizationViewModelFactory
import ru.quasano.money.uicomponents.setupToolbarWithHomeIndicator
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ui.theme.BaseThemedActivity

class FiscalizationEmailActivity : BaseThemedActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate so the callbacks already exist when the fragment manager
        // recreates saved fragments.
        initComponentsViewModels()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)

        initToolbar()

        // On recreation the fragment manager restores the existing fragment, and replacing it
        // again would discard that fragment's state.
        if (savedInstanceState == null) {
            commitFragmentTransaction {
                it.replace(
                    R.id.container,
                    FiscalizationEmailFragment.newInstance(
                        intent.getParcelableExtra<TextAdditionalInfoElement>("ru.quasano.money.extra.EXTRA_ADDITIONAL_INFO")!!
                    )
                )
            }
        }
    }

    private fun initComponentsViewModels() {
        withFragmentManager {
            // The true flag makes the callbacks cover child fragments as well.
            it.registerFragmentLifecycleCallbacks(
                FragmentViewModelInjector {
                    componentFactory
                },
                true
            )
        }
    }

    private fun initToolbar() {
        setupToolbarWithHomeIndicator(
            toolbar = findViewById<TopBarDefault>(R.id.top_bar).toolbar,
            title = getString(R.string.fiscalization_email_screen_title),
            homeUpIndicator = R.drawable.ic_close_m
        )
    }

    /**
     * The factory is created on first access. If the extra is missing, requireNotNull throws
     * IllegalArgumentException.
     */
    private val componentFactory: FiscalizationViewModelFactory by lazy {
        FiscalizationViewModelFactory(
            RegexEmailValidator(
                requireNotNull(
                    intent.getParcelableExtra<TextAdditionalInfoElement>("ru.quasano.money.extra.EXTRA_ADDITIONAL_INFO")
                )
            ),
            this@FiscalizationEmailActivity
        )
    }

    companion object {
        /**
         * The extra key must match the one read in onCreate and in componentFactory.
         */
        fun createIntent(
            context: Context,
            additionalInfo: TextAdditionalInfoElement
        ): Intent = Intent(context, FiscalizationEmailActivity::class.java)
            .putExtra("ru.quasano.money.extra.EXTRA_ADDITIONAL_INFO", additionalInfo)
    }
}
