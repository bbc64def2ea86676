package de.rentalin.Handyalarm.helper.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * Makes the random auth hash that a login hands to the API server.
 */
public class HashUtils {

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * @param count How many digits
     * @return A string of count random decimal digits
     */
    public static String getRandomDigits(int count) {
        // A count of 0 gives "". A negative count makes the StringBuilder constructor throw
        // NegativeArraySizeException.
        StringBuilder digits = new StringBuilder(count);
        for (int i = 0; i < count; i++) {
            // nextInt(10) gives 0 to 9, so each step adds exactly one character.
            digits.append(RANDOM.nextInt(10));
        }
        return digits.toString();
    }

    /**
     * @param input The text to hash
     * @return The SHA-256 hash of the text as 64 hex digits
     */
    public static String getRandomHash(String input) {
        try {
            // Despite the name, the same input always gives the same hash; any randomness has to
            // come from the input.
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(input.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                // A negative byte still formats as two hex digits: -1 gives "ff", 10 gives "0a".
                // 32 bytes give 64 digits.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform has SHA-256, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
