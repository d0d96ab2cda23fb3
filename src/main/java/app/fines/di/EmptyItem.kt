package app.fines.di

/**
 * Row shown in place of documents when there are none.
 */
internal object EmptyItem : DocumentWrapper()
