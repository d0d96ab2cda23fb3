package com.vk.auth.ui.carousel

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vk.api.sdk.utils.VKUtils

class SpacingItemDecoration(private val rootView: View) : RecyclerView.ItemDecoration() {
    private var cachedWidth = -1

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // Логика отступов (получается исходя из дизайна)
        // 1) Расстояние в 8dp между левой границей списка и первым блоком
        // 2) Расстояние в 20dp или 12dp в зависимости от ширины карусели и количества
        //    блоков между блоками. Будет 20dp до тех пор, пока в полной карусели
        //    не перестанет быть 8dp между правой границей списка и последним блоком
        // 3) Расстояние в 8dp между правой границей списка и последним блоком

        val parentLayoutManager = parent.layoutManager
        val itemCount = parentLayoutManager?.itemCount ?: 0
        val itemPosition = parent.getChildAdapterPosition(view)
        if (itemPosition == 0) {
            outRect.left += VKUtils.a.b(8)
        } else {
            val adapterItemCount = parent.adapter?.itemCount ?: 0
            // The first measured non-first item's width is cached and assumed for all items; it
            // stays fixed even if items resize later.
            if (cachedWidth == -1) {
                cachedWidth = view.width
            }
            // Full width if every gap were 20dp, e.g. 3 items of 100px at density 1: 300 + 2*20 +
            // 2*8 = 356px.
            val totalWidth = cachedWidth * adapterItemCount + (adapterItemCount - 1) * VKUtils.a.b(20) + 2 * VKUtils.a.b(8)
            // Falls back to 12dp gaps when the wide layout would overflow; while the root is
            // unmeasured (width 0) 20dp is used.
            outRect.left += if (totalWidth > rootView.width && rootView.width != 0) VKUtils.a.b(12) else VKUtils.a.b(20)
        }

        // Single item gets both left and right 8dp, since it is both first and last.
        if (itemPosition == itemCount - 1) {
            outRect.right += VKUtils.a.b(8)
        }
    }
}
