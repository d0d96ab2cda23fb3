/*
 * Closed set of four singleton actions for an error screen, so a when over them can be exhaustive.
 * Each overrides toString to print its simple class name, such as Retry, instead of the default
 * identity form.
 */
package app.showcase.state

sealed class ErrorActionState {
    object Retry : ErrorActionState() {
        override fun toString(): String = javaClass.simpleName
    }
    object Close : ErrorActionState() {
        override fun toString(): String = javaClass.simpleName
    }
    object Back : ErrorActionState() {
        override fun toString(): String = javaClass.simpleName
    }
    object Dismiss : ErrorActionState() {
        override fun toString(): String = javaClass.simpleName
    }
}
