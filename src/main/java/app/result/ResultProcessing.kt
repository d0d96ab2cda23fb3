/*
 * Sealed base for processing results, e.g. ErrorResultProcessing and ResultProcessingEmpty.
 */
package app.result

sealed class ResultProcessing
