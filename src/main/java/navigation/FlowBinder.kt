/*
 * Gives Java callers a static form of the navigateTo extension.
 */
package navigation

import androidx.navigation.NavController
import extensions.navigateTo

object FlowBinder {
    @JvmStatic
    fun navigateTo(navController: NavController, resId: Int) = navController.navigateTo(resId)
}
