// Stand-in for Crashlytics' deferred analytics proxy: events go to the logger it holds.
package events

import analytics.EventLogger

class DeferredLogger(@JvmField var logger: EventLogger)
