package m9

import kotlinx.coroutines.flow.Flow

/** What a ConnectionViewModel is built with: the state flow it hands on as its source. */
class ConnectionDependencies(val source: Flow<SourceState>)
