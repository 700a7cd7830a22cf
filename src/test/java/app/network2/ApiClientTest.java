/*
 * Checks the login call end to end against a MockWebServer. The base URL and token are stored in
 * PrefsHelper, RetrofitClient's ApiService posts the login form, and CallbackObserver unwraps the
 * code/message/data envelope into a TokenBean. The recorded request then shows the method, path,
 * headers and body the client actually sent.
 */
package app.network2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.wifi.PrefsHelper;
import com.beldetro.mywifi.bean.TokenBean;
import java.util.HashMap;
import java.util.Map;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

  @Test
  public void loginPostsFormWithHeadersAndMapsAnswer() throws Exception {
    MockWebServer server = new MockWebServer();
    server.enqueue(new MockResponse().setBody(
        "{\"code\":0,\"message\":\"\",\"data\":{\"msg\":\"ok\",\"user\":{\"token\":\"t2\",\"app_user_id\":\"7\"}}}"));
    server.start();
    // Both values are stored before getInstance, so the request goes to the mock server and
    // carries t1.
    PrefsHelper.getInstance().putString("base_url", server.url("/").toString());
    PrefsHelper.getInstance().putString("token", "t1");
    Map<String, String> params = new HashMap<>();
    params.put("app_user_phone", "13800000000");
    TokenBean[] got = new TokenBean[1];
    RetrofitClient.getInstance().getApiService().login(params).subscribe(new CallbackObserver<TokenBean>() {
      @Override
      public void showMessage(String msg) {
        // Any error or non-zero code fails the test with its message here, instead of surfacing
        // later as a missing TokenBean.
        throw new AssertionError(msg);
      }

      @Override
      public void onDataLoaded(TokenBean data) {
        got[0] = data;
      }
    });
    // takeRequest blocks until the server has received the request.
    RecordedRequest request = server.takeRequest();
    server.shutdown();

    assertEquals("POST /api/user/user/login HTTP/1.1", request.getRequestLine());
    // The token header carries the stored t1, not the t2 returned in the answer.
    assertEquals("t1", request.getHeader("token"));
    assertEquals("1", request.getHeader("version"));
    assertTrue(request.getHeader("Content-Type").startsWith("application/x-www-form-urlencoded"));
    // The form body is URL-encoded and holds only the one field that was put in params.
    assertEquals("app_user_phone=13800000000", request.getBody().readUtf8());
    assertEquals("ok", got[0].getMsg());
    assertEquals("t2", got[0].getUser().getToken());
    assertEquals("7", got[0].getUser().getApp_user_id());
  }
}
