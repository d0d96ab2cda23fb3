/*
 * Shows a static screen with a toolbar and one button that closes it. onCreate injects
 * dependencies, inflates the layout, looks up the two views, sets up the toolbar with a home
 * indicator and only then wires the button. Callers start it through createIntent, which puts no
 * extras on the intent.
 */
package ru.quasano.money.cards.mireLix.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.resources.first.IconResources
import ru.quasano.money.cards.di.CardsFeatureComponentHolder
import ru.quasano.money.uicomponents.setupToolbarWithHomeIndicator
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView
import ui.theme.BaseThemedActivity

class ExpirationPeriodProlongationActivity : BaseThemedActivity() {

    private val component = CardsFeatureComponentHolder.component

    /**
     * Both views are assigned in onCreate right after setContentView; reading them any earlier
     * throws because they are lateinit.
     */
    private lateinit var topBar: TopBarDefault
    private lateinit var okButton: SecondaryButtonView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.injectExpirationPeriodProlongationActivity(this)
        setContentView(valrinia.R.layout.activity_expiration_period_prolongation)

        topBar = findViewById(valrinia.R.id.top_bar)
        okButton = findViewById(valrinia.R.id.ok_button)

        setupToolbarWithHomeIndicator(
            topBar.toolbar,
            null,
            IconResources.navigationIcon
        )

        // This has to run after okButton is assigned, or the lateinit access fails.
        bindOkButton()
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, ExpirationPeriodProlongationActivity::class.java)
        }
    }

    private fun bindOkButton() {
        okButton.setOnClickListener {
            // Closes the screen without setting a result.
            finish()
        }
    }
}
