package ru.quasano.money.search

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import account.prefs.di.AccountPrefsProvider
import androidx.work.impl.WorkManagerImpl
import app.dao.SearchQueryDao
import app.dao.ShowcaseDao
import io.you.money.R
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.quasano.money.App
import ru.quasano.money.database.entity.SearchQueryEntity
import ru.quasano.money.database.entity.ShowcaseCategoryEntity
import ru.quasano.money.database.entity.ShowcaseReferenceEntity
import ru.quasano.money.payments.model.CategoryLoadRules
import showcase.element.ShowcaseCategory

/**
 * The search screen under the program's own application (App): its start page offers the recent queries, and picking
 * one puts it into the query field and keeps it as the latest query; SearchService then finds the stored categories
 * and the built-in one whose title is the query. Only the stores are faked: the recent queries, handed to the screen
 * where the application graph injects them, and the showcase store SearchService reads. One test, since App.onCreate
 * (WorkManager's initialisation) runs only once per sandbox.
 */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    /** App.onCreate initializes WorkManager, which keeps its instance across the tests of one sandbox. */
    @After
    fun forgetWorkManager() = WorkManagerImpl.setDelegate(null)

    private class History(private val recent: List<String>) : SearchQueryDao {
        val inserted = mutableListOf<String>()
        override fun insert(query: String) { inserted += query }
        override fun getRecent(limit: Int) = recent.take(limit).map { SearchQueryEntity(it, 0L) }
        override fun clear() = Unit
    }

    /** Hands [history] to the search screen and its start page as they are created, as the graph's injector does. */
    private fun injectInto(app: Application, history: SearchQueryDao) {
        val fragments = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                if (f is StartSearchFragment) f.searchQueryRepository = history
            }
        }
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activity is SearchActivity) activity.searchQueryRepository = history
                if (activity is FragmentActivity) {
                    activity.supportFragmentManager.registerFragmentLifecycleCallbacks(fragments, true)
                }
            }
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }

    @Test
    fun aRecentQueryIsOfferedPickingItSearchesAgainAndTheSearchFindsCategories() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        val history = History(listOf("coffee", "taxi"))
        injectInto(app, history)

        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()

        val list = findAll(activity.window.decorView).filterIsInstance<RecyclerView>().single()
        val texts = findAll(list).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue("shown: $texts", texts.containsAll(listOf("coffee", "taxi")))

        val taxi = findAll(list).filterIsInstance<TextView>().first { it.text.toString() == "taxi" }
        rowOf(taxi, list).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("taxi"), history.inserted)
        assertEquals("taxi", activity.findViewById<TextView>(R.ViewIds.query)!!.text.toString())

        // The search itself, with the showcase store faked: stored matches first, then the built-in categories.
        val rule = CategoryLoadRules.categoryRules.values.first()
        val title = app.getString(rule.titleResId)
        val stored = ShowcaseCategoryEntity("s1", 777L, null, "$title stored", 0, null, null)
        val showcases = Proxy.newProxyInstance(ShowcaseDao::class.java.classLoader, arrayOf(ShowcaseDao::class.java)) { _, method, args ->
            when (method.name) {
                "searchCategories" -> listOf(stored).filter { it.title.contains(args[0] as String) }
                "searchShowcaseReferences" -> emptyList<ShowcaseReferenceEntity>()
                else -> throw UnsupportedOperationException(method.name)
            }
        } as ShowcaseDao
        SearchService.init(app, showcases, app.getSystemService(AccountPrefsProvider::class.java.name) as AccountPrefsProvider)

        val results = runBlocking { SearchService.search(title, Dispatchers.IO) }

        val categories = results.single { it.type == SearchResult.Type.CATEGORIES }.items.map { (it as ShowcaseCategory).id }
        assertEquals(777L, categories.first())
        assertTrue("found: $categories", rule.id in categories)
    }

    private fun findAll(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { findAll(view.getChildAt(it)) }
        else listOf(view)

    /** The list row that holds [view]. */
    private fun rowOf(view: View, list: RecyclerView): View {
        var row = view
        while (row.parent !== list) row = row.parent as View
        return row
    }
}
