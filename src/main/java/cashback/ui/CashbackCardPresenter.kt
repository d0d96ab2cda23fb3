/*
 * Presenter contract: bind a CashbackCardView, handle an incoming Uri and react to refresh
 * requests.
 */
package cashback.ui

import android.net.Uri

internal interface CashbackCardPresenter {
    fun attachView(view: CashbackCardView)
    fun openUri(data: Uri)
    fun onRefresh()
}
