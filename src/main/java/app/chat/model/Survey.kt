/*
 * Holds a survey as read by Gson. sendingId, questions and hideAfter are readable, while id,
 * created, status and sendStatus are private and used only for equality, hashing and text output.
 * All seven fields are lateinit, so any key missing from the JSON makes equals, hashCode and
 * toString throw. The class is internal to its module.
 */
package app.chat.model

import com.google.gson.annotations.SerializedName
import ru.quasano.money.chatthreads.model.Question

internal class Survey {
    @SerializedName("id")
    private lateinit var id: String
    @SerializedName("sendingId")
    lateinit var sendingId: String
        private set
    /**
     * Compared with List equals, so two surveys match only if their questions are equal and in the
     * same order.
     */
    @SerializedName("questions")
    lateinit var questions: List<Question>
        private set
    @SerializedName("created")
    private lateinit var created: String
    @SerializedName("status")
    private lateinit var status: String
    @SerializedName("sendStatus")
    private lateinit var sendStatus: String
    /**
     * Kept as a raw string; nothing here parses it into a time or a number.
     */
    @SerializedName("hideAfter")
    lateinit var hideAfter: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Survey) return false
        if (id != other.id) return false
        if (sendingId != other.sendingId) return false
        if (questions != other.questions) return false
        if (created != other.created) return false
        if (status != other.status) return false
        if (sendStatus != other.sendStatus) return false
        if (hideAfter != other.hideAfter) return false
        return true
    }

    /**
     * Uses the same 31 * result + hash fold as the other models, with no null cases, since every
     * field is non-null once set.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + sendingId.hashCode()
        result = 31 * result + questions.hashCode()
        result = 31 * result + created.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + sendStatus.hashCode()
        result = 31 * result + hideAfter.hashCode()
        return result
    }

    override fun toString(): String {
        return "Survey(id=$id, sendingId=$sendingId, questions=$questions, created=$created, " +
                "status=$status, sendStatus=$sendStatus, hideAfter=$hideAfter)"
    }
}
