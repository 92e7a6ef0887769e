/*
 * Checks the JSON to Map job: every kind of value, a round trip through Map2JsonConverter, and
 * the malformed texts that must throw LightJsonException.
 */
package se.renveno.lightjson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class Json2MapConverterTest {

    @Test
    public void readsEveryKindOfValue() {
        Map map = new Json2MapConverter(
                " {\"a\" : [1, -2.5e1, \"x\\u00e5\\n\\\"\\\\\\/\\t\"], \"b\": {\"c\": null, \"d\": true, \"e\": false},"
                + " \"f\": [], \"g\": {}}\n").process();
        assertEquals(Arrays.asList("a", "b", "f", "g"), new ArrayList(map.keySet()));
        assertEquals(Arrays.asList(1L, -25.0, "xå\n\"\\/\t"), map.get("a"));
        Map b = (Map) map.get("b");
        assertEquals(Arrays.asList("c", "d", "e"), new ArrayList(b.keySet()));
        assertEquals(null, b.get("c"));
        assertEquals(Boolean.TRUE, b.get("d"));
        assertEquals(Boolean.FALSE, b.get("e"));
        assertEquals(new ArrayList(), map.get("f"));
        assertEquals(new LinkedHashMap(), map.get("g"));
    }

    @Test
    public void readsBackWhatMap2JsonConverterWrites() {
        Map inner = new LinkedHashMap();
        inner.put("styr", "\u0001\"\\");
        Map data = new LinkedHashMap();
        data.put("inner", inner);
        data.put("list", Arrays.asList(3L, 0.5, null, true, "åäö"));
        assertEquals(data, new Json2MapConverter(Map2JsonConverter.process(data)).process());
    }

    @Test
    public void rejectsMalformedText() {
        String[] bad = {"", "  ", "[1]", "\"a\"", "{\"a\" 1}", "{\"a\":1 \"b\":2}", "{\"a\":1",
                "{\"a\":[1,2}", "{\"a\":\"x}", "{\"a\":tru}", "{\"a\":1} x", "{a:1}", "{\"a\":1,}",
                "{\"a\":\"\\q\"}", "{\"a\":\"\\u00g1\"}", "{\"a\":1.}", "{\"a\":99999999999999999999}"};
        for (String json : bad) {
            try {
                new Json2MapConverter(json).process();
                fail(json);
            } catch (LightJsonException ex) {
                assertEquals("Ogiltig JSON", ex.getMessage());
            }
        }
    }
}
