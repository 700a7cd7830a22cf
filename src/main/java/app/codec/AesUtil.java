/*
 * Builds random alphanumeric strings and encrypts or decrypts UTF-8 text with AES in CBC mode with
 * PKCS5 padding, carrying the cipher text as lower-case hex through HexUtil. encrypt and decrypt
 * each get a fresh Cipher from cipher(), so calls share no cipher state; only RANDOM is shared
 * between them.
 */
package app.codec;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding with a 16-char key and a 16-char IV; cipher text as hex.
 */
public class AesUtil {
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Random letters and digits, used for AES keys, IVs and request ids. */
    public static String randomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each character is drawn uniformly from the 62 in CHARS, so a 20-character id has
            // 62^20 possible values.
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    public static String encrypt(String plain, String key, String iv) throws Exception {
        return HexUtil.encode(cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    public static String decrypt(String hex, String key, String iv) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(HexUtil.decode(hex)), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Key and IV are used as their UTF-8 bytes; AES accepts only 16, 24 or 32-byte keys and
        // CBC needs a 16-byte IV, so init throws for other lengths.
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
