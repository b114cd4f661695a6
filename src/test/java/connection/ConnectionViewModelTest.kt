package connection

import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import m9.ConnectionDependencies
import org.junit.Assert.assertEquals
import org.junit.Test

class ConnectionViewModelTest {
    @Test
    fun failedLookupEmitsFalse() = runBlocking {
        // a malformed address literal fails before any name server is asked
        val model = ConnectionViewModel(ConnectionDependencies(emptyFlow()), host = "[no.such.host]")
        // toList returns only once the flow completes, so the state must end after the one failed
        // lookup.
        assertEquals(listOf(false), model.connectionState.toList())
    }
}
