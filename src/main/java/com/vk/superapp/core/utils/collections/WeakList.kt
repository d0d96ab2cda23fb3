/*
 * Keeps objects through weak references, newest first, and drops entries whose referent has been
 * collected only when a walk reaches them. push moves an equal entry to the front. peek returns
 * the newest live entry. remove deletes the first equal entry.
 */
package com.vk.superapp.core.utils.collections

import java.lang.ref.WeakReference

class WeakList<T> {
    private val refs = mutableListOf<WeakReference<T>>()

    fun peek(): T? {
        val iterator = refs.iterator()
        while (iterator.hasNext()) {
            val value = iterator.next().get()
            if (value != null) {
                return value
            }
            // Only dead entries before the first live one are dropped. Later dead entries stay
            // until another walk reaches them.
            iterator.remove()
        }
        return null
    }

    fun push(obj: T) {
        val iterator = refs.iterator()
        while (iterator.hasNext()) {
            val value = iterator.next().get()
            if (value == null) {
                iterator.remove()
                continue
            }
            if (obj == value) {
                iterator.remove()
                // Stops at the first match, so any dead entries after it remain. Example: [a,
                // dead, b] with push(b) removes dead and b, then yields [b, a].
                break
            }
        }
        // Index 0 is the front, which is the entry peek checks first.
        refs.add(0, WeakReference(obj))
    }

    fun remove(obj: T) {
        val iterator = refs.iterator()
        while (iterator.hasNext()) {
            val value = iterator.next().get()
            if (value == null) {
                iterator.remove()
                continue
            }
            if (obj == value) {
                iterator.remove()
                break
            }
        }
    }
}
