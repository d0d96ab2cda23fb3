/*
 * Defines the named states in which a chat view can be reported.
 */
package ru.quasano.money.chatthreads.service

enum class ChatMessageServiceViewStatus {

    ATTACHED,

    DETACHED,

    VIEW_IS_DEAD,

    UNKNOWN
}
