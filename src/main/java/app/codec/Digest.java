package app.codec;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class Digest {
    /** SHA-256 of the UTF-8 string, as lower-case hex: the request sign. */
    public static String digest(String str) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        return HexUtil.encode(md.digest(str.getBytes(StandardCharsets.UTF_8)));
    }
}
