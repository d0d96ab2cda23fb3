package app.p2p.transfer

/**
 * String values of Boolean flags
 */
val HFP_TRUE = java.lang.Boolean.toString(true)
/**
 * Produces exactly "true" and "false", the text form sent in request parameters.
 */
val HFP_FALSE = java.lang.Boolean.toString(false)
