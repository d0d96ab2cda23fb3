package cashback

import ru.quasano.money.cashback.domain.CategoryGroupDomain

/**
 * The cashback categories of the month, by group; [needCashbackToEnable] is true while cashback is off, so the
 * categories can't be changed yet.
 */
data class CashbackCategoriesContent(
    val cashbackGroups: List<CategoryGroupDomain>,
    val needCashbackToEnable: Boolean
)
