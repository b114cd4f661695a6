// Stand-in for the RxJava emitter that Firebase In-App Messaging turns a Task into.
package stream

interface Emitter
