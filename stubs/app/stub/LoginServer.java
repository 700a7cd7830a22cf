// Stand-in for the app's sign-in server (ApiService's /api/user/user/login and logout), which
// cannot be had. A small HTTP server on 127.0.0.1 at a free port taking the app's form posts and
// answering HttpBean JSON (code, message, data). Sent codes are kept per phone and printed the way
// an SMS would show them; codeFor(phone) reads them. Point the "base_url" setting at url().
package app.stub;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Answers the app's login and logout form posts from a local HTTP server with code, message and
 * data JSON, and keeps the last form for each path. Unlike a real sign-in server, it texts
 * nothing: it prints each random six-digit code to standard output and keeps it for that phone
 * until a matching login removes it.
 */
public class LoginServer {
    public static final String LOGIN = "/api/user/user/login";
    public static final String LOGOUT = "/api/user/user/logout";

    public final HttpServer http;
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    public final Map<String, String> userIds = new ConcurrentHashMap<>();
    public final Map<String, Map<String, String>> lastForms = new ConcurrentHashMap<>();
    public final SecureRandom random = new SecureRandom();
    public final Gson gson = new Gson();

    public LoginServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext(LOGIN, this::handle);
        http.createContext(LOGOUT, this::handle);
        http.start();
    }

    public static LoginServer start() throws IOException {
        return new LoginServer();
    }

    /** Base URL with the trailing slash that Retrofit needs. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The code last sent to this phone, or null. */
    public String codeFor(String phone) {
        return codes.get(phone);
    }

    /** The form fields of the last post to path (LOGIN or LOGOUT), or null. */
    public Map<String, String> lastForm(String path) {
        return lastForms.get(path);
    }

    public void stop() {
        http.stop(0);
    }

    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        lastForms.put(path, form);
        Map<String, Object> answer = LOGOUT.equals(path) ? answer(0, "退出成功", data("退出成功", null)) : login(form);
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public Map<String, Object> login(Map<String, String> form) {
        String phone = form.get("app_user_phone");
        if ("3".equals(form.get("login_type"))) {
            if (!JVerificationInterface.TOKEN.equals(form.get("token"))) {
                return answer(10002, "一键登录失败", null);
            }
            return answer(0, "登录成功", data("登录成功", user(JVerificationInterface.PHONE)));
        }
        if (phone == null || phone.isEmpty()) {
            return answer(10003, "手机号不能为空", null);
        }
        if ("0".equals(form.get("login_state"))) {
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(phone, code);
            System.out.println("[SMS to " + phone + "] 您的验证码是 " + code + "，5分钟内有效。");
            return answer(0, "验证码已发送", data("验证码已发送", null));
        }
        String code = form.get("login_code");
        if (code == null || !code.equals(codes.get(phone))) {
            return answer(10001, "验证码错误", null);
        }
        codes.remove(phone);
        return answer(0, "登录成功", data("登录成功", user(phone)));
    }

    public Map<String, String> user(String phone) {
        Map<String, String> user = new HashMap<>();
        user.put("app_user_id", userIds.computeIfAbsent(phone, p -> String.valueOf(10000 + userIds.size())));
        user.put("token", UUID.randomUUID().toString());
        user.put("app_user_phone", phone);
        user.put("app_user_nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        return user;
    }

    public static Map<String, Object> data(String msg, Map<String, String> user) {
        Map<String, Object> data = new HashMap<>();
        data.put("msg", msg);
        data.put("user", user);
        return data;
    }

    public static Map<String, Object> answer(int code, String message, Object data) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("code", code);
        answer.put("message", message);
        answer.put("data", data);
        return answer;
    }

    public static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
