package m9

/** A state a ConnectionViewModel's source emits. */
class SourceState
