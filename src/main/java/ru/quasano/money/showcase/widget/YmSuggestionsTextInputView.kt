/*
 * Wraps an autocomplete text input with a clear button, a progress spinner and an error area. The
 * view watches its own input for edits and focus changes. After each edit it clears the error,
 * refreshes the clear button and reports the query, with a flag saying whether it reaches the
 * autocomplete threshold. On focus changes it updates the clear button and forwards the new focus
 * state. While the progress spinner is shown, the clear button stays hidden; hideProgress restores
 * the button according to the current text.
 */
package ru.quasano.money.showcase.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.textfield.TextInputLayout

import kotlin.jvm.JvmOverloads

import showcase.R

import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import com.vk.core.extensions.setVisibleOrGone
import com.vk.core.extensions.hide
import com.vk.core.extensions.isVisible
import com.vk.core.extensions.show
import ru.evtatia.sdk.gui.utils.extensions.tint
import ru.evtatia.sdk.gui.widget.text.TextCaption1View
import ru.evtatia.sdk.gui.gui.R as GuiR

class YmSuggestionsTextInputView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleRes: Int = 0
): ConstraintLayout(context, attrs, defStyleRes), TextWatcher, View.OnFocusChangeListener {

    // The layout must be inflated before the child views below are looked up
    init {
        inflate(context, R.layout.view_suggestions_input, this)
    }

    val inputLayout: TextInputLayout = findViewById(R.id.input_layout)
    val input: AppCompatAutoCompleteTextView = findViewById(R.id.input)
    val progress: ProgressBar = findViewById(R.id.progress)
    val clear: ImageView = findViewById(R.id.clear)
    val errorLayout: ViewGroup = findViewById(R.id.error_layout)
    val errorText: TextCaption1View = findViewById(R.id.error)
    val update: TextCaption1View = findViewById(R.id.update)

    var queryChangeListener: QueryChangeListener? = null
    var focusChangeListener: FocusChangeListener? = null

    init {
        clear.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_remove_m_16)?.apply {
            tint(context.resolveColor(GuiR.attr.colorTint))
        })

        clear.contentDescription = context.getString(R.string.clear_content_description)
        clear.setOnClickListener(::onClearClick)

        context.obtainStyledAttributes(attrs, R.styleable.YmSuggestionsTextInputView).apply {
            // Defaults to three characters when the attribute is missing. The same value decides
            // isValid in afterTextChanged.
            input.threshold = getInt(R.styleable.YmSuggestionsTextInputView_threshold, 3)
            input.setDropDownBackgroundResource(R.drawable.ym_elevation)
            // Screen width minus the horizontal margin on both sides. For example, a screen 1080
            // px wide with a 16 px margin gives 1048 px. It is computed once, at construction.
            input.dropDownWidth = getDropDownWidthWithMargin()
            input.onFocusChangeListener = this@YmSuggestionsTextInputView
            input.addTextChangedListener(this@YmSuggestionsTextInputView)
            // Releases the TypedArray, so no attribute may be read after this call.
            recycle()
        }
    }

    private fun getDropDownWidthWithMargin() =
            context.resources.displayMetrics.widthPixels - (context.resources.getDimension(GuiR.dimen.horizontalMargin) * 2).toInt()

    private fun onClearClick(v: View) {
        // Clearing the text fires afterTextChanged, which hides the clear button unless progress
        // is showing and reports an empty, invalid query.
        input.text?.clear()

        errorLayout.hide()
    }

    private fun updateClearVisibility() {
        // While progress is visible, the clear button stays hidden; hideProgress calls this method
        // again once the spinner is gone.
        if (progress.isVisible()) {
            return
        }

        // Parsed as (length ?: 0) > 0, so a null text counts as empty and hides the button.
        clear.setVisibleOrGone(input.text?.length ?: 0 > 0)
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Focus changes on a view that is not on screen are ignored entirely, including the
        // listener call. A null view still passes this check.
        if (v?.isShown == false) {
            return
        }

        if (hasFocus) {
            updateClearVisibility()
        } else {
            clear.hide()

            // Leaving the field removes its hint, and nothing in this view sets it back.
            input.hint = null
        }

        focusChangeListener?.onFocusChanged(hasFocus)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        inputLayout.error = null

        updateClearVisibility()

        val value = s.toString()
        // With the default threshold of 3, "ab" is reported as invalid and "abc" as valid.
        val isValid = value.length >= input.threshold

        queryChangeListener?.onQueryChanged(value, isValid)
    }

    fun showProgress() {
        // The clear button is hidden first so that the spinner is shown in its place.
        clear.hide()
        progress.show()
    }

    fun hideProgress() {
        progress.hide()

        updateClearVisibility()
    }

    interface QueryChangeListener {
        fun onQueryChanged(query: CharSequence, isValid: Boolean)
    }

    interface FocusChangeListener {
        fun onFocusChanged(hasFocus: Boolean)
    }
}
