package app.datetime.format

import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent

object DescendantRectCalculator {

    private val matrixCache = ThreadLocal<Matrix>()
    private val rectCache = ThreadLocal<RectF>()

    /**
     * Walks up from the view to the target first, so outer transforms are applied before inner
     * ones; each ancestor's scroll offset is subtracted after its own transform.
     */
    private fun accumulateMatrix(target: ViewParent, view: View, m: Matrix) {
        val parent = view.parent
        // Stops at the target, so the target's own position and scroll are left out and the result
        // lands in its coordinates.
        if (parent is View && parent !== target) {
            accumulateMatrix(target, parent, m)
            m.preTranslate(-parent.scrollX.toFloat(), -parent.scrollY.toFloat())
        }
        m.preTranslate(view.left.toFloat(), view.top.toFloat())
        // Skips the concat when the view has no rotation, scale or translation, since an identity
        // matrix changes nothing.
        if (!view.matrix.isIdentity) {
            m.preConcat(view.matrix)
        }
    }

    private fun mapRectToParent(parent: ViewGroup, descendant: View, rect: Rect) {
        // One matrix and rect per thread are reused to avoid allocating on every call; the matrix
        // is reset because it still holds the last result.
        var m: Matrix? = matrixCache.get()
        if (m == null) {
            m = Matrix()
            matrixCache.set(m)
        } else {
            m.reset()
        }
        accumulateMatrix(parent, descendant, m)
        var rectF = rectCache.get()
        if (rectF == null) {
            rectF = RectF()
            rectCache.set(rectF)
        }
        rectF.set(rect)
        m.mapRect(rectF)
        // Adds 0.5 before truncating to round to the nearest pixel, e.g. 10.6 becomes 11 and 10.4
        // becomes 10.
        rect.set(
            (rectF.left + 0.5f).toInt(),
            (rectF.top + 0.5f).toInt(),
            (rectF.right + 0.5f).toInt(),
            (rectF.bottom + 0.5f).toInt()
        )
    }

    /**
     * Apply transformation matrix to descendant Rect in the coordinate of a parent view.
     *
     *
     * Applies the positions, scroll offsets and view matrices between [descendant] and [parent] to a rectangle
     * inside the descendant view. Note this doesn't handle any clip from the parent.
     *
     * @param parent parent view in which the rect will be mapped (may not be direct ancestor)
     * @param descendant descendant view whose hit area is used
     * @param out rectangle in which output is placed, in the coordinates of the parent view
     */
    fun getDescendantRect(parent: ViewGroup, descendant: View, out: Rect) {
        // Starts from the descendant's full bounds in its own coordinates.
        out.set(0, 0, descendant.width, descendant.height)
        mapRectToParent(parent, descendant, out)
    }
}
