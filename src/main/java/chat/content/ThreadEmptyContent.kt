/*
 * Marks a thread content variant that adds nothing to Content.
 */
package chat.content

internal class ThreadEmptyContent protected constructor() : Content()
