package ru.quasano.money.showcase.widget.showcase2.textwithsuggestions

import app.datetime.format.DebouncedAction
import app.common.action.Runners
import json.Gsons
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

    override fun handleParams(params: Map<String, String>) {
        // The params map serialized to JSON becomes the component value, while the query text is
        // built separately by the mapper.
        handleInputValue(mapper.buildQuery(params), Gsons.getGson().toJson(params))
    }

    override fun initValue(value: String) {
        backgroundExecutor {
            // Set before setQuery so the text change that setQuery triggers is not taken as user
            // input, which would clear the value and start a request.
            ignoreTextChange = true
            val text: String = mapper.formatValue(value)
            onView {
                setQuery(text)
            }
        }
    }

    override fun openManualInput() {
        onView {
            openManualInput()
        }
    }

    override fun handleFocusChanged(hasFocus: Boolean, isFilled: Boolean) {
        if (hasFocus) {
            onView {
                requestFocus()
            }
        } else {
            // Losing focus cancels any pending debounced request, so suggestions do not arrive
            // after the user has left the field.
            debounceAction.destroy()
            if (!isFilled) {
                    val hint = resourceManager.getPrimaryText()
                    onView {
                        showHint(hint)
                    }
            }
        }
    }

    override fun requestSuggestions(query: String?) {
        // A null or empty query sends no request and leaves the hint and progress as they are.
        if (query.isNullOrEmpty()) {
            return
        }
        onView {
            clearHint()
            showSuggestionsProgress()
        }
        // The request goes through debounceAction rather than running at once; the progress shown
        // above stays until a result or error replaces it.
        debounceAction.schedule {
            makeSuggestionsRequest(query)
        }
    }

    override fun handleItemSelected(item: SuggestionItem?) {
        debounceAction.destroy()
        if (item != null) {
            // For a liquidating organization only the text and the secondary hint are shown; no
            // component value is set, so the selection does not count as a filled value.
            if (locale != null && OrganizationStatusChecks.isLiquidating(item.data, locale)) {
                ignoreTextChange = true
                val hint = resourceManager.getSecondaryText()
                onView {
                    setQuery(item.suggestion)
                    showHint(hint)
                }
                return
            }
            val formatData: String = mapper.formatData(item.data)
            handleInputValue(item.suggestion, formatData)
        }
    }

    override fun handleTextChanged(query: CharSequence, queryIsValid: Boolean) {
        if (ignoreTextChange) {
            ignoreTextChange = false
        } else {
            onView {
                // Any user edit drops the stored value; a value exists only while the text is one
                // set by a selection or programmatically.
                setComponentValue(null)
            }
            if (queryIsValid) {
                requestSuggestions(query.toString())
            } else {
                onView {
                    showProgressIndicator()
                }
            }
        }
    }

    private fun handleInputValue(query: String, value: String) {
        // Must come before setQuery, otherwise handleTextChanged would clear the value set on the
        // next line.
        ignoreTextChange = true
        onView {
            setQuery(query)
            setComponentValue(value)
        }
    }

    private fun makeSuggestionsRequest(query: String) {
        backgroundExecutor {
            val result = repository.findSuggestions(query)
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
            showProgressIndicator()
            showOptionsUnavailable()
        }
    }

    private fun handleEmptySuggestions() {
        val hint = resourceManager.getHint()
        onView {
            showProgressIndicator()
            showHint(hint)
        }
    }
}
