/*
 * Contract for catalog view models: state arrives as LiveData, and CatalogAction inputs go through
 * dispatch.
 */
package catalog.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import ru.quasano.money.catalog.payment.CatalogPayment

abstract class CatalogPaymentViewModelBase : ViewModel() {

    abstract val state: LiveData<CatalogPayment.State>

    abstract fun dispatch(action: CatalogAction)
}
