/*
 * Kinds of picker cells; the adapter uses each constant's ordinal as its view type.
 */
package ru.quasano.money.images.picker.domain

internal enum class ImagePickerItemType {
    IMAGE, GALLERY, CAMERA
}
