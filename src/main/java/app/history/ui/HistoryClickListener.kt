/*
 * Callback that receives the operation id when a history row is tapped.
 */
package app.history.ui

interface HistoryClickListener {

    fun onHistoryClick(historyId: String)
}
