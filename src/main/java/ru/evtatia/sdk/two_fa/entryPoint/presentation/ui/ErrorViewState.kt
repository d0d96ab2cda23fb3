package ru.evtatia.sdk.two_fa.entryPoint.presentation.ui

/**
 * What the entry point shows for its state: nothing of its own while the context loads or once it is loaded
 * ([ErrorViewStateNone]), or the failure's [ContentState] with an action that loads again.
 */
sealed interface ErrorViewState {

    data class ContentState(
        val title: String?,
        val subtitle: String,
        val actionTitle: String,
        val action: () -> Unit
    ) : ErrorViewState

    object ErrorViewStateNone : ErrorViewState {
        override fun toString(): String = javaClass.simpleName
    }
}
