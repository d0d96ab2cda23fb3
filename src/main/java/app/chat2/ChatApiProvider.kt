package app.chat2

import app.chat.socket.ChatSocket
import app.chat.socket.ChatSocketImpl
import app.chat.socket.GsonEventConverter
import com.google.gson.Gson
import ru.quasano.money.di.CommonFeatureComponentHolder

/**
 * Holds the one chat socket the app talks to the chat server through; [reset] drops it, so the
 * next [getApi] opens a new one against the current [ChatUrls.apiUrl].
 */
object ChatApiProvider {

    @Volatile
    private var cachedSocket: ChatSocket? = null

    @JvmStatic
    fun getApi(): ChatSocket = synchronized(this) {
        cachedSocket ?: ChatSocketImpl(
            url = ChatUrls.apiUrl,
            eventConverter = GsonEventConverter(Gson()),
            httpClient = CommonFeatureComponentHolder.getComponent().provideBaseHttpClient()
        ).also { cachedSocket = it }
    }

    @JvmStatic
    fun reset() {
        cachedSocket = null
    }
}
