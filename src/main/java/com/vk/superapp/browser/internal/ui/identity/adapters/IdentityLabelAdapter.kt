/*
 * Shows identity labels as checkable text rows, then an optional row for the custom label, then a
 * trailing add row. The adapter holds the fixed label list plus a mutable customLabel. Callers set
 * customLabel and then call updateCustomLabelVisible, so the extra row appears only when that
 * label is not in the list and has a non-blank name. Every click goes to selectLabel: rows inside
 * the list pass their label, and rows at or past the end of the list pass a new
 * WebIdentityLabel(0, "").
 */
package com.vk.superapp.browser.internal.ui.identity.adapters

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.vk.core.extensions.setClickListener
import com.vk.palette.PaletteColors
import com.vk.superapp.api.dto.identity.WebIdentityLabel
import com.vk.superapp.browser.BrowserAttrs
import com.vk.superapp.browser.R
import com.vk.superapp.browser.BrowserDrawables
import com.vk.superapp.browser.BrowserStrings
import com.vk.superapp.browser.internal.ui.identity.views.CheckableTextView

internal class IdentityLabelAdapter(
    private val labels: List<WebIdentityLabel>,
    private val selectLabel: (webIdentityLabel: WebIdentityLabel) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only updateCustomLabelVisible recomputes this, so assigning customLabel alone does not
     * change the row count.
     */
    private var customLabelVisible = false

    var customLabel: WebIdentityLabel? = null

    override fun getItemCount(): Int {
        // Example: with 3 labels and a visible custom label named "Home" the count is 3 + 1 + 1 =
        // 5, and with a blank name it is 4.
        val additionalItemsCount = if (customLabelVisible && !customLabel?.name.isNullOrBlank()) {
            1
        } else {
            0
        }
        // One item is add custom label
        return labels.size + additionalItemsCount + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LabelHolder) {
            // This repeats the getItemCount condition, so the custom row sits exactly at index
            // labels.size whenever it is counted.
            val isCustomLabelPosition = customLabelVisible && customLabel?.name?.isNotBlank() == true
                    && position == labels.size
            // The custom check must come first, because position == labels.size would also match
            // the add-item branch.
            when {
                isCustomLabelPosition -> holder.bindLabel(customLabel!!)
                position >= labels.size -> holder.bindAddItem()
                labels.size > position -> holder.bindLabel(labels[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelHolder {
        val content = CheckableTextView(parent.context)
        return LabelHolder(content)
    }

    fun updateCustomLabelVisible() {
        // indexOf compares with equals; a null customLabel is never found, so this turns true, but
        // the blank-name check in getItemCount still hides the row.
        customLabelVisible = labels.indexOf(customLabel) == -1
    }

    internal inner class LabelHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.setClickListener {
                // adapterPosition is read when the click happens, so it reflects the holder's
                // current row and not the row it was created for.
                if (adapterPosition >= labels.size) {
                    selectLabel.invoke(WebIdentityLabel(0, ""))
                } else {
                    selectLabel.invoke(labels[adapterPosition])
                }
            }
        }

        fun bindAddItem() {
            val view = itemView as CheckableTextView
            view.setText(BrowserStrings.identityAddLabel)
            view.setBackgroundColor(Color.TRANSPARENT)
            view.setTextColor(ContextCompat.getColor(view.context, R.color.accent))
        }

        fun bindLabel(label: WebIdentityLabel) {
            val view = itemView as CheckableTextView
            // A row is checked when its label equals customLabel, so list entries equal to it are
            // checked as well.
            view.setTextAndChecked(label.name, label == customLabel)
            PaletteColors.applyTextColor(view, BrowserAttrs.identityLabelTextColor)
            view.setBackgroundResource(BrowserDrawables.identityLabelBackground)
        }
    }
}
