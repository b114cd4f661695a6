package com.velvovik.internal.consent

import android.content.Context
import ads.ConsentHost

/**
 * The controller for the User Messaging Platform's form. That platform's form library is not
 * part of this app, so consent is asked through the SDK's own dialog.
 */
internal class DefaultConsentController(state: ConsentHost, context: Context) : DialogConsentController(state)
