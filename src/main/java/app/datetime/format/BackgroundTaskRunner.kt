/*
 * Gives the same TaskExecutor behaviour as AsyncTaskRunner by forwarding every call through Kotlin
 * interface delegation.
 */
package app.datetime.format

object BackgroundTaskRunner : TaskExecutor by AsyncTaskRunner
