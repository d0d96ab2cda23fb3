package analytics4

/**
 * The single entry point shared by the facade and each tracker: the same type as
 * [AnalyticsListener], so a sender injected as a listener can be passed wherever a sender is taken.
 */
typealias AnalyticsSender = AnalyticsListener
