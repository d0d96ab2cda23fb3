/*
 * The search bar is built in code from four children added in a fixed order: back, the query field
 * taking the remaining width, voice and the secondary action. Every icon is a 48 dp square with 12
 * dp padding. Voice button visibility is recomputed from the enabled flag, recogniser availability
 * and the query text, while the secondary action's visibility comes from three fields read by
 * updateSecondaryAction. A speech recogniser is created on the first voice tap, reused for later
 * taps and destroyed on detach; recognised text goes through setQuery.
 */
package com.vk.internal.core.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.vk.core.ui.R
import com.vk.core.util.KeyboardUtils
import com.vk.core.util.Screen
import com.vk.internal.core.ui.SearchActionIcon
import com.vk.rx.TextChangeEvent
import com.vk.rx.TextViewChangeObservable
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

/**
 * A search bar: a back button, the query field, a voice input button (when enabled, shown while
 * the query is empty) and an optional secondary action (e.g. search filters) whose icon reflects
 * whether filters are on. Query changes are observed through [observeQueryChanges].
 */
open class BaseVkSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val backView = ImageView(context)
    private val queryView = EditText(context)
    private val voiceView = ImageView(context)
    private val secondaryActionView = ImageView(context)

    /**
     * This is false by default, so the voice button stays hidden until setVoiceInputEnabled(true).
     */
    private var voiceInputEnabled = false
    /**
     * This field, showSecondaryAction and filtersEnabled feed updateSecondaryAction; the button
     * shows only when an action is set and showSecondaryAction is true.
     */
    private var secondaryAction: SearchActionIcon? = null
    private var showSecondaryAction = false
    private var filtersEnabled = false
    /**
     * This is null until the first voice tap and again after detach, so a tap after reattaching
     * creates a fresh recogniser.
     */
    private var speechRecognizer: SpeechRecognizer? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // At density 2 this gives 96 px squares with 24 px padding on each side, leaving 48 px for
        // the drawable.
        val iconSize = Screen.dp(48)
        val iconPadding = Screen.dp(12)

        backView.setImageResource(R.drawable.ic_arrow_back)
        backView.contentDescription = context.getString(R.string.app_bar_content_description_back)
        backView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
        addView(backView, LayoutParams(iconSize, iconSize))

        queryView.setHint(R.string.search)
        queryView.setSingleLine()
        queryView.imeOptions = EditorInfo.IME_ACTION_SEARCH
        queryView.background = null
        // Width 0 with weight 1 gives the query field all the width the three fixed icons leave
        // over.
        addView(queryView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))

        voiceView.setImageResource(android.R.drawable.ic_btn_speak_now)
        voiceView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
        voiceView.setOnClickListener { startVoiceInput() }
        addView(voiceView, LayoutParams(iconSize, iconSize))

        secondaryActionView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
        addView(secondaryActionView, LayoutParams(iconSize, iconSize))

        // The voice button gives way to the typed query.
        TextViewChangeObservable(queryView).asObservable().subscribe { updateVoiceInput() }
        // These calls apply the defaults once: voiceInputEnabled is false and secondaryAction is
        // null, so both buttons start gone.
        updateVoiceInput()
        updateSecondaryAction()
    }

    /**
     * Changes of the query, [debounceMs] after the last keystroke; without [skipInitial] the
     * current query comes first.
     */
    fun observeQueryChanges(debounceMs: Long, skipInitial: Boolean): Observable<TextChangeEvent> {
        // Each call builds a new TextViewChangeObservable over the same field.
        val changes = TextViewChangeObservable(queryView)
        val events = if (skipInitial) changes.asObservable() else changes
        // An event passes only after debounceMs with no newer one; with 300 ms, quickly typing
        // "cat" yields a single event. RxJava's debounce emits on the computation scheduler, so
        // subscribers must switch to the main thread before touching views.
        return events.debounce(debounceMs, TimeUnit.MILLISECONDS)
    }

    /**
     * Changes of the query after the current one, [debounceMs] after the last keystroke.
     */
    fun observeQueryChangeEvents(debounceMs: Long): Observable<TextChangeEvent> =
        observeQueryChanges(debounceMs, skipInitial = true)

    fun getQuery(): String = queryView.text.toString()

    fun setQuery(query: String) {
        queryView.setText(query)
        // This puts the cursor after the last character instead of at the start.
        queryView.setSelection(query.length)
    }

    fun setOnBackClickListener(listener: () -> Unit) {
        // Each call replaces the previous back listener.
        backView.setOnClickListener { listener() }
    }

    /**
     * Shows the voice input button (when the device can recognise speech).
     */
    fun setVoiceInputEnabled(enabled: Boolean) {
        voiceInputEnabled = enabled
        // Takes effect at once; the button still shows only if recognition is available and the
        // query is empty.
        updateVoiceInput()
    }

    fun setSecondaryActionListener(listener: () -> Unit) {
        secondaryActionView.setOnClickListener { listener() }
    }

    fun setSecondaryAction(action: SearchActionIcon?) {
        // This only stores the action; the icon changes on the next updateSecondaryAction or
        // setSecondaryActionState.
        secondaryAction = action
    }

    /**
     * Whether the secondary action is shown and whether its filters are on; applied by
     * [updateSecondaryAction].
     */
    fun setSecondaryActionState(show: Boolean, filtersEnabled: Boolean) {
        this.showSecondaryAction = show
        this.filtersEnabled = filtersEnabled
        updateSecondaryAction()
    }

    /**
     * Shows the secondary action as last set: its icon, activated while filters are on.
     */
    fun updateSecondaryAction() {
        val action = secondaryAction
        if (action == null || !showSecondaryAction) {
            secondaryActionView.visibility = View.GONE
            return
        }
        secondaryActionView.setImageResource(action.iconRes)
        secondaryActionView.contentDescription = context.getString(action.contentDescriptionRes)
        // The activated state lets a state-list icon mark filters as on.
        secondaryActionView.isActivated = filtersEnabled
        secondaryActionView.visibility = View.VISIBLE
    }

    fun requestSearchFocus() {
        queryView.requestFocus()
        KeyboardUtils.showKeyboard(queryView)
    }

    fun clearSearchFocus() {
        queryView.clearFocus()
        hideKeyboard()
    }

    fun hideKeyboard() {
        KeyboardUtils.hideKeyboardFromView(queryView)
    }

    private fun updateVoiceInput() {
        // Availability is asked on every update rather than cached.
        val available = voiceInputEnabled && SpeechRecognizer.isRecognitionAvailable(context)
        // For example, when voice is enabled and available, the query "a" hides the button and
        // clearing it back to "" shows it again.
        voiceView.visibility = if (available && queryView.text.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun startVoiceInput() {
        // This reuses the stored recogniser or, on the first tap, creates one, attaches a
        // VoiceListener and stores it.
        val recognizer = speechRecognizer ?: SpeechRecognizer.createSpeechRecognizer(context).also {
            it.setRecognitionListener(VoiceListener())
            speechRecognizer = it
        }
        // No language extra is set, so the recogniser uses its default language.
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        recognizer.startListening(intent)
    }

    override fun onDetachedFromWindow() {
        speechRecognizer?.destroy()
        // Clearing the field makes startVoiceInput create a new recogniser instead of reusing the
        // destroyed one.
        speechRecognizer = null
        super.onDetachedFromWindow()
    }

    /**
     * Puts the best recognised phrase into the query.
     */
    private inner class VoiceListener : RecognitionListener {
        override fun onResults(results: Bundle?) {
            // A missing bundle, a missing list or an empty list leave the query unchanged;
            // otherwise the first entry replaces the query.
            results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()?.let { setQuery(it) }
        }

        override fun onReadyForSpeech(params: Bundle?) = Unit
        override fun onBeginningOfSpeech() = Unit
        override fun onRmsChanged(rmsdB: Float) = Unit
        override fun onBufferReceived(buffer: ByteArray?) = Unit
        override fun onEndOfSpeech() = Unit
        /**
         * Recognition errors are ignored, leaving the query and the buttons as they were.
         */
        override fun onError(error: Int) = Unit
        override fun onPartialResults(partialResults: Bundle?) = Unit
        override fun onEvent(eventType: Int, params: Bundle?) = Unit
    }
}
