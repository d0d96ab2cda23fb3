package ru.quasano.money.transfers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import io.you.money.R
import ru.evtatia.sdk.gui.widget.TextInputView
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.quasano.money.uicomponents.setupToolbarWithBackButton
import ui.theme.BaseThemedActivity

/**
 * Edits the message that goes with a transfer to its recipient.
 *
 * The result is RESULT_OK with either the entered text under "message", or "isDeleteMessage" set
 * when an existing message was cleared; back leaves the message as it was.
 */
class TransferMessageActivity : BaseThemedActivity() {

    private lateinit var messageView: TextInputView

    private var initialMessage: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer_message)
        setupToolbarWithBackButton(
            ActivityCompat.requireViewById<TopBarDefault>(this, R.id.app_bar).toolbar,
            getString(R.string.operation_details_comment)
        )

        initialMessage = intent.getStringExtra(EXTRA_MESSAGE)
        messageView = ActivityCompat.requireViewById(this, R.id.message)
        // A recreated activity gets the edited text back from the view's own saved state.
        if (savedInstanceState == null) {
            messageView.setText(initialMessage)
        }

        // The faster payments system branding is shown for transfers through it only.
        ActivityCompat.requireViewById<View>(this, R.id.sbp_branding).visibility =
            if (intent.getBooleanExtra(EXTRA_IS_SBP_TRANSFER, false)) View.VISIBLE else View.GONE

        ActivityCompat.requireViewById<View>(this, R.id.action).setOnClickListener { finishWithMessage() }
    }

    private fun finishWithMessage() {
        val message = messageView.text?.toString().orEmpty()
        val result = Intent()
        if (message.isEmpty() && !initialMessage.isNullOrEmpty()) {
            result.putExtra(EXTRA_IS_DELETE_MESSAGE, true)
        } else {
            result.putExtra(EXTRA_MESSAGE, message)
        }
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    companion object {
        private const val EXTRA_MESSAGE = "message"
        private const val EXTRA_IS_DELETE_MESSAGE = "isDeleteMessage"
        private const val EXTRA_IS_SBP_TRANSFER = "isSbpTransfer"

        /**
         * message is the current message, null when there is none yet.
         */
        fun createIntent(context: Context, message: String?, isSbpTransfer: Boolean): Intent {
            return Intent(context, TransferMessageActivity::class.java)
                .putExtra(EXTRA_MESSAGE, message)
                .putExtra(EXTRA_IS_SBP_TRANSFER, isSbpTransfer)
        }
    }
}
