package chat.content

import app.chat.model.Survey
import com.google.gson.annotations.SerializedName
import ru.quasano.money.chatthreads.model.content.ContentType

/**
 * The survey offered when a thread ends; its questions and hide time are read from "survey".
 */
class SurveyContent internal constructor() : Content(ContentType.SURVEY) {
    @SerializedName("survey")
    internal lateinit var survey: Survey
        private set
}
