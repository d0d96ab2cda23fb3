/*
 * Lists subscriptions as checkable rows, alongside header and empty-state text rows, and reports
 * each check change the user makes to listener. A layout resource id serves as the view type.
 * getItemViewType maps each row kind to its layout, and onCreateViewHolder inflates that id.
 * updateItems replaces the whole list and selection. replaceDocument swaps one Document, found by
 * subscription number.
 */
package app.fines.di

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common2.LayoutIds
import app.common2.StringIds
import app.common2.ViewIds
import ru.quasano.sdk.fines.domain.subscription.model.Subscription
import ru.evtatia.sdk.gui.utils.extensions.o
import ru.evtatia.sdk.gui.widget.text.TextBodyView
import ru.evtatia.sdk.gui.widgetV2.list.ItemCheckView

/**
 * updateItems clears and refills documents in place, so the list instance passed in is mutated as
 * well. listener receives the row's Document and the new checked state.
 */
internal class DocumentsAdapter(
    val documents: MutableList<DocumentWrapper>,
    val listener: (Document, Boolean) -> Unit,
) : RecyclerView.Adapter<DocumentsAdapter.DocumentViewHolder>() {

    /**
     * Holds the subscriptions shown as checked. CheckViewHolder.bind reads it, and only
     * updateItems replaces it.
     */
    private var selected = emptySet<Subscription>()

    override fun getItemCount(): Int = documents.size

    override fun getItemViewType(position: Int): Int {
        return when (documents[position]) {
            is Document -> LayoutIds.layoutIdDocument
            is EmptyItem -> LayoutIds.layoutIdEmpty
            is HeaderItem -> LayoutIds.layoutIdHeader
        }
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        holder.bind(documents[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // viewType is a layout id returned by getItemViewType, so it is inflated directly. Any
        // other value fails with an error.
        val view = layoutInflater.inflate(viewType, parent, false)
        return when (viewType) {
            LayoutIds.layoutIdDocument -> CheckViewHolder(view)
            LayoutIds.layoutIdHeader -> TextViewHolder(view)
            LayoutIds.layoutIdEmpty -> TextViewHolder(view)
            else -> error("Unknown view type")
        }
    }

    fun updateItems(mapped: List<DocumentWrapper>, selected: Set<Subscription>) {
        this.selected = selected
        documents.clear()
        documents.addAll(mapped)
        // Rebinds every row, which also applies the new selection to each checkbox.
        notifyDataSetChanged()
    }

    fun replaceDocument(document: Document) {
        // When no Document has that number the index is -1 and the update is skipped.
        val documentIndex = documents
            .filterIsInstance<Document>()
            .firstOrNull { it.subscription.number == document.subscription.number }
            ?.let { documents.indexOf(it) } ?: -1
        // indexOf returns the first element equal to the match. Document is a data class, so that
        // equality compares both subscription and error.
        if (documentIndex > -1) {
            documents[documentIndex] = document
            notifyItemChanged(documentIndex)
        }
    }

    abstract inner class DocumentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(documentWrapper: DocumentWrapper)
    }

    inner class TextViewHolder(view: View) : DocumentViewHolder(view) {

        /**
         * Header and empty layouts need a TextView as their root, or this cast throws.
         */
        private val textView: TextView = view as TextView

        override fun bind(documentWrapper: DocumentWrapper) {
            when (documentWrapper) {
                is HeaderItem -> textView.setText(StringIds.stringIdHeader)
                is EmptyItem -> textView.setText(StringIds.stringIdEmpty)
                else -> error("Incorrect view type")
            }
        }
    }

    inner class CheckViewHolder(containerView: View) : DocumentViewHolder(containerView) {

        /**
         * True while bind sets isChecked, so onCheckedChanged ignores changes made by code rather
         * than by the user.
         */
        private var binding = false

        init {
            itemView.findViewById<ItemCheckView>(ViewIds.checkItem)
                .setOnCheckedChangeListener(::onCheckedChanged)
        }

        private fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            // The row is looked up by its current adapterPosition at click time. Rows with
            // NO_POSITION are skipped.
            if (!binding && adapterPosition != RecyclerView.NO_POSITION) {
                listener(documents[adapterPosition] as Document, isChecked)
            }
        }

        override fun bind(documentWrapper: DocumentWrapper) {
            val document = documentWrapper as Document
            itemView.findViewById<ItemCheckView>(ViewIds.checkItem).text = document.subscription.title
            // binding wraps the isChecked write. For example, binding a selected subscription
            // checks the box without calling listener.
            binding = true
            itemView.findViewById<ItemCheckView>(ViewIds.checkItem).isChecked =
                selected.contains(document.subscription)
            binding = false
            itemView.findViewById<TextBodyView>(ViewIds.errorStatus).o(document.error)
        }
    }
}
