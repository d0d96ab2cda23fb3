/*
 * Common contract for the loaders: convert one model type into another, with null meaning the
 * input is not handled.
 */
package app.loader

import coil.request.Options as LoadOptions

interface ModelLoader<T, V> {

    fun load(data: T, options: LoadOptions): V?
}
