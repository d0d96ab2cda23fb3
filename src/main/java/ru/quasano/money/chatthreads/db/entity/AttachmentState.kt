/*
 * Attachment states are mapped to and from their ordinal position, and any out-of-range index such
 * as 7 or -1 maps to UNKNOWN.
 */
package ru.quasano.money.chatthreads.db.entity

enum class AttachmentState {
    SUCCESS, FAILED, CANCELED, PROGRESS, UNKNOWN;
    companion object {
        fun indexOf(status: AttachmentState) = values().indexOf(status)
        fun fromIndex(position: Int): AttachmentState {
            return values().getOrElse(position) { UNKNOWN }
        }
    }
}
