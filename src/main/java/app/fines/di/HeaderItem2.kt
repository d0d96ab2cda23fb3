package app.fines.di

/**
 * Header row of the documents list.
 */
internal object HeaderItem : DocumentWrapper()
