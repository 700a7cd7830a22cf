package app.network2;

import com.beldetro.mywifi.bean.TokenBean;
import com.beldetro.mywifi.network.HttpBean;

import io.reactivex.Observable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.Map;

public interface ApiService {

  @FormUrlEncoded
  @POST("/api/user/user/login")
  Observable<HttpBean<TokenBean>> login(@FieldMap Map<String, String> map);

  @FormUrlEncoded
  @POST("/api/user/user/logout")
  Observable<HttpBean<TokenBean>> logout(@FieldMap Map<String, String> map);
}
