/*
 * Chooses a translator by runtime type, testing Collection before Map; DefaultTranslator takes
 * everything else, including null.
 */
package se.renveno.lightjson.map2json;

import java.util.Collection;
import java.util.Map;

public abstract class TranslatorFactory {
    public static Translator getTranslator(Object input) {
        if (input instanceof Collection) return new CollectionTranslator((Collection) input);
        if (input instanceof Map) return new MapTranslator((Map) input);
        return new DefaultTranslator(input);
    }
}
