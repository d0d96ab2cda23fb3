/*
 * Provides one shared HistoryMessagesResponse instance with no fields, exposed to Java callers as
 * a static field.
 */
package chatthreads

class HistoryMessagesEmptyResponse private constructor(): HistoryMessagesResponse() {

    companion object{
        @JvmField
        val instance: HistoryMessagesEmptyResponse = HistoryMessagesEmptyResponse()
    }
}
