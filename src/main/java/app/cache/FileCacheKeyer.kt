/*
 * Keys files by path, optionally appending the modification time so an edited file at the same
 * path gets a new key.
 */
package app.cache

import java.io.File

import coil.request.Options as LoadOptions

internal class FileCacheKeyer(private val addLastModifiedToFileCacheKey: Boolean) : CacheKeyer<File> {
    override fun getKey(data: File, options: LoadOptions): String {
        return if (addLastModifiedToFileCacheKey) "${data.path}:${data.lastModified()}" else data.path
    }
}
