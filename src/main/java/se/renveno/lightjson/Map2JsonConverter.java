/*
 * Static entry point that turns a Map into JSON text by handing it to MapTranslator, which
 * recurses through nested maps and collections.
 */
package se.renveno.lightjson;

import java.util.Map;

import se.renveno.lightjson.map2json.MapTranslator;

/**
 * En klass som konverterar en Map till JSON.
 * 
 * <p>
 * <blockquote><pre>
 *     String json = Map2JsonConverter.process(map);
 * </pre></blockquote>
 */
public class Map2JsonConverter {
    public static String process(final Map data) {
        return new MapTranslator(data).getJson();
    }
}
