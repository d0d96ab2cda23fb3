package com.vk.common.api.generated

/**
 * A prepared call of one API method, built by the generated API builders: the method's name, the
 * parameters to send and the way to read the method's result out of the response text.
 */
interface ApiCall<T> {

    val methodName: String

    /**
     * Parameter names and their values as sent; a parameter left out of the call is absent here.
     */
    val params: Map<String, String>

    fun parseResponse(response: String): T
}
