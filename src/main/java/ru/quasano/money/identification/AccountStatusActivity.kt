/*
 * Shows an account status screen with a toolbar close icon and a next button. Every exit funnels
 * through finish. finish first opens the identification statuses screen on its NAMED page and then
 * closes this activity, so the user lands there instead of returning to the previous screen.
 */
package ru.quasano.money.identification

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.binding3.ActivityAccountStatusBinding
import io.you.money.R
import ru.quasano.money.identification_data.domain.StatusPage
import ru.quasano.money.uicomponents.setupToolbarWithHomeIndicator
import ui.theme.BaseThemedActivity

class AccountStatusActivity : BaseThemedActivity() {

    private lateinit var binding: ActivityAccountStatusBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setupToolbarWithHomeIndicator(
            toolbar,
            null,
            R.drawable.ic_close_m
        )
        // The button calls finish, so it follows the same open-statuses-then-close path as any
        // other exit.
        binding.next.setOnClickListener(::onCloseClick)
        binding.successMessageList.requestFocus()
    }

    private fun onCloseClick(@Suppress("UNUSED_PARAMETER") v: View) {
        finish()
    }

    /**
     * Any call to finish launches the statuses activity before this one ends.
     */
    override fun finish() {
        startActivity(
            IdentificationStatusesActivity.createStatusPageIntent(
                context = this,
                page = StatusPage.NAMED
            )
        )
        super.finish()
    }
}
