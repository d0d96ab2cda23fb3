/*
 * Lets the user rename a linked bank card. The activity validates the typed text and, on save,
 * hands the card id from its launching intent plus the text to a presenter, which answers through
 * the CardEditTitleView methods. A successful rename ends the activity with RESULT_OK and the new
 * title as an extra. A failure shows a snackbar and leaves the screen open.
 */
package ru.quasano.money.payments.payment.editbankcardtitle

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import cardedit.CardEditTitleView
import cardedit.CardEditPresenter
import io.you.money.R
import app.common.messages.ResourceFailureMessageProvider
import ru.quasano.money.core.extensions.showNoticeSnackbarWithAction
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.Async
import ru.quasano.money.uicomponents.setupToolbarWithBackButton
import ru.quasano.money.wallet.WalletApiFactory
import ru.quasano.money.wallet.api.WalletApiRepositoryImpl
import ru.evtatia.sdk.gui.widget.TextInputView
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView
import ui.theme.BaseThemedActivity

/**
 * Activity for editing linked bank card title.
 */
internal class EditLinkedBankCardTitleActivity: BaseThemedActivity(), CardEditTitleView {

    private lateinit var presenter: CardEditPresenter

    /**
     * These lazy view lookups resolve on first access, so they are only valid after setContentView
     * in onCreate has run.
     */
    private val editTitleView: TextInputView by lazy {
        findViewById(R.id.edit_title_input_view) as TextInputView
    }

    private val saveButton: PrimaryButtonView by lazy {
        findViewById(R.id.save_button) as PrimaryButtonView
    }

    private val topBar: TopBarDefault by lazy {
        findViewById(R.id.top_bar) as TopBarDefault
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_linked_bank_card_title)
        // The presenter is built before initViews wires the save listener, so it is set before any
        // click can reach the lateinit property.
        presenter = createPresenter()
        initViews()
    }

    private fun createPresenter(): EditLinkedBankCardTitlePresenter {
        // Wires the concrete wallet repository, failure message provider and scheduler into the
        // presenter, with this activity as its view.
        return EditLinkedBankCardTitlePresenter(
                view = this,
                walletRepository = WalletApiRepositoryImpl(WalletApiFactory.getService()),
                resourceManager = ResourceFailureMessageProvider(resources),
                executors = Async.getScheduler()
        )
    }
    private fun initViews() {
        setupToolbarWithBackButton(
                toolbar = this.topBar.toolbar,
                title = getString(R.string.edit_linked_card_title),
        )
        // Save starts disabled and is only enabled by the text watcher below once the field holds
        // valid text.
        saveButton.isEnabled = false
        saveButton.setOnClickListener { view ->
            onSaveClicked(view)
        }
        editTitleView.editText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val text= s?.toString().orEmpty()
                // More than four digits is rejected. For example, "Card 12345" has five digits, so
                // the error shows and save stays disabled, while "Visa 1234" has four and passes.
                val shouldShowError = text.countDigitsIn() > 4
                // Any non-empty text enables save, including text made only of spaces. The
                // presenter turns such a blank title into null.
                val isEnabled = (s?.length ?: 0) > 0
                saveButton.isEnabled = isEnabled && !shouldShowError
                if (shouldShowError){
                    editTitleView.setError(resources.getString(R.string.edit_card_title_four_digits_validation_hint))

                }else{
                    // Clears the error once the digit count drops back to four or fewer.
                    editTitleView.setError(null)
                }
            }
        })
    }

    /**
     * Counts characters for which Char.isDigit is true, which includes Unicode digits from other
     * scripts, not only 0 to 9.
     */
    private fun String.countDigitsIn(): Int {
        var digitCount = 0
        for (char in this) {
            if (char.isDigit()) {
                digitCount++
            }
        }
        return digitCount
    }

    private fun onSaveClicked(view: View) {
        // A missing card id extra becomes an empty string rather than failing. The raw text,
        // including any surrounding spaces, goes to the presenter, which decides whether it is
        // blank.
        presenter.renameCard(
                cardId = intent.getStringExtra(EXTRA_CARD_ID).orEmpty(),
                selectedTitle = editTitleView.editText.text.toString()
        )
    }

    override fun showProgress() {
        saveButton.showProgress(true)
    }

    override fun hideProgress() {
        saveButton.showProgress(false)
    }

    override fun showError(error: CharSequence) {
        showNoticeSnackbarWithAction(
                notice = Notice.createError(error),
        ).show()
    }

    override fun submitTitle(editedTitle: String?) {
        // The presenter passes null for a blank title, so the result falls back to the default
        // linked-card title string and the caller always gets a non-null extra.
        setResult(
                Activity.RESULT_OK,
                Intent().putExtra(
                        EXTRA_EDITED_CARD_TITLE,
                        editedTitle ?: resources.getString(R.string.card_details_linked_title)
                )
        )
        finish()
    }

    /**
     * Factory to build intents for the edit linked bank card title activity.
     */
    companion object IntentFactory {

        /**
         * Both keys are private, so callers supply the card id through createIntent rather than
         * building the intent themselves.
         */
        private const val EXTRA_CARD_ID = "ru.quasano.money.extra.extraCardId"
        private const val EXTRA_EDITED_CARD_TITLE = "ru.quasano.money.extra.EXTRA_EDITED_CARD_TITLE"

        /**
         * @param context active context
         * @param cardId target card id
         * @return intent to be used with startActivityForResult
         */
        @JvmStatic
        fun createIntent(context: Context, cardId: String): Intent {
            return Intent(context, EditLinkedBankCardTitleActivity::class.java)
                    .putExtra(EXTRA_CARD_ID, cardId)
        }
    }

}
