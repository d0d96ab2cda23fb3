/*
 * View contract for a list of credit offers, with display calls for loading, error, items and
 * info, plus retry, dismiss, back and URL actions.
 */
package dp

import miteRo.MiteRoInfoViewModel
import miteRo.MiteRoListItemViewModel

interface CreditOfferListView {
    fun showError(errorMessage: CharSequence)
    fun showLoading()
    fun showListItems(listItemViewModels: List<MiteRoListItemViewModel>)
    fun onRetry()
    fun onDismiss()
    fun showMiteRoInfo(miteRoInfoViewModel: MiteRoInfoViewModel)

    fun onBack()

    fun openUrl(url: String)
}
