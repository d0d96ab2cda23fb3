/*
 * Sealed dialog state whose only case records whether the dialog is visible, which is false by
 * default.
 */
package notifications2

sealed class DialogState {

    data class Content(val isDialogVisible: Boolean = false) : DialogState() {
        override fun toString(): String {
            return "Content(isDialogVisible=$isDialogVisible)"
        }
    }
}
