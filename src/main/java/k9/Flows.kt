package k9

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/** Collects the flow while the scope's lifecycle is at least started. */
fun <T> Flow<T>.launchInWhenStarted(scope: LifecycleCoroutineScope) = scope.launchWhenStarted { collect() }
