package ru.quasano.money.chatthreads

import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ru.quasano.money.ProgramRun
import ru.quasano.money.chatthreads.service.ChatService
import ru.quasano.money.view.WalletActivity

/**
 * Writing to support from the wallet home's Support row: the chat connects to the chat's servers, text of only spaces
 * can't be sent, the message typed and sent shows in the thread, and support's answer to it comes back under it; the
 * chat left and opened again in the same run shows both from the thread's history as text messages.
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

        // Only spaces and line breaks are no message: Send stays off.
        val send = run.top.findViewById<View>(io.you.money.R.id.action_view)!!
        run.type("  \n ")
        assertFalse(send.isEnabled)

        val question = "How do I raise my limits?"
        run.type(question)
        run.tap("action_view")

        assertTrue(run.waitFor { run.texts().any { it.startsWith("Support:") && question in it } })
        val texts = run.texts()
        val answer = texts.first { it.startsWith("Support:") }
        assertTrue(texts.indexOf(question) in 0 until texts.indexOf(answer))
        assertEquals(listOf(question, answer), run.backend.chat.thread.map { it.text })

        // Left, and opened again in the same run: the chat's service, still connected, gives the new screen the
        // thread's history read from the servers.
        run.back()
        run.followTo(WalletActivity::class.java)
        run.tap("support_title")
        run.followTo(ChatActivity::class.java)
        assertTrue(run.waitFor { answer in run.texts() })
        val history = run.texts()
        assertTrue(history.indexOf(question) in 0 until history.indexOf(answer))
    }
}
