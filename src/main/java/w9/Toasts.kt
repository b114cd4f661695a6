/*
 * Lets a fragment show a toast by passing itself and the text to util.showToast.
 */
package w9

import androidx.fragment.app.Fragment
import util.showToast

fun Fragment.toast(text: String) = showToast(this, text)
