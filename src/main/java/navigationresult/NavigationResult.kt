/*
 * Three singleton outcomes of a navigation step, each printing a short label through toString.
 */
package navigationresult

sealed class NavigationResult {
    object ResultInfoResult : NavigationResult() {
        override fun toString(): String = "ResultInfo"
    }
    object InStoreResult : NavigationResult() {
        override fun toString(): String = "InStore"
    }
    object CancelResult : NavigationResult() {
        override fun toString(): String = "Cancel"
    }
}
