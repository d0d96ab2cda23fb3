/*
 * Shows a form parameter as a text field whose typed query fills a drop-down of suggestions. The
 * view forwards focus, typing, item clicks, retry and action clicks to a lazily created presenter,
 * which calls back through the view API to show suggestions, progress, errors and the final value.
 * inflateLayout must run before setup or any other use of binding, because binding is lateinit and
 * throws until it is assigned. Manual input opens a nested showcase form that is linked to the
 * presenter.
 */
package ru.quasano.money.showcase.widget.showcase2.textwithsuggestions

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.core.os.ConfigurationCompat
import androidx.core.view.isVisible
import app.binding.SuggestionsBinding
import app.datetime.format.Debouncer
import ru.quasano.money.core.utils.Async
import ru.quasano.money.showcase.legacy.Showcase
import ru.quasano.money.showcase.legacy.components.containers.Group
import ru.quasano.money.showcase.legacy.components.uicontrols.ParameterControl
import ru.quasano.money.showcase.legacy.components.uicontrols.TextWithSuggestionsControl
import ru.quasano.money.showcase.widget.YmSuggestionsTextInputView
import ru.quasano.money.showcase.widget.showcase2.InputLayoutErrorView
import ru.quasano.money.showcase.widget.showcase2.ParameterView
import ru.quasano.money.showcase.widget.showcase2.RequiredChecks
import com.vk.core.extensions.hide
import com.vk.core.extensions.show

@SuppressLint("ViewConstructor")
internal class TextWithSuggestionsView(
    context: Context, private val suggestionsDialogDelegate: ShowcaseDependencies
) : ParameterView<TextWithSuggestionsControl>(context), TextWithSuggestionsViewApi {

    private val suggestionsAdapter: SuggestionsAdapter = SuggestionsAdapter(context)
    private lateinit var binding: SuggestionsBinding

    /**
     * Built on first access. Building it reads the component's URL, labels and submit fields, so
     * first access must come once the component is available. Access from onDetachedFromWindow
     * creates it if nothing used it earlier.
     */
    private val presenterLazy: Lazy<TextWithSuggestionsPresenterContract> = lazy {
        createPresenter()
    }

    private val presenter: TextWithSuggestionsPresenterContract
        get() = presenterLazy.value


    override fun setup(component: TextWithSuggestionsControl) = with(binding.input) {
        inputLayout.hint = component.label
        // Tapping the error layout works as a retry: the layout hides itself and the field's
        // current text is submitted again as a query.
        errorLayout.setOnClickListener {
            errorLayout.hide()
            presenter.onQueryEntered(input.text?.toString())
        }
        focusChangeListener = FocusChangeListener(this, component, this@TextWithSuggestionsView)
        queryChangeListener = QueryChangeListener(component, this@TextWithSuggestionsView)
        bindInput()
        binding.bodyText.run {
            // The action text appears only when the control defines manual input items; an empty
            // list keeps it hidden.
            isVisible = component.manualInputItems.isNotEmpty()
            setOnClickListener { presenter.onActionClicked() }
        }
        setErrorView(InputLayoutErrorView(inputLayout))
    }


    private fun bindInput() = with(binding.input) {
        input.setAdapter(suggestionsAdapter)
        input.setOnItemClickListener { _, _, position, _ ->
            presenter.onSuggestionSelected(suggestionsAdapter.getItem(position))
        }
        // Restore order: a stored component value wins and goes to the presenter. Otherwise
        // leftover typed text, which QueryChangeListener saved in component.userInput, is put back
        // into the field. Otherwise any non-null values from manual input fields go to
        // handleParams. Here the local userInput holds component.value, and inputValue holds
        // component.userInput.
        val userInput = component.value
        val inputValue = component.userInput
        if (userInput != null) {
            presenter.restoreValue(userInput)
        } else if (inputValue.isNotEmpty()) {
            input.setText(inputValue)
        } else {
            collectFieldValues().takeIf { it.isNotEmpty() }?.let { presenter.handleParams(it) }
        }
    }

    override fun showError(error: CharSequence) {
    }

    private fun createPresenter(): TextWithSuggestionsPresenterContract {
        val repository = TextWithSuggestionsRepository(
            suggestionsDialogDelegate.getHttpClient(),
            component.suggestionsUrl,
            component.suggestionAdditionalLabels,
            suggestionsDialogDelegate.getDataSource()
        )
        return TextWithSuggestionsPresenter(
            this,
            ResourcesMessageProvider(context.resources),
            Debouncer(1000L),
            repository,
            SubmitFieldsConverter(component.submitFields),
            ConfigurationCompat.getLocales(context.resources.configuration)[0],
            Async.getScheduler()
        )
    }

    override fun showSuggestions(suggestions: List<SuggestionItem>) {
        suggestionsAdapter.replaceSuggestions(suggestions)
        binding.input.input.showDropDown()
    }

    override fun clearInputError() {
        binding.input.inputLayout.error = null
    }

    override fun clearSuggestions() {
        suggestionsAdapter.clearSuggestions()
    }

    override fun showProgress() {
        binding.input.showProgress()
    }

    override fun hideProgress() {
        binding.input.hideProgress()
    }

    override fun inflateLayout() {
        binding = SuggestionsBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun scheduleHintUpdate() {
        // Applies component.hint 150 ms later through the view's message queue, so it runs on the
        // UI thread; binding is read only when the runnable runs.
        binding.input.input.postDelayed({
            binding.input.input.hint = component.hint
        }, 150)
    }

    override fun setInputText(text: String) {
        binding.input.input.apply {
            setText(text)
            // Moves the cursor to the end of the new text, e.g. "abc" puts it at position 3.
            setSelection(text.length)
        }
    }

    override fun showErrorMessage(message: String) {
        binding.input.inputLayout.error = message
    }

    override fun onDetachedFromWindow() {
        presenter.detachView()
        super.onDetachedFromWindow()
    }

    override fun hideErrorLayout() = binding.input.errorLayout.hide()

    override fun setComponentValue(value: String?) {
        setValue(value)
    }

    override fun showErrorLayout() = binding.input.errorLayout.show()

    override fun showSuggestionsDialog() {
        // Wraps the control's manual input items in a Group form, which is shown as a showcase
        // with an empty title.
        val dialogComponents = Group.Builder()
            .setComponents(component.manualInputItems)
            .build() as Group

        val showcase = Showcase.Builder()
            .setForm(dialogComponents)
            .setTitle("")
            .create()

        // The local named context shadows View.context; if requirePresent yields null, the dialog
        // is not shown.
        val context = RequiredChecks.requirePresent(this, suggestionsDialogDelegate, "suggestionsDialogDelegate") ?: return

        // The presenter goes in as the second argument; its contract includes ParamsHandler, the
        // same handleParams that bindInput uses.
        context.loadShowcase(showcase, presenter)
    }

    private fun collectFieldValues(): Map<String, String> {
        // Keeps only ParameterControl items named in submitFields that have a non-null value. E.g.
        // A="1" (listed), B=null (listed) and C="x" (not listed) give {A=1}. A repeated name keeps
        // the last value.
        val result = mutableMapOf<String, String>()
        component.manualInputItems.forEach { item ->
            if (item is ParameterControl && component.submitFields.containsKey(item.name)) {
                item.value?.run { result[item.name] = this }
            }
        }
        return result
    }

    /**
     * Reports focus changes. isFilled is true only when the field shows text and the component has
     * a non-empty stored value, so text "abc" with a null value gives false.
     */
    private class FocusChangeListener constructor(
        private val input: YmSuggestionsTextInputView,
        private val component: TextWithSuggestionsControl,
        private val view: TextWithSuggestionsView
    ) :
        YmSuggestionsTextInputView.FocusChangeListener {
        override fun onFocusChanged(hasFocus: Boolean) {
            val text = input.input.text
            val value = component.value
            view.presenter.onInputFocusChanged(
                hasFocus = hasFocus,
                isFilled = text.isNotEmpty() && !value.isNullOrEmpty()
            )
        }
    }

    private class QueryChangeListener constructor(
        private val component: TextWithSuggestionsControl,
        private val view: TextWithSuggestionsView
    ) : YmSuggestionsTextInputView.QueryChangeListener {
        override fun onQueryChanged(query: CharSequence, isValid: Boolean) {
            // Saves the raw query before notifying the presenter, so bindInput can put the typed
            // text back on the next setup.
            component.userInput = query.toString()
            view.presenter.onQueryTyped(
                query = query,
                queryIsValid = isValid
            )
        }
    }

}
