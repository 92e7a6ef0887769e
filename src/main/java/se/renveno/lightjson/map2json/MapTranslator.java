/*
 * Renders a Map as a JSON object in the map's own key iteration order. Keys are quoted and
 * escaped, and each value goes through TranslatorFactory, which recurses into nested maps and
 * collections.
 */
package se.renveno.lightjson.map2json;

import java.util.Iterator;
import java.util.Map;

public class MapTranslator implements Translator {

    private final Map map;

    public MapTranslator(Map map) {
        this.map = map;
    }

    public String getJson() {
        String result = "{";
        for (Iterator it = map.keySet().iterator(); it.hasNext();) {
            Object key = it.next();
            // Keys that are not Strings are quoted and escaped as their toString(), so an Integer key 1
            // with value "a" yields "1":"a", and a null key yields "null".
            result += "\"" + DefaultTranslator.escape(String.valueOf(key)) + "\"" +
                    ":" + TranslatorFactory.getTranslator(map.get(key)).getJson();
            if (it.hasNext()) result += ",";
        }
        result += "}";

        return result;
    }

}
