/*
 * Hosts a search screen in which a text field in the toolbar feeds a SearchFragment, created on
 * first launch or found by tag after recreation. Typing is debounced through a main-thread
 * Handler, so only text that stays unchanged for SEARCH_DELAY ms reaches the fragment, and only
 * while the activity is resumed. The last query sent is saved in the instance state and passed
 * back silently on recreation. Pressing the IME Done key stores queries longer than two characters
 * in searchQueryRepository.
 */
package ru.quasano.money.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.compose.runtime.internal.StabilityInferred
import ui.theme.BaseThemedActivity
import app.dao.SearchQueryDao
import app.binding3.SearchActivityBinding
import app.binding3.ToolbarSearchBinding
import io.you.money.R
import app.util3.KeyboardVisibilityListener
import kotlin.jvm.JvmStatic
import analytics.ActivityResultLauncherProvider
import ru.quasano.money.core.extensions.findFragmentByTag
import ru.quasano.money.core.extensions.hideKeyboard
import ru.quasano.money.core.extensions.isResumed
import ru.quasano.money.core.extensions.showKeyboard
import ru.quasano.money.extensions.replaceAllowingStateLoss
import ru.quasano.money.uicomponents.setupToolbarWithHomeIndicator
import com.vk.core.extensions.setVisibleOrGone
import search.SearchTextListener

@StabilityInferred(parameters = 0)
class SearchActivity : BaseThemedActivity(), SearchTextListener, ActivityResultLauncherProvider {

    /**
     * Public and lateinit, so it must be assigned before the user presses Done, or reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var searchQueryRepository: SearchQueryDao

    private lateinit var binding: SearchActivityBinding
    private lateinit var toolbarBinding: ToolbarSearchBinding
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds the pending debounced search, which is replaced on every text change so that
     * removeCallbacks can cancel the one before it.
     */
    private var searchRunnable: Runnable = Runnable {
    }
    private lateinit var searchFragment: SearchFragment
    /**
     * Last query sent to the fragment, not the live field text, and this is what
     * onSaveInstanceState stores; it is null when the launching intent carried no query.
     */
    private var query: String? = ""

    override val screenName: String = SCREEN_NAME

    override fun onSearchTextSelected(text: String) {
        searchFragment.setQuerySilently(text)
    }

    /**
     * Uses the same fade pair that start applies on entry, so the screen fades in and out alike.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        searchFragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchActivityBinding.inflate(layoutInflater)
        setContentView(binding.coordinator)
        // Must run first, because it inflates toolbarBinding, which every setup call below uses.
        setupToolbar()
        if (savedInstanceState == null) {
            query = intent.getStringExtra(ARG_QUERY)
            searchFragment = SearchFragment().also {
                replaceAllowingStateLoss(R.id.container, it, SearchFragment.TAG)
            }
        } else {
            query = savedInstanceState.getString(ARG_SEARCH_QUERY)
            // After recreation the fragment manager has already restored the fragment under this
            // tag; if it is absent, the cast throws.
            searchFragment = findFragmentByTag(SearchFragment.TAG) as SearchFragment
        }
        setupKeyboardListener()
        // Runs before setupTextWatcher, so its setText(query) does not start a debounced search;
        // the restored query reaches the fragment through setQuerySilently below instead.
        setupQueryField()
        setupTextWatcher()
        query?.let {
            searchFragment.setQuerySilently(it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(ARG_SEARCH_QUERY, query)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, binding the toolbar field to the fragment again in addition to the
        // call made during setup.
        searchFragment.setSearchInput(toolbarBinding.query)
    }

    private fun clearQuery() {
        toolbarBinding.query.apply {
            setText("")
            clearFocus()
        }
    }

    private fun clearQueryFocus() {
        toolbarBinding.query.apply {
            clearFocus()
        }
    }

    private fun setupKeyboardListener() {
        binding.coordinator.viewTreeObserver.addOnGlobalLayoutListener(
            KeyboardVisibilityListener(
                binding.coordinator,
                object : KeyboardVisibilityListener.Callback {
                    override fun onKeyboardShown() {
                        // do nothing
                    }

                    // When the keyboard hides, the field loses focus and is no longer left focused
                    // without a keyboard.
                    override fun onKeyboardHidden() {
                        clearQueryFocus()
                    }
                }
            )
        )
    }

    private fun setupQueryField() {
        toolbarBinding.query.run {
            // A query is stored only on the Done action and with at least three characters, so
            // "abc" is saved and "ab" is not. Returning false leaves the action unconsumed, so the
            // default IME handling still runs.
            setOnEditorActionListener { _, actionId, _ ->
                text?.toString()?.let { q ->
                    if (actionId == EditorInfo.IME_ACTION_DONE && q.length > 2) {
                        searchQueryRepository.insert(q)
                    }
                }
                false
            }
            isFocusable = true
            // Focus and the keyboard are requested 100 ms after setup, posted to the looper of the
            // thread running onCreate.
            Handler().postDelayed({
                requestFocus()
                showKeyboard(this)
            }, 100)
            setText(query)
            searchFragment.setSearchInput(toolbarBinding.query)
        }
    }

    private fun setupTextWatcher() {
        toolbarBinding.query.run {
            addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    // For example, typing "a", "ab" and "abc" less than 150 ms apart cancels the
                    // first two runnables, so only setQuery("abc") runs, 150 ms after the last
                    // keystroke.
                    handler.removeCallbacks(searchRunnable)
                    searchRunnable = Runnable {
                        // If the activity is not resumed when the delay ends, the edit is dropped
                        // and query keeps its previous value.
                        if (isResumed) {
                            query = editable.toString()
                            query?.let {
                                searchFragment.setQuery(it)
                            }
                            // The clear button is visible only while the delivered query is
                            // non-empty.
                            toolbarBinding.clearButton.setVisibleOrGone(!query.isNullOrEmpty())
                        }
                    }
                    handler.postDelayed(searchRunnable, SEARCH_DELAY.toLong())
                }
            })
            // Clearing empties the field, which goes through the watcher above, so after the delay
            // the fragment receives an empty query and the clear button hides.
            toolbarBinding.clearButton.setOnClickListener {
                hideKeyboard()
                clearQuery()
            }
        }
    }

    private fun setupToolbar() {
        binding.appBar.run {
            this@SearchActivity.setupToolbarWithHomeIndicator(toolbar, null, R.drawable.ic_arrow_back_gray_24dp)
            // Inflated with attachToParent set to true, so the search field is added inside the
            // app bar's toolbar.
            toolbarBinding = ToolbarSearchBinding.inflate(layoutInflater, toolbar, true)
        }
    }

    companion object Launcher {
        private const val SCREEN_NAME: String = "Search"
        private const val SEARCH_DELAY = 150
        private const val ARG_QUERY: String = "query"
        private const val ARG_SEARCH_QUERY: String = "searchQuery"

        @JvmStatic
        fun start(context: Context, searchQuery: String? = null) {
            val intent = Intent(context, SearchActivity::class.java)
                .putExtra(ARG_QUERY, searchQuery)
            context.startActivity(intent)
            if (context is Activity) {
                context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            }
        }
    }
}
