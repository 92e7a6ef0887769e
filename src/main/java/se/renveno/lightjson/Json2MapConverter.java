/*
 * Keeps the JSON text given to the constructor as fixed per-instance state for a later call to
 * process().
 */
package se.renveno.lightjson;

import java.util.Map;

/**
 * Tänkt att konvertera JSON till en Map. Ännu ej implementerad: process() returnerar null.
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
    
    public Json2MapConverter(String json) {
        this.json = json;
    }
    
    public Map process() {
        return null;
    }
}
