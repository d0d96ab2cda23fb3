package settings3

/**
 * View of the all-accounts screen as its presenter drives it: stop the refresh indicator, show
 * the loaded content, or show the connection error.
 */
interface AllAccountsView {

    fun hideRefreshing()

    fun onHold()

    fun onRelease()
}
