/*
 * Describes what the widget setup screen shows: either a placeholder with no data, or a list of
 * selectable items.
 */
package app.appwidget.state

import app.selection.SelectableItem

sealed class WidgetContentState {
    object Placeholder : WidgetContentState() {
        override fun toString(): String {
            return javaClass.simpleName
        }
    }
    data class Content(val content: List<SelectableItem>) : WidgetContentState(){
        override fun toString(): String {
            return "Content(content=$content)"
        }
    }
}
