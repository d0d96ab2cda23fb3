package common

/**
 * Shows a ten-character driver licence or vehicle registration number in the groups of its input
 * mask (`@@ @@ ######`): "12АВ345678" becomes "12 АВ 345678". A number of another length is shown
 * as it is.
 */
fun String.formatDocumentNumber(): String =
    if (length == 10) "${substring(0, 2)} ${substring(2, 4)} ${substring(4)}" else this
