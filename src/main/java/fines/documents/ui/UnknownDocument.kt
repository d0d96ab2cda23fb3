package fines.documents.ui

/**
 * Single shared row value that DocumentsAdapter shows with the unknown-document layout and text.
 */
internal object UnknownDocument : DocumentWrapper()
