/*
 * Creates consent controllers and builds the consent bottom sheet through reflection, looking up
 * the Material dialog class by name on each call.
 */
package com.velvovik.internal.consent

import android.app.Dialog
import android.content.Context
import com.velvovik.internal.NotInlineFunction
import com.obdetra.daily20.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ads.ConsentHost
import java.lang.reflect.InvocationTargetException

internal object ConsentDialogFactory {
    @JvmStatic
    fun create(state: ConsentHost, context: Context): ConsentController = createController(state, context)

    @JvmStatic
    @NotInlineFunction
    fun createController(state: ConsentHost, context: Context): ConsentController {
        return DefaultConsentController(state, context)
    }

    @JvmStatic
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun createBottomSheetDialog(context: Context): Dialog {
        // A missing class or method throws here, and DialogConsentController then builds the sheet
        // directly instead.
        val dialogClass = Class.forName("com.google.android.material.bottomsheet.BottomSheetDialog")
        val dialog = dialogClass.getConstructor(Context::class.java).newInstance(context) as Dialog
        // Back press and outside touches cannot cancel the sheet, so the user has to choose accept
        // or decline.
        dialogClass.getMethod("setCancelable", Boolean::class.java).invoke(dialog, false)
        dialogClass.getMethod("setDismissWithAnimation", Boolean::class.java).invoke(dialog, true)
        dialogClass.getMethod("setContentView", Int::class.java).invoke(dialog, R.layout.cas_consent_layout)

        // A null behavior throws here as well. The behavior is made non-draggable and fully
        // expanded so the sheet cannot be swiped away.
        val behavior = dialogClass.getMethod("getBehavior").invoke(dialog)!!
        val behaviorClass = behavior.javaClass
        behaviorClass.getMethod("setDraggable", Boolean::class.java).invoke(behavior, false)
        behaviorClass.getMethod("setState", Int::class.java).invoke(behavior, BottomSheetBehavior.STATE_EXPANDED)

        return dialog
    }
}
