/*
 * Exposes a ChatFragmentFactory so callers get chat fragments through it.
 */
package app.chat.provider

interface ChatFactoryProvider {

    fun getChatFactory(): ChatFragmentFactory
}
