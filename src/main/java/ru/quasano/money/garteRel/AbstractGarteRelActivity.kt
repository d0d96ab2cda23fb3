/*
 * The PIN activation screen. It reads a code typed by the user and submits it to the module's
 * shared controller, then shows each effect that the controller publishes back through the state
 * holder. The screen requires the start-module extra, and it inflates the binding before it
 * registers the listener, because the listener writes to that binding. Effects are replayed after
 * recreation from the value the holder keeps, and that value is cleared only on finish or on a
 * real destroy. Subclasses decide how a notice is shown.
 */
package ru.quasano.money.garteRel

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import pin.activation.ActivatePinErrorTextOutput
import pin.activation.ActivatePinNoInternetOutput
import pin.activation.GarteRelCompleted
import pin.activation.GarteRelEffect
import pin.activation.GarteRelInput
import pin.activation.ShowBonusActivated
import pin.activation.ShowMoneyActivated
import pin.activation.ShowProcessing
import pinactivationres.R
import app.ui.binding.ScreenLayoutBinding
import ru.quasano.money.core.extensions.showNoticeSnackbarWithAction
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.uicomponents.setupToolbarWithBackButton
import ui.theme.BaseThemedActivity

internal abstract class AbstractGarteRelActivity : BaseThemedActivity() {

    lateinit var garteRelModule: GarteRelModule
    /**
     * Assigned in onCreate before the listener is registered, so every effect handler can touch
     * the views.
     */
    private lateinit var binding: ScreenLayoutBinding

    /**
     * Receives every GarteRelEffect published through the module's state holder and maps it
     * onto the input field, the button progress or a notice.
     */
    private val garteRelListener = fun(viewModel: GarteRelEffect) {
        when (viewModel) {
            is ShowMoneyActivated -> {
                showNotice(Notice.createPlain(viewModel.message))
            }
            is ShowProcessing -> {
                showNotice(Notice.createPlain(viewModel.message))
            }
            is ShowBonusActivated -> {
                showNotice(Notice.createPlain(viewModel.message))
            }
            is ActivatePinErrorTextOutput -> {
                binding.inputField.setError(viewModel.message)
                binding.primaryButton.showProgress(false)
            }
            is ActivatePinNoInternetOutput -> {
                binding.primaryButton.showProgress(false)
                val notice = Notice.createError(viewModel.message)
                showNoticeSnackbarWithAction(notice)
                    .show()
            }
            // Completion ends the button progress that the submit started; the outcome arrives as
            // a separate effect.
            GarteRelCompleted -> {
                binding.primaryButton.showProgress(false)
            }
        }
    }

    protected abstract fun showNotice(notice: Notice)

    /**
     * Turns the progress on first; one of the effects that follow turns it off again. A null
     * editor text is sent as an empty PIN, although the watcher keeps the button disabled below 10
     * characters.
     */
    private fun onSubmitClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        binding.primaryButton.showProgress(true)
        GarteRelModule.activatePinController.handle(
            input = GarteRelInput(
                pin = binding.inputField.editText.text?.toString() ?: ""
            )
        )
    }

    /**
     * Clears the held effect so that a later launch does not replay the outcome of this session.
     */
    override fun finish() {
        GarteRelModule.reset()
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The module is initialised from extras written by GarteRelActivity.start, so any
        // other launch path is rejected outright.
        if (!intent.getBooleanExtra(START_PIN_ACTIVATION_MODULE, false)) {
            throw IllegalStateException(
                "This activity should be called only with the method GarteRelActivity.startGarteRel() " +
                        "to correctly init garteRel module."
            )
        }

        binding = ScreenLayoutBinding.inflate(layoutInflater)
            .also { setContentView(it.root) }

        setupToolbarWithBackButton(binding.topBar.toolbar, getString(R.string.pin_activation_title))

        with(binding.inputField.editText) {
            // Filters run in array order, so input is first capped at 22 characters and then
            // stripped of disallowed characters.
            filters = arrayOf(
                InputFilter.LengthFilter(22),
                AllowedCharsInputFilter()
            )

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    // For example, 9 characters leave the button disabled and 10 enable it; a null
                    // Editable counts as too short.
                    val enabled = s != null && s.length >= 10
                    binding.primaryButton.isEnabled = enabled
                }
            })
        }

        binding.primaryButton.setOnClickListener(this::onSubmitClicked)

        // On recreation the field keeps the text it already had, so the intent's PIN only seeds
        // the first creation and does not overwrite the user's edits.
        if (savedInstanceState == null) {
            binding.inputField.editText.setText(intent.getStringExtra(ACTIVATION_PIN))
        }

        with(GarteRelModule.stateHolder) {
            // The listener is registered on a shared list keyed by GarteRelEffect, so
            // onDestroy must remove this same instance.
            registry.getOrPut(GarteRelEffect::class) { ArrayList() }
                .add(garteRelListener)
            // Replays the last held effect to this new instance, for example an error text after a
            // rotation. Anything stored that is not a GarteRelEffect is ignored.
            val value = value
            if (value is GarteRelEffect) {
                uiExecutor { garteRelListener(value) }
            }
        }
    }

    override fun onDestroy() {
        with(GarteRelModule.stateHolder) {
            registry.getOrPut(GarteRelEffect::class) { ArrayList() }
                .remove(garteRelListener)
        }
        // During a configuration change the value is kept so the recreated activity can replay it;
        // otherwise it is dropped together with the screen.
        if (!isChangingConfigurations) GarteRelModule.reset()
        super.onDestroy()
    }

    companion object {
        /**
         * Intent extra keys shared with GarteRelActivity.start and GarteRelDaggerModule.
         */
        const val START_PIN_ACTIVATION_MODULE = "ru.quasano.money.extra.START_PIN_ACTIVATION_MODULE"
        const val USE_MOCK = "ru.quasano.money.extra.USE_MOCK"
        const val ACTIVATION_PIN = "ru.quasano.money.extra.ACTIVATION_PIN"
    }

    /**
     * Rebuilds the inserted range from only the characters it allows. It always returns a new
     * string, even when nothing is removed. For example, "A-b_9!" becomes "A-b9".
     */
    class AllowedCharsInputFilter : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence {
            return buildString {
                for (i in start until end) {
                    val char = source[i]
                    if (isAllowedChar(char)) {
                        append(char)
                    }
                }
            }
        }

        private fun isAllowedChar(char: Char): Boolean {
            // Letters must be ASCII, but isDigit also accepts non-ASCII Unicode digits. A hyphen
            // is the only punctuation allowed.
            return char in 'a'..'z' || char in 'A'..'Z' || char.isDigit() || char == '-'
        }
    }
}
