package fines.documents.ui

/**
 * Sealed base for the row kinds DocumentsAdapter shows, which keeps its when-expressions
 * exhaustive.
 */
sealed class DocumentWrapper
