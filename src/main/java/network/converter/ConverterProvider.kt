package network.converter

interface ConverterProvider {

    /**
     * Callers get an InternalApiClient from here, not a Converter.Factory.
     */
    fun createApiClient(): InternalApiClient
}
