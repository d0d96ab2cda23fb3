/*
 * Feeds a RecyclerView from a list of DocumentItem entries and picks a layout resource for each
 * entry kind. That resource id is also the view type, so onCreateViewHolder inflates it directly
 * and chooses the matching holder. Each holder's bind reads the entry at its position. The inner
 * holders share the adapter's documents list and userLogin, and updateData swaps both. Clicks on
 * document rows reach the listener with the entry and its adapter position.
 */
package documents

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common2.DrawableIds
import app.common2.LayoutIds
import app.common2.StringIds
import app.common2.ViewIds
import ru.evtatia.sdk.gui.widget.informer.InformerDefaultView
import ru.evtatia.sdk.gui.widget.list.ListItemDefaultView

class DocumentsAdapter(
    documents: List<DocumentItem>,
    val listener: OnDocumentClickListener
) : RecyclerView.Adapter<DocumentsAdapter.DocumentViewHolder>() {

    /**
     * Set only through updateData and read by InformerViewHolder on every bind.
     */
    var userLogin: String? = null
        private set

    /**
     * Documents displayed to user
     */
    var documents = documents
        private set

    override fun getItemCount(): Int = documents.size

    /**
     * The value returned here is also the layout that gets inflated, so each branch must name a
     * layout handled in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (documents[position]) {
        is InformerItem -> LayoutIds.itemInformer
        is Document -> LayoutIds.itemDocument
        is SectionTitleItem -> LayoutIds.itemTitle
        is PlaceholderItem -> if (documents.contains(SectionTitleItem)) LayoutIds.itemPlaceholderTitle else LayoutIds.itemTitle
    }

    override fun onBindViewHolder(holder: DocumentsAdapter.DocumentViewHolder, position: Int) {
        holder.bind(documents[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentsAdapter.DocumentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)

        return when (viewType) {
            LayoutIds.itemInformer -> InformerViewHolder(view)
            LayoutIds.itemDocument -> ListItemViewHolder(view)
            LayoutIds.itemTitle -> TextViewHolder(view)
            LayoutIds.itemPlaceholderTitle -> TextViewHolder(view)
            else -> throw IllegalStateException("Unknown view type")
        }
    }

    /**
     * Update list of documents and user login
     */
    fun updateData(data: List<DocumentItem>, userLogin: String?) {
        // Replaces the list and login in place; holders read the new values on their next bind or
        // click.
        this.documents = data
        this.userLogin = userLogin
    }

    /**
     * This is base abstract view holder for adapter
     */
    abstract class DocumentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(documentWrapper: DocumentItem)
    }

    /**
     * Displays document as list item
     */
    inner class ListItemViewHolder(view: View) : DocumentViewHolder(view) {
        override fun bind(documentWrapper: DocumentItem) {
            // Smart cast: getItemViewType sends only Document entries to this holder, and any
            // other entry would throw ClassCastException here.
            documentWrapper as Document

            // Unselected rows clear the icon so that a recycled view does not keep the previous
            // row's icon.
            if (documentWrapper.selected) {
                listItemView.rightIcon = ContextCompat.getDrawable(listItemView.context, DrawableIds.selectedIcon)
            } else {
                listItemView.rightIcon = null
            }

            listItemView.title = documentWrapper.subscription.title
        }

        private val listItemView: ListItemDefaultView = view.findViewById(ViewIds.document)

        init {
            with(view) {
                setOnClickListener {
                    // NO_POSITION occurs while the row is being removed or before its data is laid
                    // out, and such clicks are dropped.
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        // Reads the current list at click time, not the entry that was bound.
                        val document = documents[adapterPosition] as Document
                        listener.onDocumentClick(document, adapterPosition)
                    }
                }
            }
        }
    }

    /**
     * Displays information about documents
     */
    inner class InformerViewHolder(view: View) : DocumentViewHolder(view) {
        private val informerView: View = view

        override fun bind(documentWrapper: DocumentItem) {
            // The message is formatted with the adapter's current userLogin on each bind.
            val informer = informerView.findViewById(ViewIds.informer) as InformerDefaultView
            informer.setMessage(informerView.context.getString(StringIds.informerMessage, userLogin))
        }
    }

    /**
     * Displays title for documents list
     */
    class TextViewHolder(view: View) : DocumentViewHolder(view) {
        /**
         * This holder is not inner, so it cannot see adapter state. The inflated root itself must
         * be a TextView, or construction fails.
         */
        private val textView: TextView = view as TextView

        override fun bind(documentWrapper: DocumentItem) {
            // Any entry that is not a section title, here a placeholder, gets the placeholder
            // text.
            val res = if (documentWrapper is SectionTitleItem) {
                StringIds.sectionTitle
            } else {
                StringIds.placeholderTitle
            }

            textView.setText(res)
        }
    }

    /**
     * Click listener for item in documents list
     */
    interface OnDocumentClickListener {
        /**
         * Document clicked
         */
        fun onDocumentClick(document: Document, position: Int)
    }
}
