/*
 * Root of the closed set of row types that DetailsResultAdapter switches on exhaustively.
 */
package app.operation.model

sealed class DetailsItem
