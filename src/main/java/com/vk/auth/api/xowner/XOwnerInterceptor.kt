package com.vk.auth.api.xowner

import n6.u_2
import n6.x_2
import n6.z_2

class XOwnerInterceptor(
    private val allowedMethods: Set<String>,
) : u_2 {

    override fun intercept(chain: u_2.a_2): z_2 {
        val request: x_2 = chain.j()
        // The API method is the second path segment, or all segments joined when there is none
        val methodName = request.k().n().getOrElse(1) {
            request.k().n().joinToString("_")
        }

        // A "*" entry adds the header to every request regardless of method name.
        val newRequest = if (allowedMethods.contains(methodName) || allowedMethods.contains("*")) {
            // Only matching requests are rebuilt with the extra header; all others pass through
            // unchanged.
            request.i()
                .a("X-Owner", "shift")
                .b()
        } else {
            request
        }

        return chain.a(newRequest)
    }

}
