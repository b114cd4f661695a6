/*
 * Re-exports extensions.collectIn here; it launches the flow in the scope.
 */
package flowutils

import extensions.collectIn as collectInScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

fun <T> Flow<T>.collectIn(scope: CoroutineScope) = collectInScope(scope)
