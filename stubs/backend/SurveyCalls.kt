/*
 * Stands in for the feedback service of the money API (`feedback/v2/poll/get-available-poll`,
 * `feedback/v1/poll/submit-result`, `feedback/v1/poll/track-displayed`): the polls open to the user (an NPS and a CSI
 * survey), each offered until the user answers it, and the answers the user gave; and the app's ratings
 * (`feedback/v1/rate`).
 */
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.concurrent.CopyOnWriteArrayList

/** The user's polls on [backend]: a poll answered is no longer offered; its answer is kept in [answers]. */
class SurveyCalls(private val backend: WalletBackend) : Calls {

    /** An answer to the poll [pollDisplayId] of type [pollType] (`B2cNps`, `Csi`), given at [location]. */
    data class PollAnswer(val pollDisplayId: String, val pollType: String, val location: String, val score: Int?, val comment: String?)

    /** A rating of the app from 1 to 5 stars, given at [location] with an optional [review] and [tags]. */
    data class Rating(val rating: Int, val location: String, val review: String?, val tags: List<String>?)

    /** The open polls, display id to type, in the order they are offered; a poll removed here is no longer offered. */
    val open = linkedMapOf("nps-1" to "B2cNps", "csi-1" to "Csi")

    /** The answers the user sent, in order. */
    val answers: MutableList<PollAnswer> = CopyOnWriteArrayList()

    /** The ratings the user gave the app, in order. */
    val ratings: MutableList<Rating> = CopyOnWriteArrayList()

    override fun register() {
        backend.on("POST", "/api/feedback/v2/poll/get-available-poll") { call -> available(call) }
        backend.on("POST", "/api/feedback/v1/poll/submit-result") { call -> submit(call) }
        backend.on("POST", "/api/feedback/v1/poll/track-displayed") { call -> displayed(call) }
        backend.on("POST", "/api/feedback/v1/rate") { call -> rate(call) }
    }

    /** The first open poll of one of the requested types, or no poll. */
    private fun available(call: Call): Answer {
        val types = request(call)?.getAsJsonArray("pollTypes")?.map { it.asString }
            ?: return Answer.error(400, "IllegalParameters", "pollTypes")
        val poll = synchronized(open) { open.entries.firstOrNull { it.value in types } }
        return Answer.json(poll?.let { mapOf("poll" to mapOf("pollDisplayId" to it.key, "pollType" to it.value)) } ?: emptyMap<String, Any>())
    }

    /** Keeps the answer to an open poll and closes it. */
    private fun submit(call: Call): Answer {
        val request = request(call) ?: return Answer.error(400, "IllegalParameters")
        val answer = request.getAsJsonObject("answer") ?: return Answer.error(400, "IllegalParameters", "answer")
        val id = request.get("pollDisplayId")?.asString
        val type = answer.get("pollType")?.asString
        if (id == null || synchronized(open) { open[id] } != type || type == null) {
            return Answer.error(404, "PollNotFound", id)
        }
        val location = request.get("location")?.asString ?: return Answer.error(400, "IllegalParameters", "location")
        answers += PollAnswer(id, type, location,
            answer.get("score")?.takeIf { !it.isJsonNull }?.asInt, answer.get("comment")?.takeIf { !it.isJsonNull }?.asString)
        synchronized(open) { open.remove(id) }
        return Answer.json(emptyMap<String, Any>())
    }

    /** Takes the note that an open poll was shown; it stays open until it is answered. */
    private fun displayed(call: Call): Answer {
        val id = request(call)?.get("pollDisplayId")?.asString ?: return Answer.error(400, "IllegalParameters", "pollDisplayId")
        return if (synchronized(open) { id in open }) Answer.json(emptyMap<String, Any>()) else Answer.error(404, "PollNotFound", id)
    }

    /** Keeps a rating of 1 to 5 stars given at a location. */
    private fun rate(call: Call): Answer {
        val request = request(call) ?: return Answer.error(400, "IllegalParameters")
        val rating = request.get("rating")?.asInt?.takeIf { it in 1..5 } ?: return Answer.error(400, "IllegalParameters", "rating")
        val location = request.get("location")?.asString ?: return Answer.error(400, "IllegalParameters", "location")
        ratings += Rating(rating, location, request.get("review")?.takeIf { !it.isJsonNull }?.asString,
            request.get("tags")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString })
        return Answer.json(emptyMap<String, Any>())
    }

    private fun request(call: Call): JsonObject? =
        runCatching { JsonParser.parseString(call.body).asJsonObject }.getOrNull()
}
