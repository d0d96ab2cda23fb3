package ru.quasano.money.chatthreads.service

import chat.content.Content
import app.chat.model.Message2

/**
 * Maps a message to its content, for use in collection transforms.
 */
internal object ExtractContent : (Message2) -> Content? {
    override fun invoke(it: Message2): Content? = it.content
}
