/*
 * Returns the hosting MainActivity, or null when detached or hosted by another activity.
 */
package utils

import androidx.fragment.app.Fragment
import com.obdetra.daily20.ui.MainActivity

fun Fragment.mainActivity(): MainActivity? = activity as? MainActivity
