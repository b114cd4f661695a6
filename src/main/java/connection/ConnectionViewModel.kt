package connection

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import m9.ConnectionDependencies
import m9.SourceState
import java.net.InetAddress

/**
 * ViewModel exposing the given state flow and a boolean connection state.
 */
open class ConnectionViewModel(dependencies: ConnectionDependencies, private val host: String = "google.com") : ViewModel() {

    val source: Flow<SourceState> = dependencies.source

    // Emits true once the host resolves; any failure is printed and emitted as false
    val connectionState: Flow<Boolean> =
        flow<Boolean> {
            // The result is always true, since an address never equals a string; failure to
            // resolve throws instead.
            emit(InetAddress.getByName(host).equals("").not())
        }.catch { cause ->
            cause.printStackTrace()
            // Lookup failures end the flow with a single false instead of propagating.
            emit(false)
        }.flowOn(Dispatchers.IO)
}
