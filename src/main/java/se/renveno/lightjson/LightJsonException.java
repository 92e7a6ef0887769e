/*
 * Unchecked exception that Map2QrConverter throws in place of ZXing writer and file I/O errors,
 * keeping the original cause.
 */
package se.renveno.lightjson;

/**
 * Javafel som uppstår i light-json-biblioteket.
 */
public class LightJsonException extends RuntimeException {

    public LightJsonException(String message, Throwable cause) {
        super(message, cause);
    }

}
