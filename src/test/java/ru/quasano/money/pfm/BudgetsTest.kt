package ru.quasano.money.pfm

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ru.quasano.money.ProgramRun
import ru.quasano.money.pfm.periodBudgets.createBudget.presentation.CreateBudgetActivity

/**
 * Spending and budgets from the history's spending entry: the month's spending shows by category, a budget created
 * for a category is kept by the servers and shown against what was spent in it, and a category opens its operations.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BudgetsTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun spendingByCategoryWithABudgetKeptAgainstItAndTheCategorysOperations() {
        run.start()
        run.signIn()
        val wallet = run.backend.wallet
        wallet.pay("Mobile phone top-up", BigDecimal("250.00"))
        wallet.pay("Taxi ride", BigDecimal("430.50"))
        wallet.pay("Supermarket purchase", BigDecimal("1200.00"))
        run.tap("all_history")
        run.follow()
        openSpending()
        assertTrue(shows("1,880.50 ₽", "Groceries and cafes", "1,200 ₽", "Transport", "430.50 ₽", "Mobile and internet", "250 ₽"))

        run.tap(run.textView("Manage"))
        run.tapDialogRow("Add a budget")
        assertEquals(CreateBudgetActivity::class.java, run.follow().javaClass)
        assertTrue(shows("Choose a category"))
        run.tap(row(run.top.window.decorView, "Category"))
        assertTrue(shows("Transport"))
        run.tap(row(run.top.window.decorView, "Transport"))
        assertTrue(shows("Transport", "Amount"))
        run.tap(row(run.top.window.decorView, "Amount"))
        assertTrue(run.waitFor { editText() != null })
        editText()!!.setText("1000")
        run.tap("form_action_button")
        assertTrue(shows("1,000 ₽"))
        run.tap("action_button")
        run.follow()
        assertTrue(shows("Transport", "1,000 ₽", "569.50 ₽ left"))

        // The budget is the servers': the analytics opened again show it.
        run.top.onBackPressed()
        run.follow()
        openSpending()
        assertTrue(shows("Budget", "1,000 ₽", "569.50 ₽ left"))

        val categories = run.top.window.decorView.findViewById<ViewGroup>(id("headline_list"))!!
        run.tap((0 until categories.childCount).map { categories.getChildAt(it) }.first { has(it, "Transport") })
        // the category's screen is internal to the app
        assertEquals("CategoryDetailsActivity", run.follow().javaClass.simpleName)
        val list = run.top.window.decorView.findViewById<RecyclerView>(id("refresh_list"))!!
        assertTrue(run.waitFor { (list.adapter?.itemCount ?: 0) > 1 })
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        assertTrue(shows("Transport", "Taxi ride", "- 430.50 ₽"))
    }

    /** Taps the history's spending entry: the spending analytics show. */
    private fun openSpending() {
        assertTrue(shows("1,880.50 ₽"))
        run.tap(run.top.window.decorView.findViewById<ViewGroup>(id("pfm_compat_floating"))!!.getChildAt(0))
        assertEquals(CalraTecActivity::class.java, run.follow().javaClass)
    }

    /** Whether the top screen shows all [texts] (spaces in amounts as typed), within ten seconds. */
    private fun shows(vararg texts: String) =
        run.waitFor { run.texts().map { it.replace('\u00a0', ' ') }.containsAll(texts.toList()) }

    /** The row under [root] that shows [text]. */
    private fun row(root: View, text: String): View {
        var view = views(root).first { it is android.widget.TextView && it.isShown && it.text.toString() == text }
        while (!view.isClickable) view = view.parent as View
        return view
    }

    private fun has(root: View, text: String) = views(root).any { it is android.widget.TextView && it.text.toString() == text }

    private fun editText(): EditText? = views(run.top.window.decorView).filterIsInstance<EditText>().firstOrNull { it.isShown }

    private fun id(name: String) = run.top.resources.getIdentifier(name, "id", run.top.packageName)

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
