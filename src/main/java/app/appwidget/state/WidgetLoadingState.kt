/*
 * Tracks whether the widget setup flow is loading or idle, with readable names for logging.
 */
package app.appwidget.state

sealed class WidgetLoadingState {
    object Idle : WidgetLoadingState() {
        override fun toString(): String {
            return javaClass.simpleName
        }
    }
    object Loading : WidgetLoadingState() {
        override fun toString(): String {
            return javaClass.simpleName
        }
    }
}
