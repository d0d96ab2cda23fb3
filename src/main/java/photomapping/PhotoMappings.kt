package photomapping

import app.photo.PreviewModel
import app.photopreview.ui.PhotoPreviewViewDataModel

/**
 * The viewer's pages, one per photo address, in order.
 */
fun List<String>.toItems(): List<PreviewModel> = map { PreviewModel(it) }

/**
 * The preview strip, in order, with the photo at [selectedPosition] marked as selected.
 */
fun List<String>.toSelectableItems(selectedPosition: Int): List<PhotoPreviewViewDataModel> =
    mapIndexed { index, url -> PhotoPreviewViewDataModel(url, index == selectedPosition) }
