package ru.quasano.money.chatthreads

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ru.quasano.money.ProgramRun
import ru.quasano.money.chatthreads.service.ChatService

/**
 * Writing to support from the wallet home's Support row: the chat connects to the chat's servers, the message typed
 * and sent shows in the thread, and support's answer to it comes back under it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun aMessageSentIsAnswered() {
        run.start()
        run.signIn()
        run.bindable(ChatService::class.java)
        run.tap("support_title")
        run.followTo(ChatActivity::class.java)
        assertTrue(run.waitFor { "Chat" in run.texts() })

        val question = "How do I raise my limits?"
        run.type(question)
        run.tap("action_view")

        assertTrue(run.waitFor { run.texts().any { it.startsWith("Support:") && question in it } })
        val texts = run.texts()
        val answer = texts.first { it.startsWith("Support:") }
        assertTrue(texts.indexOf(question) in 0 until texts.indexOf(answer))
        assertEquals(listOf(question, answer), run.backend.chat.thread.map { it.text })
    }
}
