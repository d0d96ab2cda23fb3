package network.converter

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type

/**
 * Holds the app-wide Gson. Type adapters registered here take part in every parse that goes
 * through [getGson].
 */
object GsonProvider {

    private val builder = GsonBuilder()

    /**
     * Built on first use and dropped whenever an adapter is registered, so the next call sees it.
     */
    private var gson: Gson? = null

    @JvmStatic
    @Synchronized
    fun getGson(): Gson {
        return gson ?: builder.create().also { gson = it }
    }

    /**
     * Registers a serializer, deserializer, type adapter or instance creator for [type].
     */
    @JvmStatic
    @Synchronized
    fun registerTypeAdapter(type: Type, typeAdapter: Any) {
        builder.registerTypeAdapter(type, typeAdapter)
        gson = null
    }
}
