// Stand-in for Firebase In-App Messaging's registry of developer listeners.
package display

class ListenerRegistry {
    class ClickListenerEntry

    class ErrorListenerEntry
}
