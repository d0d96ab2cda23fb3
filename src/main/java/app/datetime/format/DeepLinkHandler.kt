/*
 * Contract for an object that reports its deep link string and tells whether it can handle a given
 * link.
 */
package app.datetime.format

interface DeepLinkHandler {
    fun getDeepLink(): String
    fun canHandle(deepLink: String): Boolean
}
