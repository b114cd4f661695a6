// Stand-in for a Firebase interop component handed over when it becomes available.
package bridge

interface Connector
