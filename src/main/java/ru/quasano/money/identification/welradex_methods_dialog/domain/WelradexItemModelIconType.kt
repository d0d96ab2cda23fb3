/*
 * A two-value enum saying whether a welradex item's icon is a vector or an image.
 */
package ru.quasano.money.identification.welradex_methods_dialog.domain

enum class WelradexItemModelIconType {
    TYPE_VECTOR,
    TYPE_IMAGE
}
