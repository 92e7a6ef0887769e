/*
 * Renders a Collection as a JSON array, asking TranslatorFactory for a translator for each element
 * so that nested maps and collections recurse.
 */
package se.renveno.lightjson.map2json;

import java.util.Collection;
import java.util.Iterator;

public class CollectionTranslator implements Translator {

    private final Collection collection;

    public CollectionTranslator(Collection collection) {
        this.collection = collection;
    }

    public String getJson() {
        String result = "[";
        for (Iterator it = collection.iterator(); it.hasNext();) {
            result += TranslatorFactory.getTranslator(it.next()).getJson();
            // Commas go only between elements, so an empty collection gives [] and a single
            // element gives [x].
            if (it.hasNext()) result += ",";
        }
        result += "]";
        return result;
    }
}
