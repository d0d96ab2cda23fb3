package ru.quasano.money.forms

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import extensions.fromMap
import extensions.toMap
import io.you.money.R
import payments.ui.LockableView
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.EventParameter
import ru.quasano.money.analytics.events.parameters.PaymentFormType
import ru.quasano.money.payments.model.PaymentForm
import showcase.state.ShowcaseScreen

/**
 * Base screen of a payment form: the subclass fills the form content, this class holds the action
 * button that walks through the form steps and finally submits the form parameters to the host
 * activity, which must be a [ShowcaseScreen].
 *
 * The action button is enabled only while the form is valid and not locked; subclasses call
 * [updateForm] whenever their input changes.
 */
abstract class FormFragment : Fragment(), LockableView {

    private var contentView: ViewGroup? = null
    private var actionButton: PrimaryButtonView? = null
    private var notice: Snackbar? = null

    private var locked = false
    private var inProgress = false
    private var keyboardVisible = false

    /**
     * Revalidates the form after every edit of a field it is attached to.
     */
    protected val validationTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable) {
            updateForm()
        }
    }

    /**
     * The keyboard's done, next and go actions, and the enter key, act like the action button.
     */
    protected val editorActionListener: TextView.OnEditorActionListener =
        TextView.OnEditorActionListener { _, actionId, event ->
            val isEnter = event != null && event.keyCode == KeyEvent.KEYCODE_ENTER &&
                event.action == KeyEvent.ACTION_DOWN
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT ||
                actionId == EditorInfo.IME_ACTION_GO || isEnter
            ) {
                if (isActionAvailable()) {
                    proceed()
                }
                true
            } else {
                false
            }
        }

    /**
     * Form the filled parameters belong to.
     */
    abstract fun getPaymentForm(): PaymentForm

    /**
     * Parameters entered so far; these are what the host activity receives on submit.
     */
    abstract fun getPaymentParameters(): Map<String, String>

    /**
     * Adds the form content into owner, which is already attached to the fragment's view.
     */
    protected abstract fun onCreateFormView(
        inflater: LayoutInflater,
        owner: ViewGroup,
        savedInstanceState: Bundle?
    )

    /**
     * Whether the form as a whole may go on; by default the same as [isFormValid].
     */
    open fun isValid(): Boolean = isFormValid()

    /**
     * Validity of the entered values; forms without their own checks accept any input.
     */
    protected open fun isFormValid(): Boolean = true

    /**
     * A single-step form has no further step; multi-step forms override the four step calls.
     */
    open fun hasNextStep(): Boolean = false

    open fun hasPreviousStep(): Boolean = false

    /**
     * Moves to the next step; true when the form moved.
     */
    open fun nextStep(): Boolean = false

    /**
     * Moves back one step; true when the form moved.
     */
    open fun previousStep(): Boolean = false

    /**
     * Name the form is reported under in analytics: the type of its payment form.
     */
    open fun getAnalyticsName(): String = getPaymentForm().type.orEmpty()

    protected fun getAnalyticsParameter(): EventParameter = PaymentFormType(getAnalyticsName())

    /**
     * Event sent when the form is shown; subclasses add their own parameters to it.
     */
    open fun getAnalyticsEvent(): AnalyticsEvent =
        AnalyticsEvent("PaymentForm").addParameter(getAnalyticsParameter())

    /**
     * Whether the form shows its action button; a form whose screen acts on it with buttons of its own hides it.
     */
    protected open val hasActionButton: Boolean get() = true

    /**
     * Called when the soft keyboard appears or disappears over the form.
     */
    protected open fun onKeyboardVisibilityChanged(visible: Boolean) = Unit

    /**
     * The action button: the next step while there is one, otherwise the valid form's parameters
     * go to the host activity.
     */
    protected open fun proceed() {
        if (hasNextStep()) {
            nextStep()
        } else if (isValid()) {
            (requireActivity() as ShowcaseScreen).submitForm(getPaymentParameters())
        }
    }

    /**
     * Brings the action button in line with the current validity and lock of the form.
     */
    fun updateForm() {
        actionButton?.isEnabled = isActionAvailable()
    }

    override fun setLocked(locked: Boolean) {
        this.locked = locked
        updateForm()
    }

    open fun showProgress() {
        inProgress = true
        actionButton?.showProgress(true)
        updateForm()
    }

    open fun hideProgress() {
        inProgress = false
        actionButton?.showProgress(false)
        updateForm()
    }

    /**
     * Shows or hides the form content, for forms that may have nothing to fill.
     */
    protected fun setContentAvailable(available: Boolean) {
        contentView?.visibility = if (available) View.VISIBLE else View.GONE
    }

    /**
     * Shows message until [hideNotice]; with an action, its title (or the default continue title)
     * is offered next to the message.
     */
    fun showNotice(message: CharSequence, actionTitle: CharSequence?, action: Runnable?) {
        val root = view ?: return
        notice?.dismiss()
        notice = Snackbar.make(root, message, Snackbar.LENGTH_INDEFINITE).apply {
            if (action != null) {
                setAction(actionTitle ?: getText(R.string.action_continue)) { action.run() }
            }
            show()
        }
    }

    protected fun hideNotice() {
        notice?.dismiss()
        notice = null
    }

    /**
     * Shows a summary of the form's errors for a while.
     */
    protected fun showSummaryText(text: CharSequence) {
        val root = view ?: return
        Snackbar.make(root, text, Snackbar.LENGTH_LONG).show()
    }

    private fun isActionAvailable(): Boolean = !locked && !inProgress && isValid()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = inflater.context
        val content = FrameLayout(context)
        val button = PrimaryButtonView(context).apply {
            setText(R.string.action_continue)
            setOnClickListener { proceed() }
            visibility = if (hasActionButton) View.VISIBLE else View.GONE
        }
        contentView = content
        actionButton = button
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(content, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(
                button,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            val visible = insets.isVisible(WindowInsetsCompat.Type.ime())
            if (visible != keyboardVisible) {
                keyboardVisible = visible
                onKeyboardVisibilityChanged(visible)
            }
            insets
        }
        onCreateFormView(layoutInflater, requireNotNull(contentView), savedInstanceState)
        updateForm()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        notice = null
        contentView = null
        actionButton = null
    }

    companion object {

        /**
         * Key of the initial form parameters in the fragment arguments.
         */
        private const val KEY_PARAMETERS = "payment params"

        /**
         * Puts the initial form parameters into arguments; null leaves them empty.
         */
        @JvmStatic
        fun putFormParameters(arguments: Bundle, parameters: Map<String, String>?) {
            arguments.putBundle(KEY_PARAMETERS, fromMap(parameters))
        }

        /**
         * The initial form parameters put by [putFormParameters], or null when there are none.
         */
        @JvmStatic
        fun getParameters(arguments: Bundle?): MutableMap<String, String>? {
            return arguments?.getBundle(KEY_PARAMETERS)?.toMap()?.toMutableMap()
        }
    }
}
