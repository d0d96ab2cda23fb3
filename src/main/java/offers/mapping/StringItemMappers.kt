package offers.mapping

import app.photo.PreviewModel
import app.photopreview.ui.PhotoPreviewViewDataModel

/**
 * Each URL becomes one PreviewModel, keeping the list order.
 */
fun List<String>.toItems() = map(::PreviewModel)

/**
 * Only the item at selectedIndex is marked selected. An index outside the list leaves none
 * selected.
 */
fun List<String>.toSelectableItems(selectedIndex: Int = 0) = mapIndexed { index, url ->
    PhotoPreviewViewDataModel(url, isSelected = (index == selectedIndex))
}
