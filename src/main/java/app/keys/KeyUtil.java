package app.keys;

import app.codec.HexUtil;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;

public class KeyUtil {
    /** Size in bits of the carrier's RSA key pair. */
    public static int keyLength = 2048;

    /**
     * Decrypts hex cipher text that the server encrypted with its private key, using the public
     * key (Base64 X.509), to the answer's AES key followed by its IV.
     */
    public static String decryptKey(String hex, String publicKey) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, RsaKeys.parsePublicKey(publicKey));
        return new String(cipher.doFinal(HexUtil.decode(hex)), StandardCharsets.UTF_8);
    }
}
