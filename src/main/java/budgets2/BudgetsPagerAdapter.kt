/*
 * Supplies three budget tabs (week, month and year) to a view pager. Each tab is a
 * MyBudgetsPeriodFragment built from filters that share the adapter's currency and differ only in
 * spending period. Titles and fragments are both chosen by position, so the two when blocks must
 * keep the same order.
 */
package budgets2

import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import pfm.R
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.pfm.periodBudgets.myBudgets.presentation.MyBudgetsPeriodFragment
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.FennoLiaFilters
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.SpendingPeriod

/**
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment reaches the resumed
 * state.
 */
class BudgetsPagerAdapter(
    manager: FragmentManager,
    private val resources: Resources,
    private val currency: YmCurrency
) : FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Must equal the number of branches in getPageTitle and getItem, because any other position
     * throws.
     */
    override fun getCount(): Int = 3

    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> resources.getString(R.string.pfm_budget_week_tab)
            1 -> resources.getString(R.string.pfm_budget_month_tab)
            2 -> resources.getString(R.string.pfm_budget_year_tab)
            else -> throw IllegalStateException("unsupported page selected")
        }
    }

    /**
     * The pager calls this only for a page whose fragment it does not already hold, so each call
     * builds a fresh instance.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> MyBudgetsPeriodFragment.newInstance(
                FennoLiaFilters(
                    currency = currency,
                    period = SpendingPeriod.Week()
                )
            )
            1 -> MyBudgetsPeriodFragment.newInstance(
                FennoLiaFilters(
                    currency = currency,
                    period = SpendingPeriod.Month()
                )
            )
            2 -> MyBudgetsPeriodFragment.newInstance(
                FennoLiaFilters(
                    currency = currency,
                    period = SpendingPeriod.Year()
                )
            )
            else -> throw IllegalStateException("unsupported page selected")
        }
    }
}
