/*
 * Maps a message to its content, which may be null.
 */
package ru.quasano.money.chatthreads.service

import chat.content.Content
import app.chat.model.Message

internal object ExtractContent : (Message) -> Content? {
    override fun invoke(it: Message): Content? = it.content
}
