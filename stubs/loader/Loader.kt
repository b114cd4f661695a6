// Stand-in for a loader callback type that the merged callback class declares (no member is called).
package loader

class Loader {
    interface Callback
}
