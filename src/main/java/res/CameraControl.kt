/*
 * Declares camera lifecycle controls and a way to attach a GraphicOverlay; start returns a
 * Boolean.
 */
package res

import ru.quasano.money.camera.vision.common.GraphicOverlay

interface CameraControl {
    fun start(): Boolean
    fun stop()
    fun restart()
    fun setOverlay(processorOverlay: GraphicOverlay)
    fun close()
    fun refocus()
    fun release()
}
