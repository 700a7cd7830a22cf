/*
 * Stand-in for the carrier's pre-login server, which cannot be had. It serves
 * POST /dro/netm/v1.0/qc on this machine (loopback, a free port) and does the server's work: it
 * holds the private key of an RSA pair made at start (the caller sets publicKey() in
 * AppConfig.publicKey and baseUrl() in SDKManager.baseUrl), decrypts paramsKey and params, checks
 * the sign, and answers {"aesKey", "data"} encrypted the way ResponseDecryptor reads it, with a
 * result made from the request's serviceType and privateIp.
 */
package app.stub;

import app.keys.KeyUtil;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HexFormat;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class CarrierServerStub {
    public static final String PATH = "/dro/netm/v1.0/qc";
    private static final HexFormat HEX = HexFormat.of();

    private final KeyPair keyPair;
    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();

    public CarrierServerStub() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(KeyUtil.keyLength);
        keyPair = generator.generateKeyPair();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(PATH, this::handle);
        server.start();
    }

    /** The public key, Base64 X.509, for AppConfig.publicKey. */
    public String publicKey() {
        return Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded());
    }

    /** The base URL, for SDKManager.baseUrl. */
    public String baseUrl() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String answer;
        try {
            TreeMap<String, String> form = new TreeMap<>();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
            // The sign: SHA-256 hex of apiKey + path + "?" + the other fields, sorted, as k=v&...
            StringBuilder signed = new StringBuilder(form.get("apiKey") + PATH + "?");
            for (Map.Entry<String, String> field : form.entrySet()) {
                if (!field.getKey().equals("sign") && !field.getKey().equals("sign_Type")) {
                    signed.append(field.getKey()).append('=').append(field.getValue()).append('&');
                }
            }
            if (signed.charAt(signed.length() - 1) == '&') {
                signed.setLength(signed.length() - 1);
            }
            String sign = HEX.formatHex(MessageDigest.getInstance("SHA-256")
                    .digest(signed.toString().getBytes(StandardCharsets.UTF_8)));
            if (!sign.equals(form.get("sign")) || !sign.equals(exchange.getRequestHeaders().getFirst("sign"))) {
                throw new SecurityException("bad sign");
            }
            String keyIv = new String(rsa(Cipher.DECRYPT_MODE, keyPair.getPrivate(), HEX.parseHex(form.get("paramsKey"))),
                    StandardCharsets.UTF_8);
            JSONObject params = new JSONObject(new String(aes(Cipher.DECRYPT_MODE, keyIv, HEX.parseHex(form.get("params"))),
                    StandardCharsets.UTF_8));
            String result = new JSONObject()
                    .put("serviceType", params.getInt("serviceType"))
                    .put("privateIp", params.optString("privateIp"))
                    .toString();
            // The answer's own key and IV: 16 hex chars each, sent encrypted with the private key
            String answerKeyIv = HEX.formatHex(randomBytes(8)) + HEX.formatHex(randomBytes(8));
            answer = new JSONObject()
                    .put("aesKey", HEX.formatHex(rsa(Cipher.ENCRYPT_MODE, keyPair.getPrivate(),
                            answerKeyIv.getBytes(StandardCharsets.UTF_8))))
                    .put("data", HEX.formatHex(aes(Cipher.ENCRYPT_MODE, answerKeyIv, result.getBytes(StandardCharsets.UTF_8))))
                    .toString();
        } catch (Exception e) {
            status = 400;
            answer = e.toString();
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private byte[] randomBytes(int n) {
        byte[] bytes = new byte[n];
        random.nextBytes(bytes);
        return bytes;
    }

    private static byte[] rsa(int mode, Key key, byte[] input) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(mode, key);
        return cipher.doFinal(input);
    }

    /** AES/CBC/PKCS5Padding with the first 16 chars of keyIv as key and the rest as IV. */
    private static byte[] aes(int mode, String keyIv, byte[] input) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] bytes = keyIv.getBytes(StandardCharsets.UTF_8);
        cipher.init(mode, new SecretKeySpec(bytes, 0, 16, "AES"), new IvParameterSpec(bytes, 16, 16));
        return cipher.doFinal(input);
    }
}
