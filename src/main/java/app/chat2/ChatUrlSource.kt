package app.chat2

/**
 * Where the chat's attachments are read from.
 */
interface ChatUrlSource {

    /**
     * Root of the files method; a relative attachment name is appended to it after a slash.
     */
    val filesUrl: String
}
