package com.vk.palette

import java.util.concurrent.CopyOnWriteArraySet

/**
 * Holds the listeners of [PaletteColors]: each is told when the palette changes, until it
 * unregisters. A listener registered twice is held once.
 */
class PaletteRegistry {

    private val listeners = CopyOnWriteArraySet<Listener>()

    fun register(listener: Listener) {
        listeners.add(listener)
    }

    fun unregister(listener: Listener) {
        listeners.remove(listener)
    }

    internal fun notifyPaletteChanged() {
        listeners.forEach { it.onPaletteChanged() }
    }

    /**
     * Told when the palette changes, so that colors read from it can be applied again.
     */
    fun interface Listener {
        fun onPaletteChanged()
    }
}
