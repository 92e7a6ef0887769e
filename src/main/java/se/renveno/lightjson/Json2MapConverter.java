/*
 * Keeps the JSON text given to the constructor as fixed per-instance state for a later call to
 * process().
 */
package se.renveno.lightjson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * En klass som konverterar JSON till en Map. Texten ska vara ett JSON-objekt; objekt blir
 * LinkedHashMap i textens ordning, arrayer ArrayList, tal Long eller Double. Ogiltig JSON ger
 * LightJsonException.
 * 
 * <p>
 * <blockquote><pre>
 *     Map map = new Json2MapConverter(json).process();
 * </pre></blockquote>
 */
public class Json2MapConverter {
    
    /**
     * Set once by the constructor; no null check is made.
     */
    private final String json;
    
    /**
     * Read position in json while process() runs.
     */
    private int pos;
    
    public Json2MapConverter(String json) {
        this.json = json;
    }
    
    public Map process() {
        pos = 0;
        if (next() != '{') throw error(null);
        Object result = value();
        if (next() != 0) throw error(null);
        return (Map) result;
    }

    // Skips whitespace and returns the next character without taking it, or 0 at the end.
    private char next() {
        while (pos < json.length() && Character.isWhitespace(json.charAt(pos))) pos++;
        return pos < json.length() ? json.charAt(pos) : 0;
    }

    private Object value() {
        char c = next();
        if (c == '{') {
            Map map = new LinkedHashMap();
            pos++;
            if (next() == '}') { pos++; return map; }
            do {
                if (next() != '"') throw error(null);
                String key = string();
                if (next() != ':') throw error(null);
                pos++;
                map.put(key, value());
            } while (more('}'));
            return map;
        }
        if (c == '[') {
            List list = new ArrayList();
            pos++;
            if (next() == ']') { pos++; return list; }
            do {
                list.add(value());
            } while (more(']'));
            return list;
        }
        if (c == '"') return string();
        if (json.startsWith("true", pos)) { pos += 4; return Boolean.TRUE; }
        if (json.startsWith("false", pos)) { pos += 5; return Boolean.FALSE; }
        if (json.startsWith("null", pos)) { pos += 4; return null; }
        return number();
    }

    // Takes a comma (true) or the closing character (false) after an element.
    private boolean more(char close) {
        char c = next();
        pos++;
        if (c == ',') return true;
        if (c == close) return false;
        throw error(null);
    }

    private String string() {
        StringBuilder sb = new StringBuilder();
        pos++;
        while (pos < json.length()) {
            char c = json.charAt(pos++);
            if (c == '"') return sb.toString();
            if (c != '\\') { sb.append(c); continue; }
            if (pos >= json.length()) break;
            c = json.charAt(pos++);
            int i = "\"\\/bfnrt".indexOf(c);
            if (i >= 0) sb.append("\"\\/\b\f\n\r\t".charAt(i));
            else if (c == 'u') {
                String hex = json.substring(pos, Math.min(pos + 4, json.length()));
                if (!hex.matches("[0-9a-fA-F]{4}")) throw error(null);
                sb.append((char) Integer.parseInt(hex, 16));
                pos += 4;
            }
            else throw error(null);
        }
        throw error(null);
    }

    private Object number() {
        int start = pos;
        while (pos < json.length() && "+-0123456789.eE".indexOf(json.charAt(pos)) >= 0) pos++;
        String text = json.substring(start, pos);
        try {
            if (text.matches("-?\\d+")) return Long.valueOf(text);
            if (text.matches("-?\\d+(\\.\\d+)?([eE][+-]?\\d+)?")) return Double.valueOf(text);
        } catch (NumberFormatException ex) {
            throw error(ex);
        }
        throw error(null);
    }

    private LightJsonException error(Throwable cause) {
        return new LightJsonException("Ogiltig JSON", cause);
    }
}
