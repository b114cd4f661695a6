package values

/** A settings value as the validator owners declare it; read only to load its owner. */
class ValueSource<T>

/** The default a ValueSource falls back to; read only to load its owner. */
class ValueHolder<T>
