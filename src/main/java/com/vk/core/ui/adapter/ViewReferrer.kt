package com.vk.core.ui.adapter

import android.view.View

/**
 * Keeps the views of one list row that [ItemBinder.bind] fills, so they are looked up once per
 * row rather than on every bind.
 */
open class ViewReferrer {

    private var views: Array<View> = emptyArray()

    fun setViews(views: Array<View>) {
        this.views = views
    }

    /**
     * The registered view with [id]; it must have been passed to [setViews].
     */
    fun findView(id: Int): View =
        views.firstOrNull { it.id == id } ?: throw IllegalArgumentException("No view with id $id was registered")
}
