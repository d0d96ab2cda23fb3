package ru.quasano.money.identification.welradex_methods_dialog.domain

/**
 * How a method's icon is drawn in the dialog. The order matches WelradexItemModelIconType: the
 * adapter uses the ordinal as the view type and reads it back through that enum.
 */
enum class WelradexMethodsBottomSheetDialogContentItemIconType {
    ICON_VECTOR,
    ICON_IMAGE
}
