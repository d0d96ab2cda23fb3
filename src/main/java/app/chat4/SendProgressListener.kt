/*
 * Progress callback taking two counts; ChatThreadMessagesImpl passes its removed count and the
 * total fixed at subscribe.
 */
package app.chat4

interface SendProgressListener {
    fun onProgress(sentCount: Int, total: Int)
}
