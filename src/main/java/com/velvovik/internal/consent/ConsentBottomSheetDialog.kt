/*
 * Gives the consent code its own bottom sheet dialog type, unchanged from Material's.
 */
package com.velvovik.internal.consent

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class ConsentBottomSheetDialog(context: Context) : BottomSheetDialog(context)
