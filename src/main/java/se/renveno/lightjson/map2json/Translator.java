/*
 * Common contract for every translator: getJson returns the JSON text for the wrapped value.
 */
package se.renveno.lightjson.map2json;

public interface Translator {
    String getJson();
   
}
