package com.vk.core.ui.adapter

import android.view.View

/**
 * Turns the rows of a [ModalAdapter] into items: [createReferrer] picks the views of a new row,
 * [bind] fills them for [T].
 */
abstract class ItemBinder<T> {

    abstract fun createReferrer(itemView: View): ViewReferrer

    abstract fun bind(referrer: ViewReferrer, item: T, position: Int)
}
