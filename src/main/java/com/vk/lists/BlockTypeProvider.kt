package com.vk.lists

/**
 * Tells [com.vk.lists.decoration.BlockItemDecoration] where the blocks of a list start and end:
 * [getBlockType] is a combination of [BLOCK_TOP] and [BLOCK_BOTTOM] ([BLOCK_NONE] for an item
 * inside a block, [BLOCK_SINGLE] for a block of one item).
 */
interface BlockTypeProvider {
    fun getBlockType(position: Int): Int

    companion object {
        const val BLOCK_NONE = 0
        const val BLOCK_TOP = 1
        const val BLOCK_BOTTOM = 2
        const val BLOCK_SINGLE = BLOCK_TOP or BLOCK_BOTTOM
    }
}
