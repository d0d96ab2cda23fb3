package ru.quasano.money.identification.welradex_methods_dialog.domain

/**
 * Identification method a dialog item opens: the public services portal or the tax service.
 */
enum class WelradexMethodsBottomSheetDialogContentItemMethodType {
    METHOD_ESIA,
    METHOD_FNS
}
