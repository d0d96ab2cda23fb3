/*
 * Contract for a handler that receives parameters as string key and value pairs.
 */
package datepicker

interface ParamsHandler {

    fun handleParams(params: Map<String, String>)
}
