/*
 * Models alert content as a sealed pair of forms: a sheet with a title and a list of actions, and
 * a dialog with a message, a type and up to three buttons. Each class writes its own equals,
 * hashCode and toString, so values compare by content.
 */
package com.vk.superapp.bridges.dto

sealed class VkAlertData(open val title: String?) {

    enum class DialogType { NOWHERE, CONFIRMATION }

    /**
     * A button label with an optional payload. Two actions are equal only when their titles and
     * payloads are equal, and the payload's own equals decides that part.
     */
    class AlertAction(val title: String, val payload: Any? = null) {
        override fun hashCode(): Int {
            var result = title.hashCode()
            // Example: for AlertAction("OK"), "OK".hashCode() is 79 * 31 + 75 = 2524. A null
            // payload adds 0, so the hash is 31 * 2524 = 78244.
            result = 31 * result + (payload?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AlertAction) return false

            if (title != other.title) return false
            if (payload != other.payload) return false

            return true
        }

        override fun toString(): String {
            return "Action(title=$title, payload=$payload)"
        }
    }

    class SheetData protected constructor() : VkAlertData(null) {
        @Suppress("unused")
        companion object SheetCompanion

        /**
         * Overrides the base title, which the constructor passes as null, so a sheet's title
         * starts null and can be assigned later.
         */
        override var title: String? = null
        var actions: List<AlertAction>? = null

        override fun hashCode(): Int {
            // Kotlin's nullable hashCode returns 0 for a null title. A sheet with no title and no
            // actions therefore hashes to 0.
            var result = title.hashCode()
            result = 31 * result + (actions?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SheetData) return false

            if (title != other.title) return false
            if (actions != other.actions) return false

            return true
        }

        override fun toString(): String {
            return "Sheet(title=$title, actions=$actions)"
        }
    }

    /**
     * Passes its non-null title up to the base class. type defaults to NOWHERE, and each button is
     * optional.
     */
    class DialogData(
        override val title: String,
        val message: String,
        val type: DialogType = DialogType.NOWHERE,
        val positive: AlertAction? = null,
        val negative: AlertAction? = null,
        val neutral: AlertAction? = null
    ) : VkAlertData(title) {
        @Suppress("unused")
        companion object DialogCompanion

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + message.hashCode()
            // type is an enum, so its hash depends on the object's identity and can change between
            // runs, while equals stays consistent.
            result = 31 * result + type.hashCode()
            result = 31 * result + (positive?.hashCode() ?: 0)
            result = 31 * result + (negative?.hashCode() ?: 0)
            result = 31 * result + (neutral?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DialogData) return false

            if (title != other.title) return false
            if (message != other.message) return false
            if (type != other.type) return false
            if (positive != other.positive) return false
            if (negative != other.negative) return false
            if (neutral != other.neutral) return false

            return true
        }

        override fun toString(): String {
            return "Dialog(title=$title, message=$message, type=$type, positive=$positive, negative=$negative, neutral=$neutral)"
        }
    }
}
