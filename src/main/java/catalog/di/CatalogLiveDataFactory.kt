package catalog.di

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.catalog.list.CatalogPaymentItem
import app.dao.LocalCategoriesStorage
import catalog.payment.CategoryAction
import ru.quasano.money.catalog.payment.CatalogPayment
import ru.quasano.money.catalog.payment.domain.PaymentItem

/**
 * Turns the payment catalog state into what the screen renders: the list rows with their icons,
 * or the category to open.
 */
class CatalogLiveDataFactory(
    private val categoriesStorage: LocalCategoriesStorage,
    private val resources: Resources,
    private val packageName: String,
    private val state: LiveData<CatalogPayment.State>
) {

    fun liveData(): LiveData<CategoryAction> = state.map(::toCategoryAction)

    private fun toCategoryAction(state: CatalogPayment.State): CategoryAction = when (state) {
        is CatalogPayment.State.ShowList -> CategoryAction.ShowList(state.main.map(::toItem))
        is CatalogPayment.State.ShowCategory -> CategoryAction.ShowCategory(state.categoryId, state.title)
    }

    /**
     * The icon is the list logo of the stored category with the same id; 0 when the category is
     * not stored or has no list logo.
     */
    private fun toItem(item: PaymentItem) = CatalogPaymentItem(
        title = item.title,
        icon = categoriesStorage.getCategoryById(item.categoryId.toString())
            ?.logo
            ?.getListIcon(resources, packageName)
            ?: 0,
        id = item.categoryId,
        isSelected = item.isSelected
    )
}
