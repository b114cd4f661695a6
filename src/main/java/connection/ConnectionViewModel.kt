package connection

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers as r0_2
import kotlinx.coroutines.flow.Flow as e_2
import kotlinx.coroutines.flow.catch as j_2
import kotlinx.coroutines.flow.flow as a0_2
import kotlinx.coroutines.flow.flowOn
import m9.b_2
import m9.c_2
import java.net.InetAddress

/**
 * ViewModel exposing the given state flow and a boolean connection state.
 */
open class ConnectionViewModel(dependencies: b_2, private val host: String = "google.com") : ViewModel() {

    val source: e_2<c_2> = dependencies.c

    // Emits true once the host resolves; any failure is printed and emitted as false
    val connectionState: e_2<Boolean> =
        a0_2<Boolean> {
            // The result is always true, since an address never equals a string; failure to
            // resolve throws instead.
            emit(InetAddress.getByName(host).equals("").not())
        }.j_2 { cause ->
            cause.printStackTrace()
            // Lookup failures end the flow with a single false instead of propagating.
            emit(false)
        }.flowOn(r0_2.IO)
}
