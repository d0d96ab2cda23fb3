package app.photopreview.ui

/**
 * Holds one preview's image URL and whether its border is drawn as selected.
 */
data class PhotoPreviewViewDataModel(
    val imageUrl: String,
    val isSelected: Boolean
)
