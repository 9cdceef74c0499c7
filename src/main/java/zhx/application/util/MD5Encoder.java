package zhx.application.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Encoder {

    /** The MD5 digest of the text's UTF-8 bytes as 32 lower-case hex digits; null (no id) gives null. */
    public static String encode(String string) {
        if (string == null) return null;
        try {
            // Every Java platform must provide MD5, so the catch below should never run.
            byte[] hash = MessageDigest.getInstance("MD5").digest(string.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // The 0xF masks drop the sign extension of negative bytes. Two digits per byte
                // keep leading zeros: 0x0A gives "0a".
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
