/*
 * Re-exports extensions.collectIn here; it launches the flow in the scope.
 */
package flows

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import extensions.collectIn as collectInScope

fun <T> Flow<T>.collectIn(scope: CoroutineScope) = collectInScope(scope)
