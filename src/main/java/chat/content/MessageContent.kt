package chat.content

import com.google.gson.annotations.SerializedName
import ru.quasano.money.chatthreads.model.content.ContentType

/**
 * A text message of the chat.
 */
internal class MessageContent() : Content(ContentType.MESSAGE) {
    @SerializedName("text")
    lateinit var text: String
        private set

    /**
     * A text the client sends.
     */
    constructor(text: String) : this() {
        this.text = text
    }
}
