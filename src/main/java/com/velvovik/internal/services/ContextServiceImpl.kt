/*
 * Gives the SDK the application and a weak reference to the last resumed activity. It keeps that
 * reference current by registering itself for the app's activity callbacks when it is built.
 */
package com.velvovik.internal.services

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/** The app and its last resumed activity, followed through the activity callbacks. */
internal class ContextServiceImpl(private val app: Application, activity: Activity?) :
    ContextService, Application.ActivityLifecycleCallbacks {

    /**
     * The reference is weak, so the held activity can still be garbage collected. It starts from
     * the activity passed in, if any, before any resume is seen.
     */
    @Volatile
    var activityRef: WeakReference<Activity>? = activity?.let { WeakReference(it) }

    init {
        // From here on, each resume updates the activity. An activity resumed before construction
        // is known only if it was passed in.
        app.registerActivityLifecycleCallbacks(this)
    }

    override fun getApplication(): Application = app

    override fun getLastActivity(): Activity? = activityRef?.get()

    /**
     * Each resume replaces the reference, so the most recently resumed activity wins, even after
     * it is paused or stopped.
     */
    override fun onActivityResumed(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The reference is cleared only when the destroyed activity is the one held, so destroying
        // an older activity keeps the current one.
        if (activityRef?.get() === activity) activityRef = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
