/*
 * Checks the Map to JSON job: one map that takes every translator and the escaping rules.
 */
package se.renveno.lightjson;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class Map2JsonConverterTest {

    @Test
    public void writesEveryKindOfValue() {
        Map inner = new LinkedHashMap();
        inner.put("x", "y");
        Map data = new LinkedHashMap();
        data.put("map", inner);
        data.put("list", Arrays.asList("a", 1, null));
        data.put("empty", new ArrayList());
        data.put("none", null);
        data.put("num", 2.5);
        data.put("bool", true);
        data.put(7, "seven");
        data.put("text", "q\"b\\c\n");
        assertEquals("{\"map\":{\"x\":\"y\"},\"list\":[\"a\",1,null],\"empty\":[],\"none\":null,"
                + "\"num\":2.5,\"bool\":true,\"7\":\"seven\",\"text\":\"q\\\"b\\\\c\\u000a\"}",
                Map2JsonConverter.process(data));
    }
}
