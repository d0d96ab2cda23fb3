package com.vk.api.sdk

import android.net.Uri

/**
 * A POST to a full address rather than to an API method: an upload server or an id page. It sends
 * [args] as a form, or as a multipart body when it carries [files] or asks for one.
 */
class VKHttpPostCall private constructor(b: a_2) {

    val url: String = b.url
    val args: Map<String, String> = b.args.toMap()
    val files: Map<String, FilePart> = b.files.toMap()
    val timeoutMs: Long = b.timeoutMs
    val retryCount: Int = b.retryCount
    val isMultipart: Boolean = b.multipart || b.files.isNotEmpty()

    /**
     * A file part of a multipart body: the file's address and the name it is sent under.
     */
    class FilePart(val uri: Uri, val fileName: String)

    /**
     * Builds a [VKHttpPostCall].
     */
    class a_2 {
        internal var url: String = ""
        internal val args = LinkedHashMap<String, String>()
        internal val files = LinkedHashMap<String, FilePart>()
        internal var timeoutMs: Long = 0L
        internal var retryCount: Int = 0
        internal var multipart: Boolean = false

        /**
         * Adds the file at [uri] as the part [key], sent as [fileName].
         */
        fun a(key: String, uri: Uri, fileName: String): a_2 = apply {
            files[key] = FilePart(uri, fileName)
        }

        /**
         * Adds the form value [value] under [key].
         */
        fun b(key: String, value: String): a_2 = apply {
            args[key] = value
        }

        /**
         * The call.
         */
        fun c(): VKHttpPostCall = VKHttpPostCall(this)

        /**
         * Whether the body is multipart; a call with files always is.
         */
        fun j(multipart: Boolean): a_2 = apply {
            this.multipart = multipart
        }

        /**
         * How often a failed transfer is tried again.
         */
        fun k(retryCount: Int): a_2 = apply {
            this.retryCount = retryCount
        }

        /**
         * The call's timeout in milliseconds; 0 keeps the client's own.
         */
        fun l(timeoutMs: Long): a_2 = apply {
            this.timeoutMs = timeoutMs
        }

        /**
         * The address the call goes to.
         */
        fun m(url: String): a_2 = apply {
            this.url = url
        }
    }
}
