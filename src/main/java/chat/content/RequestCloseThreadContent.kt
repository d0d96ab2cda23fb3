package chat.content

import com.google.gson.annotations.SerializedName
import ru.quasano.money.chatthreads.model.content.ContentType

/**
 * The operator asks to close the thread; the request is hidden hideAfter seconds after it came.
 */
internal class RequestCloseThreadContent : Content(ContentType.REQUEST_CLOSE_THREAD), HideAfterContent {
    @SerializedName("hideAfter")
    override var hideAfter: Long = 0
        private set
}
