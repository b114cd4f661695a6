package connection

import androidx.lifecycle.ViewModel
import ei.r0_2
import hi.a0_2
import hi.e_2
import hi.j_2
import m9.b_2
import m9.c_2
import xf.l_2
import java.net.InetAddress

/**
 * ViewModel exposing the given state flow and a boolean connection state.
 */
open class ConnectionViewModel(dependencies: b_2) : ViewModel() {

    val source: e_2<c_2> = dependencies.c

    // Emits true once the host resolves; any failure is printed and emitted as false
    val connectionState: e_2<Boolean> = l_2.v(
        j_2(a0_2<Boolean> {
            // The result is always true, since an address never equals a string; failure to
            // resolve throws instead.
            emit(InetAddress.getByName("google.com").equals("").not())
        }) { cause ->
            cause.printStackTrace()
            // Lookup failures end the flow with a single false instead of propagating.
            emit(false)
        },
        r0_2.c
    )
}
