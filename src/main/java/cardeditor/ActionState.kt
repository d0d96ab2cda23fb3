/*
 * Action button state: its label, whether progress shows, and whether it is enabled.
 */
package cardeditor

data class ActionState(
    val text: String,
    val isProgress: Boolean,
    val enabled: Boolean
)
