/*
 * Wraps an identification method card; each bind hands the item's card model and the shared image
 * loader to the card view to render.
 */
package identification.methods

import identification.methods2.MethodIdentificationMethodListItem
import ru.quasano.money.identification.view.IdentificationMethodCardView
import ru.quasano.money.images.loader.ImageLoader

class IdentificationMethodViewHolder(
    private val cardView: IdentificationMethodCardView
) : BaseViewHolder<MethodIdentificationMethodListItem>(cardView) {

    fun bind(item: MethodIdentificationMethodListItem, imageLoader: ImageLoader) {
        cardView.bind(item.data, imageLoader)
    }
}
