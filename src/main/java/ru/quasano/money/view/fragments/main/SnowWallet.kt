/*
 * Animates one image as a falling, spinning snow particle inside a bounded area. The constructor
 * picks the size, start position, start angle and spin speed at random, once. The caller then
 * calls update repeatedly, each call moving the particle down and to the right and wrapping it
 * back once it passes a limit. smoothHide fades the image out and passes it to a callback.
 */
package ru.quasano.money.view.fragments.main

import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import java.util.Random

/**
 * Частица снега.
 * @property translationXLimit - граница ширины экрана;
 * @property translationYLimit - граница высоты экрана.
 */
internal class SnowWallet(
    random: Random,
    private val image: ImageView,
    private val translationXLimit: Float,
    private val translationYLimit: Float
) {

    private val fallSpeed = 6
    private val driftSpeed = 1

    private var speedAngle: Float
    private var scaleMultiplicator = 0.7f

    init {
        // Spin lies in [-0.3, 0.3), and update adds twice this value, so the particle turns at
        // most 0.6 degrees per call in either direction.
        speedAngle = (random.nextFloat() * 0.6f - 0.3f)
        // Replaces the 0.7 default with a value in [0.5, 1.0). A larger value slows the particle
        // in update: at 0.5 it falls 6 * 0.65 = 3.9 px per call, and near 1.0 it falls about 1.8
        // px.
        scaleMultiplicator = (random.nextFloat() * 0.5f + 0.5f)
        // Size is up to 3% of the height limit divided by the scale, so slower particles are
        // larger. For example, a limit of 1000, a draw of 0.5 and a scale of 0.5 give 30 px. Width
        // uses its own draw, so the particle is not always square.
        image.layoutParams.height =
            (random.nextFloat() * translationYLimit * 0.03 / scaleMultiplicator).toInt()
        image.layoutParams.width =
            (random.nextFloat() * translationYLimit * 0.03 / scaleMultiplicator).toInt()
        image.translationX = random.nextFloat() * translationXLimit
        image.translationY = random.nextFloat() * translationYLimit
        image.rotation = 360 * random.nextFloat()
    }

    /**
     * Fades the image to fully transparent over 300 ms. The callback receives this particle's
     * image and runs only on end, since the cancel handler is empty.
     */
    fun smoothHide(onAnimationEnd: (view: View) -> Unit = {}) {
        ViewCompat.animate(image).alpha(0f).setDuration(300)
            .setListener(object : ViewPropertyAnimatorListener {

                override fun onAnimationEnd(view: View) {
                    onAnimationEnd.invoke(image)
                }

                override fun onAnimationCancel(view: View) {
                }

                override fun onAnimationStart(view: View) {
                }
            })
    }

    fun update() {
        image.translationY = (image.translationY + fallSpeed * (1 - scaleMultiplicator * 0.7)).toFloat()
        image.translationX = (image.translationX + driftSpeed * (1 - scaleMultiplicator * 0.7)).toFloat()
        // Subtracting the limit keeps the overshoot, so a particle at 1002 with a limit of 1000
        // moves to 2 instead of 0.
        if (image.translationY > translationYLimit) {
            image.translationY -= translationYLimit
        }
        if (image.translationX > translationXLimit) {
            image.translationX -= translationXLimit
        }
        image.rotation += speedAngle * 2
    }
}
