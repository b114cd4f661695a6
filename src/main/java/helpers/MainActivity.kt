/*
 * Two ways to reach the fragment's host as MainActivity; both delegate to utils.mainActivity and
 * may return null.
 */
package helpers

import androidx.fragment.app.Fragment
import com.obdetra.daily20.ui.MainActivity
import utils.mainActivity as hostActivity

fun Fragment.mainActivity(): MainActivity? = hostActivity()

fun getMainActivity(fragment: Fragment): MainActivity? = fragment.hostActivity()
