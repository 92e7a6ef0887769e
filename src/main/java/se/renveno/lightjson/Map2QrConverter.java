/*
 * Serializes a Map to JSON with MapTranslator, then encodes that text as a QR code with the ZXing
 * library, either as an in-memory image or as a PNG file. Both paths go through createBitMatrix,
 * so they share the same JSON text, UTF-8 hint and error wrapping. Failures from the writer or the
 * file system surface as LightJsonException.
 */
package se.renveno.lightjson;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.Dimension;
import java.awt.Image;
import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import se.renveno.lightjson.map2json.MapTranslator;

public class Map2QrConverter {

    /**
     * Shared by every call; it tells ZXing to encode the JSON as UTF-8 so non-ASCII characters in
     * keys and values are kept.
     */
    private static Map<EncodeHintType, String> hint = Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8");

    public static Image process(Map data) {
        // Defaults to a 100 by 100 pixel symbol.
        return process(data, new Dimension(100,100));
    }

    public static Image process(Map data, Dimension dim) {
        return MatrixToImageWriter.toBufferedImage(createBitMatrix(data, dim));
    }

    private static BitMatrix createBitMatrix(Map data, Dimension dim) {
        String json = new MapTranslator(data).getJson();
        QRCodeWriter writer = new QRCodeWriter();
        try {
            // The Dimension's width and height are passed as the requested pixel size of the
            // symbol.
            return writer.encode(json,
                                 BarcodeFormat.QR_CODE,
                                 dim.width,
                                 dim.height,
                                 hint);
        } catch (WriterException ex) {
            // WriterException is checked, so it is rethrown unchecked; JSON too long to fit in a
            // QR code ends up here.
            throw new LightJsonException("Ogiltiga indata", ex);
        }
    }

    public static void writeToFile(Map data, Dimension dim, String filename) {
        try {
            // The matrix is written as PNG; an IOException from the write is rethrown as
            // LightJsonException.
            MatrixToImageWriter.writeToFile(createBitMatrix(data, dim), "PNG", new File(filename));
        } catch (IOException ex) {
            throw new LightJsonException("Kan ej skriva till fil", ex);
        }
    }

    public static void main(String[] args) {
        // An anonymous LinkedHashMap subclass filled in its initializer, so insertion order fixes
        // the key order in the JSON.
        Map testData = new LinkedHashMap(){{
            put("BL Ekonomi", "check");
            put("rockar", "check");
            put("fett", "skojaru!");
        }};
        writeToFile(testData, new Dimension(100,100), "/home/someone/QRcode.png");
    }

}
