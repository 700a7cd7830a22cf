/*
 * Robolectric tests of the carrier request path, run against a CarrierServerStub on this machine.
 * Each test drives RequestDispatcher, SdkInitializer, ResponseDecryptor or ParamSigner and checks
 * the single callback it produces, written as a short text. setUp points the static
 * AppConfig.publicKey and SDKManager.baseUrl at the stub and turns SdkConfig.useSdkManager on;
 * tearDown stops the stub and turns the flag off. Tests that change the publicKey or baseUrl
 * statics leave them to the next setUp. A test that changes any other static restores it itself.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.config.AppConfig;
import app.core.callback.Callback;
import app.crypto.ResponseDecryptor;
import app.init.SdkInitializer;
import app.prefs.Prefs;
import app.settings.SdkConfig;
import app.signing.ParamSigner;
import app.stub.CarrierServerStub;
import app.tracking.ErrorTracker;
import app.types.ResultType;

import com.sdk.base.module.manager.SDKManager;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CarrierRequestTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private CarrierServerStub stub;

    /** The one callback call, as "success resultCode statusCode result" or "failed resultCode statusCode". */
    static class Outcome implements Callback<String> {
        /**
         * The latch lets the test thread wait for a callback that may come from another thread.
         * Because text is volatile, that thread sees the value written before countDown.
         */
        final CountDownLatch done = new CountDownLatch(1);
        volatile String text;

        public void onSuccess(int resultCode, String msg, int statusCode, String result, String requestId) {
            text = "success " + resultCode + " " + statusCode + " " + result;
            done.countDown();
        }

        public void onFailed(int resultCode, int statusCode, String msg, String requestId) {
            text = "failed " + resultCode + " " + statusCode;
            done.countDown();
        }
    }

    /**
     * Waits at most 10 seconds and ignores whether the latch reached zero. A missing callback
     * therefore returns null and fails the following assertion instead of hanging. The dispatcher
     * gets 30 here and 1 in the silent-server test, where the answer is expected after one second
     * of main-looper time.
     */
    private String request(int serviceType) throws InterruptedException {
        Outcome outcome = new Outcome();
        new RequestDispatcher<>(context, 30, outcome).request(serviceType);
        outcome.done.await(10, TimeUnit.SECONDS);
        return outcome.text;
    }

    @Before
    public void setUp() throws Exception {
        stub = new CarrierServerStub();
        AppConfig.publicKey = stub.publicKey();
        SDKManager.baseUrl = stub.baseUrl();
        SdkConfig.useSdkManager = true;
    }

    @After
    public void tearDown() {
        stub.stop();
        SdkConfig.useSdkManager = false;
    }

    @Test
    public void answeredByServerThenFromCacheThenThrottled() throws Exception {
        // Prefills the access-limit window with a start time of now and a count of 30, so the
        // limit is reached after only a few real requests.
        Prefs.putLong(context, "access_limit_time", System.currentTimeMillis());
        Prefs.putLong(context, "access_limit_count", 30L);
        String first = request(7);
        // Only the prefix is fixed. The whole text is passed as the assertion message so a
        // mismatch shows the full answer.
        assertTrue(first, first.startsWith("success 0 100 {\"serviceType\":7,\"privateIp\":"));
        // With the stub stopped, an identical answer for the same service type can only come from
        // a cache, not from the server.
        stub.stop();
        assertEquals(first, request(7));
        // the request sent above was the 31st in the window
        assertEquals("failed 1 201001", request(8));
    }

    @Test
    public void failuresBeforeSending() throws Exception {
        // An unparsable key fails with 101006 and a missing key with 101004, both before anything
        // is sent.
        AppConfig.publicKey = "not a key";
        assertEquals("failed 1 101006", request(1));
        AppConfig.publicKey = null;
        assertEquals("failed 1 101004", request(1));
        // With SDKManager.baseUrl null the product URL is used. Blanking that too leaves no base
        // URL at all, which gives 101008. The product URL is a shared static, so it is put back in
        // finally even when the assertion fails.
        SDKManager.baseUrl = null;
        String productUrl = SdkConfig.Product.PRODUCE_DZH.url;
        SdkConfig.Product.PRODUCE_DZH.url = "";
        try {
            assertEquals("failed 1 101008", request(1));
        } finally {
            SdkConfig.Product.PRODUCE_DZH.url = productUrl;
        }
    }

    @Test
    public void silentServerTimesOutThroughOnSuccess() throws Exception {
        // Port 0 lets the system pick a free port. The socket is bound but never accepts or
        // answers, so the request can only time out.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            SDKManager.baseUrl = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + silent.getLocalPort();
            Outcome outcome = new Outcome();
            new RequestDispatcher<>(context, 1, outcome).request(1);
            // The callback is expected only once the main looper's clock advances by one second.
            // The timeout is delivered to onSuccess with resultCode 1, status 101005 and a null
            // result, not to onFailed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals("success 1 101005 null", outcome.text);
        }
    }

    @Test
    public void badEnvelopeDecryptsToNullAndIsRecorded() {
        ErrorTracker.init();
        // After init, an envelope whose key and data cannot be used is expected to decrypt to null
        // rather than throw, and to leave exactly one error record.
        assertNull(ResponseDecryptor.decrypt("{\"aesKey\":\"00\",\"data\":\"00\"}"));
        assertEquals(1, ErrorTracker.instance.errorInfo.allErrors.size());
    }

    @Test
    public void signsSortedPairsAndSkipsExcludedKeys() {
        String digest = "f94c7deeb18fb83e161682744aff1af7338044254f5f8ffe183152f3eef3f191"; // SHA-256 of k/p?a=1&b=2
        // TreeMap keeps the keys sorted, so a comes before b in the signed text whatever order the
        // pairs were given in.
        TreeMap<String, Object> params = new TreeMap<>(Map.of("b", 2, "a", 1));
        assertEquals(digest, ParamSigner.buildSignedUrl("k", "/p", params));
        // sign, _t, file, an empty value, the text "null" and a real null are all expected to stay
        // out of the signed text, so the digest must not change.
        params.putAll(Map.of("sign", "s", "_t", "t", "file", "f", "c", "", "d", "null"));
        params.put("e", null);
        assertEquals(digest, ParamSigner.buildSignedUrl("k", "/p", params));
    }

    @Test
    public void baseUrlIsSdkManagersOnlyWhenEnabledAndSet() {
        // A new SdkInitializer is built on every get, so each call reads the static flags as they
        // are at that moment.
        Supplier<String> picked = () -> new SdkInitializer<>(context, new ResultType<String>() {}, null).baseUrl;
        String product = SdkConfig.Product.PRODUCE_DZH.value();
        // SDKManager's URL is picked only while useSdkManager is on and the URL is non-empty.
        // Turning the flag off, or setting the URL to "", falls back to the product's URL.
        SDKManager.baseUrl = "http://sdk.manager";
        assertEquals("http://sdk.manager", picked.get());
        SdkConfig.useSdkManager = false;
        assertEquals(product, picked.get());
        SdkConfig.useSdkManager = true;
        SDKManager.baseUrl = "";
        assertEquals(product, picked.get());
    }
}
