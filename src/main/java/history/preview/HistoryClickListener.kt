/*
 * Callback that both row holders use to report a tapped operation's id.
 */
package history.preview

interface HistoryClickListener {

    fun onHistoryItemClick(historyId: String)
}
