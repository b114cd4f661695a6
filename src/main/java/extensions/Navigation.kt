package extensions

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController

/**
 * No check: navigate throws IllegalArgumentException when resId isn't reachable from the current
 * destination.
 */
fun NavController.navigateTo(@IdRes resId: Int, args: Bundle? = null) = navigate(resId, args)

/** Navigates only when the current destination has the action, so a repeated call does nothing. */
fun NavController.navigateSafe(@IdRes resId: Int, args: Bundle? = null) {
    // resId must be an action id; a plain destination id is never found, so nothing happens.
    if (currentDestination?.getAction(resId) != null) navigate(resId, args)
}

fun navigate(navController: NavController, @IdRes resId: Int, args: Bundle? = null) = navController.navigateSafe(resId, args)
