package chat.content

/**
 * A content that carries text for the chat; isDisplay tells whether that text is to be shown.
 */
interface DisplayableContent {

    val isDisplay: Boolean

    fun getText(): String
}
