/*
 * Checks, in order, that a string, a JSON object and a parse context are non-null, passing each to
 * NullChecks.checkNotNull with its own label.
 */
package validation;

import checks.NullChecks;

import org.json.JSONObject;

import parsing.ParseContext;

public final class ArgumentChecksKt {
    public static void checkArgs(String value, String valueName, JSONObject json, String jsonName, ParseContext context, String contextName) {
        NullChecks.checkNotNull(value, valueName);
        NullChecks.checkNotNull(json, jsonName);
        NullChecks.checkNotNull(context, contextName);
    }
}
