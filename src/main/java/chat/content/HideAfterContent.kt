package chat.content

/**
 * A content that is shown for a limited time: hideAfter is the number of seconds after the
 * message was sent at which it is hidden (see isNotExpired and CloseThreadAfterDelay).
 */
interface HideAfterContent {

    val hideAfter: Long
}
