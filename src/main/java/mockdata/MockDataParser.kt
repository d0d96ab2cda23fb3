package mockdata

/**
 * Source of the mock chat data that debug builds can feed into the chat instead of socket
 * messages.
 */
interface MockDataParser
