/*
 * Operations on history records, bound to a HistoryView lifecycle: remove one, or clear all.
 */
package app.history2

import app.common.action.ViewLifecycle

interface HistoryActions : ViewLifecycle<HistoryView> {

    fun removeRecord(historyRecordId: String)

    fun clearHistory()
}
