/*
 * Sleeps the current thread and swallows InterruptedException, so the interrupt status is not
 * restored afterwards.
 */
package app.datetime.format

object SleepUtils {

    @JvmStatic
    fun sleep(time: Long) {
        try {
            Thread.sleep(time)
        } catch (e: InterruptedException) {
            /* ignore */
        }
    }
}
