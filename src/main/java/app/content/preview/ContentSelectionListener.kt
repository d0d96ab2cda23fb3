/*
 * Callback that reports the chosen content id with the ids of all items.
 */
package app.content.preview

interface ContentSelectionListener {
    fun onContentSelected(currentContentId: String, itemIds: List<String>)
}
