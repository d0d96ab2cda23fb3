/*
 * Contract for marking one content item as read, suspending until done.
 */
package app.content.read

interface ContentReadUseCase {

    suspend fun markRead(contentId: String)

}
