/*
 * Sealed view-model states; Idle prints its simple class name.
 */
package app.injection.auth2

/**
 * Стейты вью модели
 */
sealed class ViewState {

    object Idle : ViewState() {
        override fun toString() = this::class.java.simpleName
    }
}
