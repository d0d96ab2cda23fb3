@file:JvmName("HistoryMessagesResponseDeserializerKt")

package ru.quasano.money.chatthreads.jsonadapter

// Content types that are kept when reading the message history
private val availableContentTypesLazy = lazy {
    // Only plain "MESSAGE" entries survive history parsing; adding a type here makes the history
    // deserializer keep it.
    listOf("MESSAGE")
}

private fun readAvailableContentTypes(): List<String> = availableContentTypesLazy.value

internal fun getAvailableContentTypes(): List<String> = readAvailableContentTypes()
