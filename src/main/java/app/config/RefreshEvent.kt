package app.config

/**
 * Posted on the default event bus after a fines screen has finished its activity; the fines host
 * presenter finishes its screen chain when it receives it.
 */
class RefreshEvent
