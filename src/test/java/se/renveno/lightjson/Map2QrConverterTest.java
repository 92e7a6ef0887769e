/*
 * Checks the QR jobs: the image and the PNG file both decode, with ZXing's own reader, to the
 * map's JSON, and writer and file errors surface as LightJsonException.
 */
package se.renveno.lightjson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Checks that Map2QrConverter puts a map's JSON into a QR code: each image or PNG file is decoded
 * with ZXing's own reader and compared with what Map2JsonConverter writes for the same map.
 * Failures in writing the file or encoding the text must reach the caller as LightJsonException,
 * with the cause kept.
 */
public class Map2QrConverterTest {

    /**
     * JUnit gives each test a fresh directory and removes it afterwards; the rule field must be
     * public.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The values hold non-ASCII letters, so the round trip also covers text beyond plain ASCII.
     */
    private static Map sample() {
        Map data = new LinkedHashMap();
        data.put("namn", "Åsa Öberg");
        data.put("ort", "Gävle");
        return data;
    }

    /**
     * QRCodeReader throws if it finds no code, which fails the calling test.
     */
    private static String decode(BufferedImage image) throws Exception {
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new BufferedImageLuminanceSource(image)))).getText();
    }

    @Test
    public void imageDecodesToJson() throws Exception {
        // With no size given the image is 100 by 100 pixels.
        BufferedImage image = (BufferedImage) Map2QrConverter.process(sample());
        assertEquals(100, image.getWidth());
        assertEquals(100, image.getHeight());
        assertEquals(Map2JsonConverter.process(sample()), decode(image));

        // The width comes from the Dimension's first argument and the height from its second.
        BufferedImage large = (BufferedImage) Map2QrConverter.process(sample(), new Dimension(300, 200));
        assertEquals(300, large.getWidth());
        assertEquals(200, large.getHeight());
    }

    @Test
    public void fileDecodesToJson() throws Exception {
        File file = new File(folder.getRoot(), "qr.png");
        Map2QrConverter.writeToFile(sample(), new Dimension(150, 150), file.getPath());
        assertEquals(Map2JsonConverter.process(sample()), decode(ImageIO.read(file)));
    }

    @Test
    public void errorsBecomeLightJsonException() {
        // The directory "saknas" is never created, so the write fails with an IOException.
        File missing = new File(folder.getRoot(), "saknas/qr.png");
        try {
            Map2QrConverter.writeToFile(sample(), new Dimension(100, 100), missing.getPath());
            fail();
        } catch (LightJsonException ex) {
            assertEquals("Kan ej skriva till fil", ex.getMessage());
            assertTrue(ex.getCause() instanceof IOException);
        }
        Map tooLong = new LinkedHashMap();
        // The 4000 'x' characters are more than one QR code can hold, so the ZXing writer throws.
        tooLong.put("text", new String(new char[4000]).replace('\0', 'x'));
        try {
            Map2QrConverter.process(tooLong);
            fail();
        } catch (LightJsonException ex) {
            assertEquals("Ogiltiga indata", ex.getMessage());
            assertTrue(ex.getCause() instanceof WriterException);
        }
    }
}
