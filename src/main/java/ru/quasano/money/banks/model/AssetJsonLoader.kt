/*
 * Reads a bundled asset by name and deserializes its JSON into the requested class with the shared
 * Gson instance, turning I/O failures into NotFoundException.
 */
@file:JvmName("AssetJsonLoader")

package ru.quasano.money.banks.model

import android.content.Context
import network.converter.GsonProvider
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import app.logging.AppLogger

/**
 * The json parameter is the asset path, not JSON text. Gson parse errors are not IOExceptions and
 * pass through unwrapped. A failure while closing is only logged.
 */
fun <T> readJson(context: Context, cls: Class<T>, json: String): T {
    var stream: InputStream? = null
    try {
        stream = context.assets.open(json)
        val gson = GsonProvider.getGson()
        return gson.fromJson(InputStreamReader(stream), cls)
    } catch (ex: IOException) {
        throw NotFoundException(json, ex)
    } finally {
        if (stream != null) {
            try {
                stream.close()
            } catch (ex: IOException) {
                AppLogger.warn("Common", "error loading $json", ex)
            }
        }
    }
}
