package com.vk.lists.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vk.lists.BlockTypeProvider

/**
 * Spaces a list out into blocks that [blockTypeProvider] marks: an item that starts a block gets
 * [setPaddings]' block top above it, one that ends a block the block bottom below it; the first
 * item of the list also gets the list top and the last one the list bottom. When not
 * [fullWidth] (tablets), items are also inset on both sides by the block bottom, so the blocks
 * stand apart from the edges as from each other.
 */
class BlockItemDecoration(
    private val recyclerView: RecyclerView,
    private val blockTypeProvider: BlockTypeProvider,
    val fullWidth: Boolean
) : RecyclerView.ItemDecoration() {

    private var blockTop = 0
    private var blockBottom = 0
    private var listBottom = 0
    private var listTop = 0

    /**
     * Sets the spacing in pixels and lays the list out again.
     */
    fun setPaddings(blockTop: Int, blockBottom: Int, listBottom: Int, listTop: Int) {
        this.blockTop = blockTop
        this.blockBottom = blockBottom
        this.listBottom = listBottom
        this.listTop = listTop
        recyclerView.invalidateItemDecorations()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            outRect.setEmpty()
            return
        }
        val blockType = blockTypeProvider.getBlockType(position)
        var top = if (blockType and BlockTypeProvider.BLOCK_TOP != 0) blockTop else 0
        var bottom = if (blockType and BlockTypeProvider.BLOCK_BOTTOM != 0) blockBottom else 0
        if (position == 0) top += listTop
        if (position == state.itemCount - 1) bottom += listBottom
        val side = if (fullWidth) 0 else blockBottom
        outRect.set(side, top, side, bottom)
    }
}
