/*
 * Feeds a CallbackObserver HTTP errors and HttpBean answers directly, with no server involved.
 * Each showMessage or onDataLoaded call is recorded, in call order, in one string. The single
 * assertion fixes the text for each case: 504, 502 and 404 errors, codes 10530 and 10580, code 0
 * with data, a non-zero code with and without a message, and a null answer.
 */
package app.network2;

import static org.junit.Assert.assertEquals;

import com.beldetro.mywifi.network.HttpBean;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class CallbackObserverTest {

  private final StringBuilder seen = new StringBuilder();

  private final CallbackObserver<String> observer = new CallbackObserver<String>() {
    @Override
    public void showMessage(String msg) {
      seen.append(msg).append('|');
    }

    @Override
    public void onDataLoaded(String data) {
      seen.append("data:").append(data).append('|');
    }
  };

  private static HttpException http(int code) {
    // Builds an error response with the given status and an empty body that has no content type.
    return new HttpException(Response.error(code, ResponseBody.create(null, "")));
  }

  private static HttpBean<String> answer(int code, String message, String data) {
    HttpBean<String> bean = new HttpBean<>();
    bean.code = code;
    bean.message = message;
    bean.data = data;
    return bean;
  }

  @Test
  public void errorsAndAnswerCodesBecomeMessagesOrData() {
    observer.onError(http(504));
    // 502 and 404 are expected to give the same message, unlike 504.
    observer.onError(http(502));
    observer.onError(http(404));
    observer.onNext(answer(10530, "x", null));
    observer.onNext(answer(10580, "x", null));
    // Code 0 is the only case here that reaches onDataLoaded; its null message is never shown.
    observer.onNext(answer(0, null, "d"));
    observer.onNext(answer(7, "bad phone", null));
    // An empty message falls back to a generic text instead of showing nothing.
    observer.onNext(answer(7, "", null));
    // A null answer is expected to produce a message rather than an exception.
    observer.onNext(null);
    assertEquals("网络不给力|服务器异常，请稍后再试|服务器异常，请稍后再试|请登录|网络波动，请重试|data:d|"
        + "bad phone|未知错误|数据为空|", seen.toString());
  }
}
