package ru.quasano.money.identification.welradex_methods_dialog.domain

/**
 * The two welradex methods an item can stand for.
 */
enum class WelradexItemModelMethodType {
    TYPE_ESIA,
    TYPE_FNS
}
