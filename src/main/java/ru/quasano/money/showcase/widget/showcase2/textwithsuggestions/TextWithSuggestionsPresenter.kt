/*
 * Drives a text input backed by server suggestions. Typed text goes through the debouncer into a
 * background lookup, and the view then gets a suggestion list, a hint message or an error layout.
 * A chosen suggestion, a restored value or incoming params is written back to the input and stored
 * as the component value. Every programmatic setInputText is preceded by setting ignoreTextChange,
 * which onQueryTyped consumes so that the resulting text change neither clears the value nor
 * starts a lookup.
 */
package ru.quasano.money.showcase.widget.showcase2.textwithsuggestions

import app.datetime.format.DebouncedAction
import app.common.action.Runners
import network.converter.GsonProvider
import api.result.Outcome
import ru.quasano.money.core.arch.AbstractProgressPresenter
import java.util.Locale

class TextWithSuggestionsPresenter(
        view: TextWithSuggestionsViewApi,
        private val resourceManager: SuggestionTexts,
        private val debounceAction: DebouncedAction,
        private val repository: SuggestionsSource,
        private val mapper: SuggestionFormatter,
        private val locale: Locale?,
        executors: Runners
) : AbstractProgressPresenter<TextWithSuggestionsViewApi>(executors, view), TextWithSuggestionsPresenterContract {

    // Skips the next text change that comes from setting the query programmatically
    private var ignoreTextChange: Boolean = false

    /**
     * The shown query comes from the mapper, while the stored value is the whole params map
     * serialized by Gson, e.g. {city=Kazan} is stored as {"city":"Kazan"}.
     */
    override fun handleParams(params: Map<String, String>) {
        handleInputValue(mapper.buildQuery(params), GsonProvider.getGson().toJson(params))
    }

    override fun restoreValue(value: String) {
        backgroundExecutor {
            // Set before setInputText so the text change that setInputText triggers is not taken as user
            // input, which would clear the value and start a request.
            ignoreTextChange = true
            // Formatting runs on the background executor; only the resulting text is posted to the
            // view.
            val text: String = mapper.formatValue(value)
            onView {
                setInputText(text)
            }
        }
    }

    override fun onActionClicked() {
        onView {
            showSuggestionsDialog()
        }
    }

    override fun onInputFocusChanged(hasFocus: Boolean, isFilled: Boolean) {
        if (hasFocus) {
            onView {
                scheduleHintUpdate()
            }
        } else {
            // Losing focus calls destroy on the debouncer, and an empty field then gets the
            // primary text as its error.
            debounceAction.destroy()
            if (!isFilled) {
                    val hint = resourceManager.getPrimaryText()
                    onView {
                        showErrorMessage(hint)
                    }
            }
        }
    }

    override fun onQueryEntered(query: String?) {
        if (query.isNullOrEmpty()) {
            return
        }
        // Progress appears at once, but the lookup itself is handed to the debouncer rather than
        // run here.
        onView {
            clearInputError()
            showProgress()
        }
        debounceAction.schedule {
            makeSuggestionsRequest(query)
        }
    }

    override fun onSuggestionSelected(item: SuggestionItem?) {
        debounceAction.destroy()
        if (item != null) {
            // With a null locale this check is skipped. A liquidating item fills the text and
            // shows the secondary text as an error, but no component value is set.
            if (locale != null && item.data.isLiquidating(locale)) {
                ignoreTextChange = true
                val hint = resourceManager.getSecondaryText()
                onView {
                    setInputText(item.suggestion)
                    showErrorMessage(hint)
                }
                return
            }
            val formatData: String = mapper.formatData(item.data)
            handleInputValue(item.suggestion, formatData)
        }
    }

    /**
     * Only the first change after a programmatic set is swallowed. Any other change drops the
     * stored value, then a valid query starts a lookup and an invalid one just hides progress.
     */
    override fun onQueryTyped(query: CharSequence, queryIsValid: Boolean) {
        if (ignoreTextChange) {
            ignoreTextChange = false
        } else {
            onView {
                setComponentValue(null)
            }
            if (queryIsValid) {
                onQueryEntered(query.toString())
            } else {
                onView {
                    hideProgress()
                }
            }
        }
    }

    private fun handleInputValue(query: String, value: String) {
        // Must come before setInputText, otherwise onQueryTyped would clear the value set on the
        // next line.
        ignoreTextChange = true
        onView {
            setInputText(query)
            setComponentValue(value)
        }
    }

    private fun makeSuggestionsRequest(query: String) {
        backgroundExecutor {
            val result = repository.findSuggestions(query)
            // An empty success list gets the hint text as its message, and any Failure switches to
            // the error layout.
            when (result) {
                is Outcome.Success -> {
                    val suggestions = result.value
                    if (suggestions.isEmpty()) {
                        handleEmptySuggestions()
                    } else {
                        onView {
                            showSuggestions(suggestions)
                        }
                    }
                }
                is Outcome.Failure -> showTechnicalError()
            }
        }
    }

    private fun showTechnicalError() {
        onView {
            hideProgress()
            showErrorLayout()
        }
    }

    private fun handleEmptySuggestions() {
        val hint = resourceManager.getHint()
        onView {
            hideProgress()
            showErrorMessage(hint)
        }
    }
}
