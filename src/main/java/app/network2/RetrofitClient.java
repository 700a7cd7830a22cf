package app.network2;

import app.wifi.PrefsHelper;

public class RetrofitClient {

  public static RetrofitClient instance;

  public static final Object LOCK = new Object();


  public static RetrofitClient getInstance() {
    if (instance == null) {
      synchronized (LOCK) {
        if (instance == null) {
          instance = new RetrofitClient();
        }
      }
    }
    return instance;
  }


  public ApiService getApiService(){
    return ApiFactory.createService(ApiService.class,
        PrefsHelper.getInstance().getString("base_url", "http://server.example"));
  }
}
