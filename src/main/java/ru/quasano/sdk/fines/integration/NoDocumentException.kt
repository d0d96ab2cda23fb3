/*
 * Unchecked exception created with no message or cause.
 */
package ru.quasano.sdk.fines.integration

class NoDocumentException : RuntimeException()
