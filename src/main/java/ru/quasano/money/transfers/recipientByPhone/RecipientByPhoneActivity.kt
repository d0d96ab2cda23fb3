/*
 * Hosts the phone-recipient flow in an activity whose only view is a full-screen fragment
 * container, and puts a controller fragment built from the launch intent's edit flag into it.
 * createIntent writes that flag under the same extra key that onCreate reads, so the two strings
 * must stay identical.
 */
package ru.quasano.money.transfers.recipientByPhone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentContainerView
import ru.quasano.money.core.extensions.findFragmentByTag
import ru.quasano.money.core.extensions.commitFragmentTransaction
import ru.quasano.money.core.extensions.withFragmentManager
import ru.quasano.money.transfers.recipientByPhoneController.RecipientByPhoneControllerFragment
import app.res.IdResources
import ui.theme.BaseThemedActivity

internal class RecipientByPhoneActivity : BaseThemedActivity() {

    companion object {
        fun createIntent(
            context: Context,
            isEditRecipient: Boolean = false
        ): Intent {
            // When the extra is absent, onCreate reads false, which matches this parameter's
            // default.
            return Intent(context, RecipientByPhoneActivity::class.java)
                .putExtra("ru.quasano.money.extra.IS_EDIT_RECIPIENT", isEditRecipient)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val fragmentContainerId = IdResources.fragmentContainer

        setContentView(FragmentContainerView(this).apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // The id must be set here, because the transaction below replaces into this container
            // id.
            id = fragmentContainerId
        })

        withFragmentManager {
            val tag = RecipientByPhoneControllerFragment.getTag()
            // The controller fragment is already attached (e.g. after recreation)
            if (findFragmentByTag(tag) != null) return@withFragmentManager

            val isEditRecipient = intent.getBooleanExtra("ru.quasano.money.extra.IS_EDIT_RECIPIENT", false)
            val controllerFragment = RecipientByPhoneControllerFragment.newInstance(isEditRecipient)
            commitFragmentTransaction {
                // Adding with this tag is what lets the findFragmentByTag check skip a second
                // insert after recreation.
                it.replace(fragmentContainerId, controllerFragment, tag)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Home is handled as back, yet the call still falls through and returns super's
            // result.
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
