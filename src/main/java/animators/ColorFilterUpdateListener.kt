package animators

import android.animation.ValueAnimator
import android.widget.ImageView

/** Tints the image with each colour the animator produces. */
class ColorFilterUpdateListener(private val image: ImageView?) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Int colours or the cast throws; a null image makes this do
        // nothing.
        image?.setColorFilter(animation.animatedValue as Int)
    }
}
