/*
 * Holds one notice's type, text, optional action label and click callback, and passes itself to a
 * NoticeService for display. The constructor is private, so instances come only from the companion
 * factories.
 */
package ru.evtatia.sdk.guiCompose.views.notice

public class Notice private constructor(
    public val type: Type,
    public val text: String,
    public val action: String?,
    public val onClick: (() -> Unit)?,
) {
    /**
     * Simply delegates to the given service; the notice keeps no reference to it.
     */
    public fun show(noticeService: NoticeService) {
        noticeService.show(this)
    }

    public enum class Type {
        SUCCESS, ALERT, NORMAL
    }

    public companion object {
        /**
         * Both factories default action and onClick to null, so a text-only notice needs just its
         * text.
         */
        public fun createAlert(
            text: String,
            action: String? = null,
            onClick: (() -> Unit)? = null,
        ): Notice {
            return Notice(Type.ALERT, text, action, onClick)
        }

        public fun createNormal(
            text: String,
            action: String? = null,
            onClick: (() -> Unit)? = null,
        ): Notice {
            return Notice(Type.NORMAL, text, action, onClick)
        }
    }
}
