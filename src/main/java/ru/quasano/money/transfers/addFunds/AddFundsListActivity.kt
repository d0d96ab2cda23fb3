/*
 * Hosts the add-funds list fragment under a toolbar that has a back button. As a DataAction, it
 * exposes the Uri of the Intent that started it and clears that Uri when perform runs. Other code
 * can launch intents through launchIntent. The result comes back to the private onActivityResult,
 * which forwards only RESULT_OK.
 */
package ru.quasano.money.transfers.addFunds

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import actions.DataAction
import analytics.ActivityResultLauncherProvider
import app.binding3.AppBarBinding
import io.you.money.R
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.uicomponents.setupToolbarWithBackButton
import ui.theme.BaseThemedActivity

@StabilityInferred(parameters = 0)
class AddFundsListActivity : BaseThemedActivity(), DataAction, ActivityResultLauncherProvider {
    //region DataAction
    override val screenName: String = "AddFunds"

    /**
     * This is read from the current intent on every access.
     */
    override val data: Uri?
        get() = intent.data

    override fun perform() {
        // Later reads of data return null.
        intent.data = null
    }
    //endregion

    fun launchIntent(intent: Intent) {
        // The result arrives in onActivityResult in the companion.
        resultLauncher.launch(intent)
    }

    private lateinit var binding: AppBarBinding
    /**
     * This is registered in a field initializer because AndroidX requires registration before the
     * activity is STARTED.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onActivityResult(this, it)
        }

    //region Activity Overrides
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AppBarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        // savedInstanceState is null only on first creation. On recreation the fragment manager
        // restores the fragment, and replacing it again would discard that restored state.
        savedInstanceState ?: supportFragmentManager.beginTransaction().replace(
            R.id.container,
            AddFundsListFragment.newInstance()
                .apply {
                    // The referrer is ReferrerInfo("AddFunds"), taken from screenName.
                    arguments = bundleOf("referrer" to ReferrerInfo(screenName))
                }
        ).commit()
    }
    //endregion

    //region Private methods
    private fun setupToolbar() {
        setupToolbarWithBackButton(
            toolbar = binding.topBar.toolbar,
            title = getString(R.string.add_funds_title)
        )
    }
    //endregion

    companion object {
        /**
         * Any code other than RESULT_OK, such as a cancel, leaves this screen open. RESULT_OK
         * finishes it and passes the same code and data to its caller.
         */
        private fun onActivityResult(activity: AddFundsListActivity, result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                activity.setResult(result.resultCode, result.data)
                activity.finish()
            }
        }

        @JvmStatic
        fun createIntent(
            context: Context,
            isOnboardingInProgress: Boolean = false
        ): Intent {
            val intent = Intent(context, AddFundsListActivity::class.java)
            // The extra defaults to false when the argument is omitted.
            intent.putExtra("ru.quasano.money.extra.EXTRA_IS_ONBOARDING_IN_PROGRESS", isOnboardingInProgress)
            return intent
        }
    }
}
