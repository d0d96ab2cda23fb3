/*
 * Stands in for the content service (`yooshopping/v1/content`): the stories published to the app's channels (the
 * profile's, the shopping tab's), their previews, a story's pages, and what the user did with a story (viewed it,
 * found it useful or not); also the questionnaires published there, their questions and the answers the user chose.
 */
package backend

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The stories of [backend]'s user. Every call needs the wallet's access token (an unknown one gets 401); an unknown
 * story gets 404.
 */
class ContentCalls(private val backend: WalletBackend) : Calls {

    /**
     * A one-page story published to [channel], its [title] over its [text] on a [color] background; with [questions]
     * (each question's text to the answers to pick one from), a questionnaire under that title and text.
     */
    private class Story(
        val id: String, val channel: String, val title: String, val text: String, val color: String,
        val questions: Map<String, List<String>> = emptyMap()
    )

    private val stories = CopyOnWriteArrayList<Story>()

    /** The user's actions on each story (`View`, `Like`, `Dislike`), in their order. */
    val actions = ConcurrentHashMap<String, MutableList<String>>()

    /** The answers the user chose in each questionnaire, by question text. */
    val answers = ConcurrentHashMap<String, MutableMap<String, List<String>>>()

    override fun register() {
        backend.on("GET", "$API/preview") { call ->
            authorized(call) {
                val channel = call.params["channel"]
                if (channel.isNullOrBlank()) {
                    Answer.json(mapOf("error" to mapOf("parameterNames" to listOf("channel"))), 400)
                } else {
                    Answer.json(mapOf("items" to stories.filter { it.channel == channel }.map(::preview)))
                }
            }
        }
        backend.on("GET", "$API/{id}") { call -> authorized(call) { story(call) { content(it) } } }
        backend.on("POST", "$API/{id}/user-action") { call ->
            authorized(call) {
                story(call) { story ->
                    val type = call.json.get("type").asString
                    if (type == "ProgressQuestionnaire") answer(story, call) else {
                        actions.getOrPut(story.id) { CopyOnWriteArrayList() } += type
                        Answer.json(emptyMap<String, Any>())
                    }
                }
            }
        }
    }

    /** Publishes a story to [channel] with [title] and [text]; returns its id. */
    fun publish(channel: String, title: String, text: String, color: String = "#FF8800"): String =
        UUID.randomUUID().toString().also { stories += Story(it, channel, title, text, color) }

    /** Publishes a questionnaire to [channel] with [title], [text] and [questions] (a text to its answers). */
    fun publishQuestionnaire(channel: String, title: String, text: String, questions: Map<String, List<String>>): String =
        UUID.randomUUID().toString().also { stories += Story(it, channel, title, text, "#FFFFFF", questions) }

    /** Keeps the answers chosen to a question of [story]; an unknown question or answer gets 400. */
    private fun answer(story: Story, call: Call): Answer {
        val question = story.questions.entries.withIndex().firstOrNull { "q${it.index}" == call.json.get("questionId").asString }
        val chosen = call.json.getAsJsonArray("answers").map { id ->
            question?.value?.value?.withIndex()?.firstOrNull { "q${question.index}a${it.index}" == id.asString }?.value
        }
        if (question == null || null in chosen) return Answer.json(mapOf("error" to mapOf("type" to "IllegalParameters")), 400)
        answers.getOrPut(story.id) { ConcurrentHashMap() }[question.value.key] = chosen.filterNotNull()
        return Answer.json(emptyMap<String, Any>())
    }

    private fun authorized(call: Call, answer: () -> Answer): Answer =
        if (backend.wallet.holds(call.bearer, Wallet.Token.Kind.ACCESS)) answer() else Answer.error(401, "invalid_token")

    private fun story(call: Call, answer: (Story) -> Answer): Answer =
        stories.firstOrNull { it.id == call.path.split('/')[5] }?.let(answer) ?: Answer.error(404, "not_found")

    private fun userActions(story: Story): Map<String, Boolean> {
        val done = actions[story.id].orEmpty()
        return mapOf("viewed" to ("View" in done), "liked" to ("Like" in done), "disliked" to ("Dislike" in done))
    }

    private fun preview(story: Story) = mapOf(
        "id" to story.id, "type" to if (story.questions.isEmpty()) "Stories" else "Questionnaire", "title" to story.title, "imageUrl" to "", "backgroundColor" to story.color,
        "userActions" to mapOf("viewed" to ("View" in actions[story.id].orEmpty()))
    )

    private fun content(story: Story): Answer = Answer.json(
        mapOf(
            "id" to story.id,
            "userActions" to userActions(story),
            "body" to if (story.questions.isNotEmpty()) questionnaire(story) else mapOf(
                "type" to "Stories", "duration" to STORY_SECONDS,
                "pages" to listOf(
                    mapOf(
                        "layout" to mapOf("template" to "TextTop"),
                        "content" to mapOf(
                            "background" to mapOf("color" to story.color),
                            "header" to mapOf("title" to story.title, "color" to "#FFFFFF", "size" to "H1"),
                            "body" to mapOf("section" to mapOf("text" to story.text, "color" to "#FFFFFF"))
                        )
                    )
                )
            )
        )
    )

    private fun questionnaire(story: Story) = mapOf(
        "type" to "Questionnaire", "title" to story.title, "subtitle" to story.text,
        "questions" to story.questions.entries.mapIndexed { i, (text, answers) ->
            mapOf(
                "id" to "q$i", "type" to "SingleSelect", "text" to text,
                "answers" to answers.mapIndexed { j, title -> mapOf("id" to "q${i}a$j", "title" to title) }
            )
        }
    )

    private companion object {
        const val API = "/api/yooshopping/v1/content"
        const val STORY_SECONDS = 5
    }
}
