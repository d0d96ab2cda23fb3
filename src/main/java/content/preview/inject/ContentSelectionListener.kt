/*
 * Callback that receives a list of selected content ids.
 */
package content.preview.inject

interface ContentSelectionListener {

    fun onContentsSelected(contentIds: List<String>)
}
