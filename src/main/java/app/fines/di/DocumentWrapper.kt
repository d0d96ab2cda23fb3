/*
 * Sealed base of the rows DocumentsAdapter lists: Document, EmptyItem and HeaderItem.
 */
package app.fines.di

sealed class DocumentWrapper
