package options

/** A typed option of a settings owner; read only to load its owner. */
class Option<T>
