package identification.methods

import android.view.View
import identification.methods2.DividerIdentificationMethodListItem

/**
 * Holds a plain divider view; the type parameter lets the adapter route divider items here by view
 * type 4.
 */
class DividerViewHolder(
    view: View
) : BaseViewHolder<DividerIdentificationMethodListItem>(view) {

    fun bind(item: DividerIdentificationMethodListItem) {
        // A divider has no content to bind
    }
}
