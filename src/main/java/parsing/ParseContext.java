package parsing;

/** The context a JSON reader is handed beside the key and the object (see ArgumentChecksKt). */
public class ParseContext {
}
