/*
 * Holds a user-facing message with a SUCCESS, INFO or FAIL type and its content as either a
 * resource id or text; the unused one stays 0 or null.
 */
package ru.quasano.sdk.fines.presentation.common

import labels.Labeled

class Message : Labeled {

    enum class Type {
        SUCCESS, INFO, FAIL
    }

    val type: Type

    var text: String? = null
        private set

    var messageResId = 0
        private set

    constructor(type: Type, messageResId: Int) {
        this.type = type
        this.messageResId = messageResId
    }

    constructor(type: Type, message: String) {
        this.type = type
        this.text = message
    }
}
