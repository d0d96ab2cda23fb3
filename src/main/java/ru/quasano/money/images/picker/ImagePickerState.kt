/*
 * Picker states: a request for the camera or the gallery, the shown item list, and the final
 * chosen URIs.
 */
package ru.quasano.money.images.picker

import android.net.Uri
import imagepicker2.ImageListItem

sealed class ImagePickerState {
    object OpenCamera: ImagePickerState()

    object OpenGallery: ImagePickerState()
    data class Images(val images: List<ImageListItem>): ImagePickerState()
    data class SelectImages(val images: List<Uri>): ImagePickerState()
}
