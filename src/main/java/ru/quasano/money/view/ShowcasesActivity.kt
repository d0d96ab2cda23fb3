/*
 * Shows the showcases of one category, opened through start or createIntent or by a view link
 * whose last path segment is the category id. A fresh launch builds the fragment, while a
 * recreated activity takes back the restored fragment. Activity results go to that fragment, so
 * the reference must be set in onCreate before any result arrives.
 */
package ru.quasano.money.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.compose.runtime.internal.StabilityInferred

import errors.notices.ErrorHandlerOwner

import io.you.money.R

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

import core.actions.DefaultNoticeDialogHandler
import ru.quasano.money.view.util.showError

import ru.quasano.money.core.errors.Error
import ru.quasano.money.uicomponents.setupToolbarWithBackButton
import ru.quasano.money.view.fragments.ShowcasesFragment
import ru.evtatia.sdk.gui.widget.TopBarDefault

import ui.theme.BaseThemedActivity

/**
 * Activity that shows the showcases of a category.
 */
@StabilityInferred(parameters = 0)
class ShowcasesActivity : BaseThemedActivity(), ErrorHandlerOwner {

    override val errorHandler = DefaultNoticeDialogHandler(this)

    private lateinit var frgShowcases: ShowcasesFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_showcases)

        val topBar = findViewById<TopBarDefault>(R.id.top_bar)
        // A missing title extra, including a null one put by createIntent, leaves the toolbar
        // title empty.
        val categoryTitle = intent.getStringExtra(ARG_CATEGORY_TITLE) ?: ""
        setupToolbarWithBackButton(topBar.toolbar, categoryTitle)

        if (savedInstanceState == null) {
            // Parsing writes the id back into the intent extras, so the read below handles links
            // and explicit launches the same way.
            if (Intent.ACTION_VIEW == intent.action) {
                parseCategoryId(intent)
            }
            // Without an id extra the fragment gets 0, the NO_CATEGORY_ID value.
            val categoryId = intent.getLongExtra(ARG_CATEGORY_ID, NO_CATEGORY_ID)
            frgShowcases = ShowcasesFragment.newInstance(categoryId)
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, frgShowcases)
                    .commit()
        } else {
            val container = supportFragmentManager.findFragmentById(R.id.container)
            // The cast assumes the container holds a ShowcasesFragment and throws if it holds
            // anything else.
            frgShowcases = container as ShowcasesFragment
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The home button acts like system back; the item still goes to the superclass.
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    // Takes the category id from the last path segment of the opened link.
    private fun parseCategoryId(intent: Intent) {
        // For a link ending in /42 the id is 42; a non-numeric segment shows a technical error and
        // leaves the extras as they were.
        try {
            val categoryId = intent.data?.lastPathSegment?.toLong()
            intent.putExtra(ARG_CATEGORY_ID, categoryId)
        } catch (ex: NumberFormatException) {
            showError(Error.TECHNICAL_ERROR)
        }
    }

    companion object {
        private const val ARG_CATEGORY_ID = "ru.quasano.money.extra.CATEGORY_ID"
        private const val ARG_CATEGORY_TITLE = "ru.quasano.money.extra.CATEGORY_TITLE"
        private const val NO_CATEGORY_ID = 0L

        @JvmStatic
        @JvmOverloads
        fun start(context: Context, categoryId: Long, categoryTitle: String? = null) {
            context.startActivity(createIntent(context, categoryId, categoryTitle))
        }

        @JvmStatic
        fun createIntent(context: Context, categoryId: Long, categoryTitle: String? = null): Intent {
            val intent = Intent(context, ShowcasesActivity::class.java)
            intent.putExtra(ARG_CATEGORY_ID, categoryId)
            intent.putExtra(ARG_CATEGORY_TITLE, categoryTitle)
            return intent
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        frgShowcases.onActivityResult(requestCode, resultCode, data)
    }
}
