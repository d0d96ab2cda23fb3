/*
 * Declares one suspending call that handles content by its id.
 */
package content.view

interface ContentHandler {

    suspend fun handleContent(contentId: String)
}
