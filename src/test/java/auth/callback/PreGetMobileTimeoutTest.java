/*
 * Calls PreGetMobileTimeout.run directly to check that a TokenListener receives the timeout answer
 * at most once, and not at all after the request was answered. Answers are collected as "code
 * resultCode authType" strings.
 */
package auth.callback;

import static org.junit.Assert.assertEquals;


import auth.AuthConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreGetMobileTimeoutTest {

    @Test
    public void timeoutReachesAnUnansweredListenerOnce() throws Exception {
        AuthManager helper = new AuthManager();
        List<String> answers = new ArrayList<>();
        TokenListener listener = (code, result) -> answers.add(code + " " + result.optString("resultCode") + " " + result.optString("authType"));

        AuthConfig config = new AuthConfig();
        // Only the fourth argument's answered flag is varied in this test; the third is a
        // separate, fresh instance.
        PreGetMobileTimeout task = new PreGetMobileTimeout(helper, RuntimeEnvironment.getApplication(), new AuthConfig(), config, "id", "key", listener);
        task.run();
        // The second run must add nothing, which holds the task to a single timeout answer.
        task.run();
        // TIMEOUT_CODE appears both as the listener code and as resultCode, with authType 3.
        assertEquals(List.of(AuthManager.TIMEOUT_CODE + " " + AuthManager.TIMEOUT_CODE + " 3"), answers);

        AuthConfig answered = new AuthConfig();
        answered.answered = true;
        // A config already marked answered gets no timeout, even from a new task.
        new PreGetMobileTimeout(helper, RuntimeEnvironment.getApplication(), new AuthConfig(), answered, "id", "key", listener).run();
        assertEquals(1, answers.size());
    }
}
