package host

import android.app.Activity
import android.content.Context
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter

/**
 * Stand-in for the Play Store's review service, on the host (Robolectric), for the start driver and
 * the tests: ReviewManagerFactory.create hands out the review library's own FakeReviewManager, and
 * each review flow launched through it is kept in [launched].
 */
@Implements(ReviewManagerFactory::class)
class HostReviewManager {
    companion object {
        /** The activities that launched a review flow, oldest first. */
        val launched = mutableListOf<Activity>()

        @JvmStatic
        @Implementation
        fun create(context: Context): ReviewManager = object : FakeReviewManager(context) {
            // Only a flow whose task succeeded is recorded; StartDriver compares the list's size
            // before and after each step.
            override fun launchReviewFlow(activity: Activity, info: ReviewInfo) =
                super.launchReviewFlow(activity, info).also { if (it.isSuccessful) launched += activity }
        }

        /**
         * Robolectric calls this between tests, so launched does not carry from one test into the
         * next.
         */
        @JvmStatic
        @Resetter
        fun reset() = launched.clear()
    }
}
