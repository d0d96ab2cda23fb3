/*
 * Lists the picker's user events: loading images, selecting an item and confirming.
 */
package ru.quasano.money.images.picker

import imagepicker2.ImageListItem

sealed class ImagePickerEvent {
    object LoadImages: ImagePickerEvent()
    data class SelectItem(val item: ImageListItem): ImagePickerEvent()
    object Confirm: ImagePickerEvent()
}
