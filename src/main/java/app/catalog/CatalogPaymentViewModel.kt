/*
 * Builds the catalog list from cashback categories, marking each item from persisted storage via
 * the id mapper, and turns dispatched actions into new states. Opening a category clears its mark
 * in storage and in the list before showing that category; a fines check may mark item -3 when the
 * SDK answers.
 */
package app.catalog

import catalog.payment.CatalogAction
import catalog.payment.CatalogPaymentViewModelBase
import categories.CategoryProvider
import app.remoteconfig.MarkedViewsStorage
import livedata.TrackedLiveData
import ru.quasano.money.catalog.payment.CatalogPayment
import ru.quasano.money.catalog.payment.domain.PaymentItem
import ru.quasano.money.remoteconfig.model.SelectedViewId
import ru.quasano.sdk.fines.YooFinesSDK

class CatalogPaymentViewModel(
    private val categoriesLoader: CategoryProvider,
    private val markedViewsLocalStorage: MarkedViewsStorage,
    private val categoryIdMapper: (Long) -> SelectedViewId,
    private val catalogAnalytics: CategoryAnalytics,
    initialState: CatalogPayment.State?,
) : CatalogPaymentViewModelBase() {

    /**
     * A passed-in state is kept as is; only null triggers building the list from categories and
     * storage.
     */
    override val state = TrackedLiveData<CatalogPayment.State>(initialState ?: buildInitialState())

    private fun buildInitialState(): CatalogPayment.State.ShowList =
        CatalogPayment.State.ShowList(
            categoriesLoader.cashbackCategories.map {
                PaymentItem(it.title, it.id, isMarked(it.id))
            },
        )

    private fun isMarked(categoryId: Long): Boolean =
        markedViewsLocalStorage.isEnabled(categoryIdMapper(categoryId))

    private fun handleAction(currentState: CatalogPayment.State.ShowList, action: CatalogAction) {
        when (action) {
            is CatalogAction.OpenPage -> {
                catalogAnalytics.sendCategoryTap(action.page)
                // The unmarked list is set before ShowCategory is posted, so the list left behind
                // already has this mark cleared.
                state.value = unmarkCategory(currentState.main, action.page)
                state.postValue(CatalogPayment.State.ShowCategory(action.page, action.title))
            }

            is CatalogAction.CheckFines -> {
                // A null result or null items count as no fines; the answer is applied to the list
                // captured at dispatch, not to the latest state.
                YooFinesSDK.loadFines(action.token) { result ->
                    val hasFines = !result.result?.items.isNullOrEmpty()
                    state.value = markFinesCategory(currentState.main, hasFines)
                }
            }
        }
    }

    /**
     * Only ever raises the mark on item -3: false with fines becomes true, but true without fines
     * stays true.
     */
    private fun markFinesCategory(
        main: List<PaymentItem>,
        hasFines: Boolean,
    ): CatalogPayment.State.ShowList = CatalogPayment.State.ShowList(
        main.map { item ->
            if (item.categoryId == -3L) item.copy(isSelected = item.isSelected || hasFines)
            else item
        },
    )

    private fun unmarkCategory(main: List<PaymentItem>, categoryId: Long): CatalogPayment.State.ShowList {
        // Disabling in storage keeps the category unmarked when the list is rebuilt.
        markedViewsLocalStorage.disable(categoryIdMapper(categoryId))
        return CatalogPayment.State.ShowList(
            main.map { item ->
                if (item.categoryId == categoryId) item.copy(isSelected = false) else item
            },
        )
    }

    override fun dispatch(action: CatalogAction) {
        val currentState = state.value
        // Actions arriving while ShowCategory or any other non-list state is current are dropped.
        if (currentState is CatalogPayment.State.ShowList) {
            handleAction(currentState, action)
        }
    }
}
