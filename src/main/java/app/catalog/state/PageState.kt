/*
 * Describes what a page shows: categories, a bare progress state, progress over existing
 * categories, or a failure.
 */
package app.catalog.state

import api.error.Failure2
import app.shopping.mapper.Category

sealed class PageState() {
    data class Content(val categories: List<Category>) : PageState()
    object Progress : PageState() {
        override fun toString(): String = javaClass.simpleName
    }
    data class ProgressWithContent(val categories: List<Category>) : PageState()
    data class Error(val failure: Failure2) : PageState()
}
