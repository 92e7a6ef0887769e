/*
 * Fallback translator for values that are neither maps nor collections: null becomes the JSON
 * literal null, strings are quoted and escaped, and anything else is written with toString().
 */
package se.renveno.lightjson.map2json;

public class DefaultTranslator implements Translator {

    private final Object input;

    public DefaultTranslator(Object input) {
        this.input = input;
    }

    public String getJson() {
        if (input == null) return "null";
        return (input instanceof String) ? "\"" + escape((String) input) + "\"" : input.toString();
    }

    // Skyddar citattecken, bakstreck och styrtecken i JSON-strängar
    static String escape(String s) {
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        return sb.toString();
    }
}
