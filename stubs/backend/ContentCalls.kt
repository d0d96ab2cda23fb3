/*
 * Stands in for the content service (`yooshopping/v1/content`): the stories published to the app's channels (the
 * profile's, the shopping tab's), their previews, a story's pages, and what the user did with a story (viewed it,
 * found it useful or not).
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

    /** A one-page story published to [channel], its [title] over its [text] on a [color] background. */
    private class Story(val id: String, val channel: String, val title: String, val text: String, val color: String)

    private val stories = CopyOnWriteArrayList<Story>()

    /** The user's actions on each story (`View`, `Like`, `Dislike`), in their order. */
    val actions = ConcurrentHashMap<String, MutableList<String>>()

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
                    actions.getOrPut(story.id) { CopyOnWriteArrayList() } += call.json.get("type").asString
                    Answer.json(emptyMap<String, Any>())
                }
            }
        }
    }

    /** Publishes a story to [channel] with [title] and [text]; returns its id. */
    fun publish(channel: String, title: String, text: String, color: String = "#FF8800"): String =
        UUID.randomUUID().toString().also { stories += Story(it, channel, title, text, color) }

    private fun authorized(call: Call, answer: () -> Answer): Answer =
        if (backend.wallet.holds(call.bearer, Wallet.Token.Kind.ACCESS)) answer() else Answer.error(401, "invalid_token")

    private fun story(call: Call, answer: (Story) -> Answer): Answer =
        stories.firstOrNull { it.id == call.path.split('/')[5] }?.let(answer) ?: Answer.error(404, "not_found")

    private fun userActions(story: Story): Map<String, Boolean> {
        val done = actions[story.id].orEmpty()
        return mapOf("viewed" to ("View" in done), "liked" to ("Like" in done), "disliked" to ("Dislike" in done))
    }

    private fun preview(story: Story) = mapOf(
        "id" to story.id, "type" to "Stories", "title" to story.title, "imageUrl" to "", "backgroundColor" to story.color,
        "userActions" to mapOf("viewed" to ("View" in actions[story.id].orEmpty()))
    )

    private fun content(story: Story): Answer = Answer.json(
        mapOf(
            "id" to story.id,
            "userActions" to userActions(story),
            "body" to mapOf(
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

    private companion object {
        const val API = "/api/yooshopping/v1/content"
        const val STORY_SECONDS = 5
    }
}
