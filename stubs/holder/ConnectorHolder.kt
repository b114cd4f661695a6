// Stand-in for the Firebase holder that receives the connector once available.
package holder

import bridge.Connector
import java.util.concurrent.atomic.AtomicReference

class ConnectorHolder {
    @JvmField val connector = AtomicReference<Connector>()
}
