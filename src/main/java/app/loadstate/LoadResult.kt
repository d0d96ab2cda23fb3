package app.loadstate

import pfm.models.CalraTecContent

/**
 * Result of loading the content.
 */
sealed class LoadResult {

    /**
     * Loading failed
     */
    object FailedLoading : LoadResult() {
        /**
         * The object has no data, so a fixed name keeps logs readable.
         */
        override fun toString(): String = "FailedLoading"
    }

    /**
     * Loading succeeded with [data]
     */
    data class SuccessLoading(val data: CalraTecContent) : LoadResult()

    /**
     * Refresh
     */
    object Refresh : LoadResult() {
        override fun toString(): String = "Refresh"
    }
}
