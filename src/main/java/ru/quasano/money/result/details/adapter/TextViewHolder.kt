/*
 * Shows a comment's text in the root view; the cast fails unless that root is a TextView.
 */
package ru.quasano.money.result.details.adapter

import android.view.View
import android.widget.TextView
import app.operation.model.CommentItem

internal class TextViewHolder(
        private val view: View,
) : DetailsBaseViewHolder<CommentItem>(view) {

    fun bind(item: CommentItem) {
        (view as TextView).text = item.text
    }
}
