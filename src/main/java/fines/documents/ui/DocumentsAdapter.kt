/*
 * Shows a mutable list of document rows, mapping each sealed DocumentWrapper subtype to a layout
 * id that also serves as the view type. onCreateViewHolder inflates that id and picks a holder.
 * Subscription rows get a holder that fills an ItemVectorTagLargeView and reports clicks to the
 * listener, while placeholder and unknown rows share a text-only holder. The documents list is
 * read by position both when binding and when a click arrives, so it must match what the adapter
 * last announced.
 */
package fines.documents.ui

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
import ru.quasano.sdk.fines.domain.subscription.model.Subscription
import ru.evtatia.sdk.gui.widgetV2.list.item_tag_large.ItemVectorTagLargeView

internal class DocumentsAdapter(
    val documents: MutableList<DocumentWrapper>,
    val listener: DocumentClickListener
) : RecyclerView.Adapter<DocumentsAdapter.DocumentViewHolder>() {

    override fun getItemCount(): Int = documents.size

    /**
     * The returned layout id is the view type, so onCreateViewHolder can inflate it directly;
     * DocumentDividerDecoration compares against the same subscription id.
     */
    override fun getItemViewType(position: Int): Int {
        return when (documents[position]) {
            is SubscriptionDocument -> LayoutIds.layoutSubscription
            is PlaceholderDocument -> LayoutIds.layoutPlaceholder
            is UnknownDocument -> LayoutIds.layoutUnknown
        }
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        holder.bind(documents[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        // Inflation runs before the type check, using the view type as a layout resource id.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            LayoutIds.layoutSubscription -> SubscriptionViewHolder(view)
            LayoutIds.layoutUnknown -> TextDocumentViewHolder(view)
            LayoutIds.layoutPlaceholder -> TextDocumentViewHolder(view)
            else -> throw IllegalStateException("Unknown view type")
        }
    }

    /**
     * Clears and refills the same list object given to the constructor, so any holder of that
     * reference sees the new contents, then redraws every row.
     */
    fun setDocuments(mapped: List<DocumentWrapper>) {
        documents.clear()
        documents.addAll(mapped)
        notifyDataSetChanged()
    }

    internal inner class SubscriptionViewHolder(private val containerView: View) :
        DocumentViewHolder(containerView) {

        init {

            // Clicks go through handleClick, which resolves the position when the click happens
            // rather than when the row was bound.
            containerView.setOnClickListener { view ->
                handleClick(
                    this,
                    this@DocumentsAdapter,
                    view
                )
            }
        }

        override fun bind(documentWrapper: DocumentWrapper) {
            val itemView = findCachedView(ViewIds.documentItem) as ItemVectorTagLargeView
            // This cast holds because getItemViewType sends only subscription documents to this
            // holder's layout.
            val document = documentWrapper as SubscriptionDocument
            val subscription = document.subscription
            // A non-empty title wins. Otherwise the number is formatted by type, e.g. an empty
            // title with DRIVER_LICENSE uses driverLicenseFormat, and every other type uses
            // vehicleDocumentFormat.
            val title = when {
                subscription.title.isNotEmpty() -> subscription.title
                subscription.type == Subscription.Type.DRIVER_LICENSE -> (findCachedView(ViewIds.documentItem) as ItemVectorTagLargeView).context.getString(
                    StringIds.driverLicenseFormat,
                    subscription.number
                )
                else -> (findCachedView(ViewIds.documentItem) as ItemVectorTagLargeView).context.getString(
                    StringIds.vehicleDocumentFormat,
                    subscription.number
                )
            }
            itemView.title = title
            // Stays null unless auto-payment is on, so a recycled holder drops the subtitle and
            // badge left from an earlier binding.
            var subTitleText: String? = null
            (findCachedView(ViewIds.documentItem) as ItemVectorTagLargeView).badge = if (
                document.subscription.autoPaymentEnabled
            ) {
                subTitleText = containerView.resources.getString(StringIds.autoPaymentSubtitle)
                ContextCompat.getDrawable(
                    (findCachedView(ViewIds.documentItem) as ItemVectorTagLargeView).context,
                    DrawableIds.subscriptionBadge
                )
            } else {
                null
            }
            (findCachedView(ViewIds.documentItem) as ItemVectorTagLargeView).subTitle = subTitleText

            // Driver licences get their own left icon, and every other type gets the vehicle icon.
            if (
                document.subscription.type == Subscription.Type.DRIVER_LICENSE
            ) {
                (findCachedView(ViewIds.documentItem) as ItemVectorTagLargeView).leftImage = ContextCompat.getDrawable(
                    (findCachedView(ViewIds.documentItem) as ItemVectorTagLargeView).context,
                    DrawableIds.driverLicenseIcon
                )
            } else {
                (findCachedView(ViewIds.documentItem) as ItemVectorTagLargeView).leftImage = ContextCompat.getDrawable(
                    (findCachedView(ViewIds.documentItem) as ItemVectorTagLargeView).context,
                    DrawableIds.vehicleIcon
                )
            }
        }

        /**
         * Initialized after the init block, so findCachedView must not be called from init. A view
         * that is not found is not cached and is searched again on the next call.
         */
        private val viewCache: MutableMap<Int, View> = mutableMapOf()
        private fun findCachedView(id: Int): View? {
            return viewCache[id] ?: containerView.findViewById<View?>(id)?.also { view ->
                viewCache[id] = view
            }
        }

        private fun handleClick(
            holder: SubscriptionViewHolder,
            adapter: DocumentsAdapter,
            view: View
        ) {
            // The position is NO_POSITION when the holder no longer maps to an adapter item, e.g.
            // right after notifyDataSetChanged; the click is then dropped.
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return
            // Indexes the adapter's current list, so the listener receives the document shown at
            // click time.
            val document = adapter.documents[position] as SubscriptionDocument
            adapter.listener.onDocumentClick(document)
        }
    }

    internal inner class TextDocumentViewHolder(view: View) : DocumentViewHolder(view) {

        /**
         * The placeholder and unknown layouts must have a TextView as their root, or this cast
         * fails when the holder is created.
         */
        private val textView = view as TextView

        override fun bind(documentWrapper: DocumentWrapper) {
            // Any other wrapper throws, since this holder serves only the two text layouts.
            when (documentWrapper) {
                is UnknownDocument -> textView.setText(StringIds.unknownDocumentText)
                is PlaceholderDocument -> textView.setText(StringIds.placeholderDocumentText)
                else -> throw IllegalStateException("Incorrect view type")
            }
        }
    }

    /**
     * Common base that lets onBindViewHolder call bind without knowing the concrete holder.
     */
    internal abstract inner class DocumentViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

        abstract fun bind(documentWrapper: DocumentWrapper)
    }

    /**
     * Receives only subscription documents, because the text holder registers no click handler.
     */
    internal interface DocumentClickListener {
        fun onDocumentClick(document: SubscriptionDocument)
    }
}
