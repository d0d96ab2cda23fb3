/*
 * Declares two fetches that return their typed responses directly: one for packages and one for
 * package options.
 */
package app.api

import app.packages.PackageOptionsRequest
import app.packages.PackageOptionsResponse
import app.packages.PackagesRequest
import app.packages.PackagesResponse

interface ApiRepository {

    fun fetchResponse(request: PackagesRequest): PackagesResponse
    fun fetchCheck(request: PackageOptionsRequest): PackageOptionsResponse
}
