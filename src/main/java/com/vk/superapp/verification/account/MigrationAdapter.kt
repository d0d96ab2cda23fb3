/*
 * Renders each VerificationState.MigrationData as a single "old → new" text row in a RecyclerView.
 * setItems swaps in the whole list and refreshes every row, and bind strikes through the old value
 * or, when there is none, shows a lowercased placeholder string instead.
 */
package com.vk.superapp.verification.account

import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vk.core.extensions.isNotNullOrEmpty

internal class MigrationAdapter : RecyclerView.Adapter<MigrationAdapter.MigrationViewHolder>() {
    private val items: ArrayList<VerificationState.MigrationData> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MigrationViewHolder {
        return MigrationViewHolder(parent)
    }

    override fun onBindViewHolder(holder: MigrationViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    /**
     * Copies the entries, so later changes to the caller's list do not reach the rows.
     */
    fun setItems(migrationItems: List<VerificationState.MigrationData>) {
        items.clear()
        items.addAll(migrationItems)
        @Suppress("NotifyDataSetChanged")
        notifyDataSetChanged()
    }

    class MigrationViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(LayoutRes.migrationItem, parent, false)
    ) {
        /**
         * If the inflated root is not a TextView, this is null and bind leaves the row's text
         * unset.
         */
        private val textView: TextView? = itemView as? TextView

        private val separator: String = " → "

        fun bind(migrationItem: VerificationState.MigrationData) {
            val text: CharSequence = if (migrationItem.oldValue.isNotNullOrEmpty()) {
                val string = migrationItem.oldValue + separator + migrationItem.newValue

                SpannableString(string).apply {
                    // Only the old value is struck through: for "abc" and "xyz" the text is "abc →
                    // xyz", and the span runs from 0 up to index 3, leaving the arrow and the new
                    // value plain.
                    setSpan(StrikethroughSpan(), 0, migrationItem.oldValue.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else {
                val default = itemView.context.getString(migrationItem.defaultOldValueResId)
                default.lowercase() + separator + migrationItem.newValue
            }
            textView?.text = text
        }
    }
}
