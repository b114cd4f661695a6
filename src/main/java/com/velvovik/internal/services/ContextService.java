package com.velvovik.internal.services;

import android.app.Activity;
import android.app.Application;

/** Where the SDK finds the app. */
public interface ContextService {
    /**
     * Used as the context when no activity is in front.
     */
    Application getApplication();

    /** The activity in front, or null. */
    Activity getLastActivity();
}
