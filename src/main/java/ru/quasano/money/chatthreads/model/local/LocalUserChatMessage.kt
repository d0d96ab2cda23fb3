package ru.quasano.money.chatthreads.model.local

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.quasano.money.chatthreads.model.Attachment

/**
 * Сообщение клиента, отправляемое в чат. Это сообщение является локальным,
 * т.е. отображаемое в чате до тех пор, пока оно не придет обратно с сервера.
 */
sealed class LocalUserChatMessage : Parcelable {

    /**
     * Identifies the local message so it can be matched with the copy the server sends back and
     * then replaced.
     */
    abstract val correlationId: String

    abstract val text: String

    @Parcelize
    data class Text(
        override val correlationId: String,
        override val text: String
    ): LocalUserChatMessage()

    /**
     * Сообщение с изображением, приходит локально.
     *
     * @property imagePath путь до файла изображения
     */
    @Parcelize
    class Image(
        override val correlationId: String,
        override val text: String = "",
        val imagePath: String,
        private val attachment: Attachment? = null
    ) : LocalUserChatMessage() {

        /**
         * Image is a plain class, not a data class, so equality, hashing and toString are written
         * by hand; any new constructor property must be added to all three, including the private
         * attachment.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Image) return false

            if (correlationId != other.correlationId) return false
            if (text != other.text) return false
            if (imagePath != other.imagePath) return false
            if (attachment != other.attachment) return false

            return true
        }

        override fun hashCode(): Int {
            var result = correlationId.hashCode()
            result = 31 * result + text.hashCode()
            result = 31 * result + imagePath.hashCode()
            // A null attachment contributes zero, keeping hashCode consistent with equals for
            // images without an attachment.
            result = 31 * result + (attachment?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "Image(correlationId=$correlationId, text=$text, imagePath=$imagePath, attachment=$attachment)"
    }
}
