package com.vk.superapp.api.analytics

/**
 * The analytics values some requests carry: the registration flow the user is in and the tracking
 * id of a silent auth. Both are set process-wide by the auth screens; an instance takes the current
 * values when it is created.
 */
class AnalyticsParams {

    private val flowType: RegistrationStatFlowType? = currentFlowType
    private val trackingId: String? = currentTrackingId

    /**
     * The set values as request parameters; a value that is not set is left out.
     */
    fun toPairs(): List<Pair<String, String>> {
        val pairs = ArrayList<Pair<String, String>>(2)
        flowType?.let { pairs.add(PARAM_FLOW_TYPE to it.value) }
        trackingId?.let { pairs.add(PARAM_TRACKING_ID to it) }
        return pairs
    }

    companion object {
        private const val PARAM_FLOW_TYPE = "flow_type"
        private const val PARAM_TRACKING_ID = "tracking_id"

        @Volatile
        private var currentFlowType: RegistrationStatFlowType? = null

        @Volatile
        private var currentTrackingId: String? = null

        @JvmStatic
        fun setFlowType(flowType: RegistrationStatFlowType?) {
            currentFlowType = flowType
        }

        @JvmStatic
        fun setTrackingId(trackingId: String?) {
            currentTrackingId = trackingId
        }
    }
}
