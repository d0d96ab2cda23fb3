/*
 * Renders the states of a form showcase flow into views inflated inside a caller-supplied
 * container. bindViews must run before render: it inflates the layout, stores the views and the
 * error listener, and attaches the parameter and editor listeners to the showcase view. render
 * switches on ContentState. For content, it rebuilds the current step's showcase with the
 * collected errors, shows any error text as a snackbar and binds the widget once account data
 * arrives. Error bookkeeping goes through the ShowcaseErrorListener, driven by parameter edits,
 * keyboard actions and next-button clicks.
 */
package ru.quasano.money.showcase.screens.form

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.utils.extensions.errorsText
import app.utils.extensions.toBuilder
import androidx.fragment.app.FragmentManager
import common.extensions.showSnackbar
import cardorder.api.CardOrderProvider
import okhttp3.OkHttpClient
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.showcase.R
import ru.quasano.money.showcase.legacy.Showcase.ShowcaseError
import ru.quasano.money.showcase.legacy.ShowcaseContext
import ru.quasano.money.showcase.screens.ShowcaseHeaderView
import ru.quasano.money.showcase.screens.dialog.DialogDelegateShowcaseImpl
import ru.quasano.money.showcase.widget.showcase2.ParameterChangeListener
import ru.quasano.money.showcase.widget.showcase2.ShowcaseView
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView
import showcase.state.ContentState
import showcase.state.ShowcaseErrorListener
import showcase.state.ShowcaseFlowRenderer

class FormShowcaseViewAdapter(private val integration: CardOrderProvider) : ShowcaseFlowRenderer {

    /**
     * These lateinit views are assigned only in bindViews, so calling render first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var containerView: ViewGroup
    private lateinit var showcaseHeader: ShowcaseHeaderView
    private lateinit var showcaseView: ShowcaseView
    private lateinit var nextButton: PrimaryButtonView
    private lateinit var stateFlipViewGroup: StateFlipViewGroup
    /**
     * Kept nullable and called with ?., so the callbacks below do nothing until bindViews supplies
     * a listener.
     */
    private var listener: ShowcaseErrorListener? = null

    /**
     * On the keyboard's next or done action, all errors are cleared and true is returned, which
     * consumes the action. Any other action returns false so default handling still runs.
     */
    private val editorActionListener: TextView.OnEditorActionListener =
        TextView.OnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_DONE -> {
                    listener?.clearErrors()
                    true
                }
                else -> false
            }
        }

    /**
     * Editing a parameter drops only that parameter's error, while an update that reports an error
     * adds it, keeping the listener's error set in step with the form.
     */
    private val parameterChangeListener = object : ParameterChangeListener {

        override fun onValueChanged(paramName: String) {
            listener?.removeError(paramName)
        }

        override fun onParameterUpdated(error: ShowcaseError) {
            listener?.addError(error)
        }
    }

    private fun showError(error: CharSequence) {
        val notice = Notice.createError(error)
        notice.showSnackbar(containerView)
    }

    private fun updateTitle(context: ShowcaseContext) {
        showcaseHeader.title = context.currentStep.showcase.title
    }

    private fun updateShowcaseView(
        context: ShowcaseContext,
        okHttpClient: OkHttpClient,
        fragmentManager: FragmentManager,
        errors: Map<String?, ShowcaseError>
    ) {
        // Only the values of the errors map are set on the rebuilt showcase. The keys, which may
        // be null, are not used here.
        val updatedShowcase = context.currentStep.showcase
            .toBuilder()
            .setErrors(errors.values.toList())
            .create()

        val errorMessage = updatedShowcase.errorsText()
        // A non-empty combined error text is shown as a snackbar before the widget is rebound.
        if (errorMessage.isNotEmpty()) {
            showError(errorMessage)
        }

        // Binding waits for the account callback, which passes the account id. Each bind gets a
        // new SuggestionsInputCallbacks that uses the card info as its account provider.
        integration.listenAccount {
            showcaseView.bind(
                updatedShowcase,
                integration.getOrderInfo(),
                DialogDelegateShowcaseImpl { fragmentManager },
                AccountIdProvider(it),
                SuggestionsInputCallbacks(okHttpClient, integration.getCardInfo(), fragmentManager)
            )
        }
    }

    override fun bindViews(
        containerView: ViewGroup,
        nextButton: PrimaryButtonView,
        stateFlipViewGroup: StateFlipViewGroup,
        listener: ShowcaseErrorListener
    ) {
        this.containerView = containerView
        this.nextButton = nextButton

        // attachToRoot is true, so the inflated views join containerView and the findViewById
        // lookups below search inside it.
        LayoutInflater.from(containerView.context).inflate(R.layout.form_showcase_view, containerView, true)
        this.listener = listener
        this.stateFlipViewGroup = stateFlipViewGroup
        showcaseHeader = containerView.findViewById(R.id.showcase_header)
        showcaseView = containerView.findViewById<ShowcaseView>(R.id.showcase_view).apply {
            setOnParameterChangeListener(parameterChangeListener)
            setOnEditorActionListener(editorActionListener)
        }
    }

    override fun render(
        state: ContentState, okHttpClient: OkHttpClient,
        fragmentManager: FragmentManager,
        onError: (Throwable) -> Unit
    ) {
        when (state) {
            is ContentState.Empty -> {
                stateFlipViewGroup.e()
                // The empty state only shows progress on the next button and leaves its enabled
                // flag as it was.
                nextButton.showProgress(true)
            }
            is ContentState.Error -> {
                stateFlipViewGroup.d()
                // The button is disabled and its progress stopped before the throwable is handed
                // to onError.
                nextButton.isEnabled = false
                nextButton.showProgress(false)
                onError(state.error)
            }
            is ContentState.Content2 -> {
                nextButton.showProgress(false)
                stateFlipViewGroup.b()
                updateShowcaseView(
                    state.context,
                    okHttpClient,
                    fragmentManager,
                    state.errors)
                updateTitle(state.context)
                // Enabling follows state.isValid. The click listener is set again on every content
                // render and only clears errors.
                nextButton.isEnabled = state.isValid
                nextButton.setOnClickListener { listener?.clearErrors() }
            }
        }
    }
}
