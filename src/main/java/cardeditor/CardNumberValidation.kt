/*
 * Matches a run of four to nineteen ASCII digits; whether the whole input must match depends on
 * the call the caller uses.
 */
package cardeditor

internal val cardNumberRegex = Regex("[0-9]{4,19}")
