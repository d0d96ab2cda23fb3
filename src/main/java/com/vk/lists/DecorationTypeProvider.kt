package com.vk.lists

/**
 * Tells the list decorations which kind of spacing the item at a position gets.
 */
interface DecorationTypeProvider {
    fun getDecorationType(position: Int): Int
}
