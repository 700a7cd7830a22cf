package app.network2;

import com.google.gson.internal.Excluder;
import com.beldetro.mywifi.base.BaseApplication;

import e.e.b.x;

import g.a0;
import g.d0;
import g.g0;
import g.j_2;
import g.p0.a_2;
import g.z;

import j.h0;
import j.i0;
import j.l;
import j.n0.a.h_2;

import app.wifi.AppInfoUtil;
import app.wifi.PrefsHelper;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class ApiFactory {

  public static final a_2 loggingInterceptor = new a_2(message -> {
    // log output is discarded
  });

  static {
    a_2.a_3 level = a_2.a_3.BODY;
    if (level == null) {
      throw new NullPointerException("level == null. Use Level.NONE instead.");
    }
    loggingInterceptor.b = level;
  }

  public static final a0 headerInterceptor = chain -> {
    g0.a_2 builder = ((g.o0.h.f_2) chain).e_4.c();
    builder.c.a("Content-Type", "application/json;charset=UTF-8");
    String token = PrefsHelper.getInstance().getString("token", "");
    builder.c.c("token", token);

    String versionCode =
        "" + AppInfoUtil.getVersionCode(BaseApplication.appContext);
    builder.c.c("version", versionCode);
    g0 request = builder.a();
    g.o0.h.f_2 realChain = (g.o0.h.f_2) chain;
    return realChain.a(request, realChain.b, realChain.c);
  };

  public static d0 httpClient;

  static {

    // create the http client
    d0.b_2 builder = new d0.b_2();
    a0 header = headerInterceptor;
    if (header == null) {
      throw new IllegalArgumentException("interceptor == null");
    }
    builder.e.add(header);
    a_2 logging = loggingInterceptor;
    if (logging == null) {
      throw new IllegalArgumentException("interceptor == null");
    }
    builder.e.add(logging);
    builder.y = g.o0.e_2.a("timeout", 10L, TimeUnit.SECONDS);
    builder.z = g.o0.e_2.a("timeout", 10L, TimeUnit.SECONDS);
    builder.A = g.o0.e_2.a("timeout", 10L, TimeUnit.SECONDS);
    builder.w = true;

    httpClient = new d0(builder);
  }

  public static <T> T createService(Class<T> service, String baseUrl) {
    j.d0 platform = j.d0.b;
    List converterFactories = new ArrayList<>();
    List callAdapterFactories = new ArrayList<>();
    Objects.requireNonNull(baseUrl, "baseUrl == null");
    z httpUrl = z.d(baseUrl);
    Objects.requireNonNull(httpUrl, "baseUrl == null");
    List<String> pathSegments = httpUrl.f;
    if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
      throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
    }
    j_2.a_2 callFactory = Objects.requireNonNull(
        (j_2.a_2) Objects.requireNonNull(httpClient, "client == null"), "factory == null");
    callAdapterFactories.add((j.e_2.a_2) Objects.requireNonNull(new h_2(null, false), "factory == null"));

    // gson with default settings
    Excluder defaultExcluder = Excluder.g;
    x longPolicy = x.DEFAULT;
    e.e.b.c_2 namingPolicy = e.e.b.c_2.IDENTITY;
    HashMap instanceCreators = new HashMap<>();
    List<e.e.b.a0> factories = new ArrayList<>();
    List hierarchyFactories = new ArrayList<>();
    Excluder excluder = defaultExcluder.a();
    int size = factories.size();
    int capacity = hierarchyFactories.size() + size + 3;
    List allFactories = new ArrayList<>(capacity);
    allFactories.addAll(factories);
    Collections.reverse(allFactories);
    ArrayList reversedHierarchy = new ArrayList<>(hierarchyFactories);
    Collections.reverse(reversedHierarchy);
    allFactories.addAll(reversedHierarchy);
    e.e.b.j_2 gson = new e.e.b.j_2(excluder, namingPolicy, instanceCreators, false, false, false, true, false,
        false, false, longPolicy, null, 2, 2, factories, hierarchyFactories, allFactories);
    converterFactories.add((l.a_2) Objects.requireNonNull(new j.o0.a.a_2(gson), "factory == null"));

    if (httpUrl == null) {
      throw new IllegalStateException("Base URL required.");
    }
    j_2.a_2 factory = callFactory == null ? new d0(new d0.b_2()) : callFactory;
    Executor executor = platform.a();
    List adapterFactories = new ArrayList<>(callAdapterFactories);
    adapterFactories.addAll(platform.a(executor));
    int converterCount = converterFactories.size() + 1 + (platform.a ? 1 : 0);
    List allConverters = new ArrayList<>(converterCount);
    allConverters.add(new j.c_2());
    allConverters.addAll(converterFactories);
    allConverters.addAll(platform.a ? Collections.singletonList(j.z.a) : Collections.emptyList());
    List unmodifiableConverters = Collections.unmodifiableList(allConverters);
    List unmodifiableAdapters = Collections.unmodifiableList(adapterFactories);
    i0 build = new i0(factory, httpUrl, unmodifiableConverters, unmodifiableAdapters, executor, false);

    // validate the service interface and its super interfaces
    if (!service.isInterface()) {
      throw new IllegalArgumentException("API declarations must be interfaces.");
    }
    Deque deque = new ArrayDeque<>(1);
    deque.add(service);
    while (!deque.isEmpty()) {
      Class candidate = (Class) deque.removeFirst();
      if (candidate.getTypeParameters().length != 0) {
        StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
        message.append(candidate.getName());
        if (candidate != service) {
          message.append(" which is an interface of ");
          message.append(service.getName());
        }
        throw new IllegalArgumentException(message.toString());
      }
      Collections.addAll(deque, candidate.getInterfaces());
    }
    if (build.f) {
      j.d0 currentPlatform = j.d0.b;
      for (Method method : service.getDeclaredMethods()) {
        if (!currentPlatform.a(method) && !Modifier.isStatic(method.getModifiers())) {
          build.a(method);
        }
      }
    }
    return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service}, new h0(build, service));
  }

}
