package com.velvovik.internal.services;

import android.app.Application;

/** Where the SDK finds the app. */
public interface ContextService {
    Application getApplication();
}
