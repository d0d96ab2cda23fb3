/*
 * Hosts the transfers-to-SNG screen: the activity inflates a plain fragment container and places
 * TransfersToSngFragment into it, while callers open the screen through the intent built in the
 * companion.
 */
package ru.quasano.money.transfers.transfersToSng

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.view.binding.FragmentContainerBinding
import ru.quasano.money.transfers.transfersToSng.presentation.TransfersToSngFragment
import ui.theme.BaseThemedActivity

class TransfersToSngActivity : BaseThemedActivity() {

    companion object {
        /**
         * Explicit intent with no extras, because the screen takes no arguments from the caller.
         */
        fun createIntent(context: Context) = Intent(context, TransfersToSngActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val views = FragmentContainerBinding.inflate(layoutInflater)
        setContentView(views.root)
        // The countries' list is added once; after a recreation the fragment manager restores it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(views.container.id, TransfersToSngFragment()).commit()
        }
    }
}
