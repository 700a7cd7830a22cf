package app.network2;

import com.beldetro.mywifi.base.BaseApplication;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.wifi.AppInfoUtil;
import app.wifi.PrefsHelper;

import java.util.concurrent.TimeUnit;

public class ApiFactory {

  public static final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> {
    // log output is discarded
  });

  static {
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
  }

  public static final Interceptor headerInterceptor = chain -> {
    Request.Builder builder = chain.request().newBuilder();
    builder.addHeader("Content-Type", "application/json;charset=UTF-8");
    String token = PrefsHelper.getInstance().getString("token", "");
    builder.header("token", token);

    String versionCode =
        "" + AppInfoUtil.getVersionCode(BaseApplication.appContext);
    builder.header("version", versionCode);
    Request request = builder.build();
    return chain.proceed(request);
  };

  public static OkHttpClient httpClient;

  static {

    // create the http client
    httpClient = new OkHttpClient.Builder()
        .addInterceptor(headerInterceptor)
        .addInterceptor(loggingInterceptor)
        .connectTimeout(10L, TimeUnit.SECONDS)
        .readTimeout(10L, TimeUnit.SECONDS)
        .writeTimeout(10L, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .build();
  }

  public static <T> T createService(Class<T> service, String baseUrl) {
    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(httpClient)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        // gson with default settings
        .addConverterFactory(GsonConverterFactory.create())
        .build();

    return retrofit.create(service);
  }

}
