/*
 * Three singleton outcomes of a rate-me prompt, each printing its simple class name.
 */
package app.confirm.state

sealed class RateMeState {
    object Dismissed : RateMeState() {
        override fun toString() = javaClass.simpleName
    }

    object Postponed : RateMeState() {
        override fun toString() = javaClass.simpleName
    }

    object Rated : RateMeState() {
        override fun toString() = javaClass.simpleName
    }
}
