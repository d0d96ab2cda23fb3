/*
 * View contract for a tabbed promo screen: tab selection, bottom bar, empty state, refresh and
 * opening URLs.
 */
package app.promo

import app.common.action.ScreenView

interface PromoTabsView : ScreenView {

    fun selectTab(tabId: Int, isSelected: Boolean)
    fun setBottomBarVisible(isVisible: Boolean)
    fun showEmptyState()
    fun refreshTabs()
    fun openUrl(url: String, params: Map<String, String>)
}
