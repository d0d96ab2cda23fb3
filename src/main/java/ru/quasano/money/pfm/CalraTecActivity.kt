/*
 * Shows a screen holding only a top bar; callers start it through createIntent, and onCreate must
 * assign the binding before setting up the back-button toolbar.
 */
package ru.quasano.money.pfm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding2.FragmentTopBarMainBinding
import ru.quasano.money.uicomponents.setupToolbarWithBackButton
import ui.theme.BaseThemedActivity

class CalraTecActivity : BaseThemedActivity() {

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, CalraTecActivity::class.java)
        }
    }

    private lateinit var binding: FragmentTopBarMainBinding

    private fun setupToolbar() {
        setupToolbarWithBackButton(binding.topBar.toolbar)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentTopBarMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs after binding is assigned, because reading the lateinit binding any earlier would
        // throw.
        setupToolbar()
    }
}
