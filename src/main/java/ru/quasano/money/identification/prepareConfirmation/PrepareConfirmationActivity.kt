/*
 * onCreate places PrepareConfirmationFragment in the container. When onConfirmationDataReceived is
 * called with the loaded data, the activity launches the showcase screen with that data and the
 * two flags read from its own intent. When that screen returns, the activity copies its result
 * code and finishes. Callers build the intent with createIntent so the flag extras are present; a
 * missing extra reads as false.
 */
package ru.quasano.money.identification.prepareConfirmation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import identification.methods2.ConfirmationDataResponse
import identification3.IdentificationConfirmationListener
import io.you.money.R
import ru.quasano.money.account.identification.presentation.ConfirmIdentificationShowcaseActivity
import ru.quasano.money.identification.identificationConfirmation.PrepareConfirmationFragment
import ui.theme.BaseThemedActivity

/**
 * Loads the personal data to confirm and then opens the confirmation screen with it. The result
 * code of the confirmation screen (23 confirmed, 24 rejected) is handed on to the caller.
 */
class PrepareConfirmationActivity : BaseThemedActivity(), IdentificationConfirmationListener {

    /**
     * Read from the intent on each access, not cached.
     */
    private val isFromZaltaFenFlow: Boolean
        get() = intent.getBooleanExtra(EXTRA_FROM_ZALTA_FEN_FLOW, false)

    private val isFromRegistrationProcess: Boolean
        get() = intent.getBooleanExtra(EXTRA_FROM_REGISTRATION_PROCESS, false)

    /**
     * Registered in a property initializer, so registration happens before the activity is
     * STARTED, as the Activity Result API requires. The callback forwards any result code,
     * including a cancel, and then finishes.
     */
    private val confirmationLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        setResult(result.resultCode)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_prepare_confirmation)
        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, PrepareConfirmationFragment.newInstance(), PrepareConfirmationFragment.getTag())
                .commit()
        }
    }

    /**
     * Each call launches a new showcase screen; the flags passed are the ones this activity was
     * started with.
     */
    override fun onConfirmationDataReceived(confirmationDataResponse: ConfirmationDataResponse) {
        confirmationLauncher.launch(
            ConfirmIdentificationShowcaseActivity.createIntent(
                this,
                confirmationDataResponse.showcaseUrl,
                confirmationDataResponse.personalData,
                isFromZaltaFenFlow,
                isFromRegistrationProcess
            )
        )
    }

    companion object {
        private const val EXTRA_FROM_ZALTA_FEN_FLOW = "ru.quasano.money.extra.IS_FROM_ZALTA_FEN_FLOW"
        private const val EXTRA_FROM_REGISTRATION_PROCESS = "ru.quasano.money.extra.IS_FROM_REGISTRATION_PROCESS"

        /**
         * The extra keys are private, so callers set the flags through this method.
         */
        fun createIntent(context: Context, isFromZaltaFenFlow: Boolean, isFromRegistrationProcess: Boolean): Intent {
            return Intent(context, PrepareConfirmationActivity::class.java)
                .putExtra(EXTRA_FROM_ZALTA_FEN_FLOW, isFromZaltaFenFlow)
                .putExtra(EXTRA_FROM_REGISTRATION_PROCESS, isFromRegistrationProcess)
        }
    }
}
