/*
 * Request for the wallet/v1/profile/package-options alias given by ModelAlias; it serializes only
 * the package type, under the "package" key.
 */
package app.packages

import api.result.ModelAlias
import com.google.gson.annotations.SerializedName
import ru.quasano.money.yoopackages.model.PackageType

@ModelAlias("wallet/v1/profile/package-options")
class PackageOptionsRequest(@SerializedName("package") private val packageType: PackageType)
