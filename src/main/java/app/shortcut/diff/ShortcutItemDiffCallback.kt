/*
 * Tells DiffUtil how to match and compare BrabeNorListItem entries. A card model is matched to
 * another card by cardId, and any other pair of items is matched by viewType.
 */
package app.shortcut.diff

import androidx.recyclerview.widget.DiffUtil
import app.brabenor.model.BrabeNorCardModel
import app.brabenor.model.BrabeNorListItem
import app.brabenor.model.BrabeNorTitleModel

class ShortcutItemDiffCallback : DiffUtil.ItemCallback<BrabeNorListItem>() {

    override fun areItemsTheSame(
        oldItem: BrabeNorListItem,
        newItem: BrabeNorListItem
    ): Boolean {
        // Cards are identified by cardId; other items are identified by their view type.
        return if (oldItem is BrabeNorCardModel && newItem is BrabeNorCardModel) {
            oldItem.cardId == newItem.cardId
        } else {
            oldItem.viewType == newItem.viewType
        }
    }

    override fun areContentsTheSame(
        oldItem: BrabeNorListItem,
        newItem: BrabeNorListItem
    ): Boolean {
        // Content checks reuse the identity keys. Two cards with the same cardId count as
        // unchanged even if their other fields differ, and two title models with the same viewType
        // count as unchanged. Any other pair is always reported as changed, so it is rebound on
        // every update.
        val bothArePayment = oldItem is BrabeNorCardModel && newItem is BrabeNorCardModel
        val bothAreCategory = oldItem is BrabeNorTitleModel && newItem is BrabeNorTitleModel

        return when {
            bothArePayment -> (oldItem as BrabeNorCardModel).cardId == (newItem as BrabeNorCardModel).cardId
            bothAreCategory -> (oldItem as BrabeNorTitleModel).viewType == (newItem as BrabeNorTitleModel).viewType
            else -> false
        }
    }
}
