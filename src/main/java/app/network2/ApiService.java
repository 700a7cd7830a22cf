package app.network2;

import com.beldetro.mywifi.bean.TokenBean;
import com.beldetro.mywifi.network.HttpBean;

import f.a.f_2;

import app.meta.c_2;
import app.meta.d_2;
import app.meta.l;

import java.util.Map;

public interface ApiService {

  @d_2
  @l("/api/user/user/login")
  f_2<HttpBean<TokenBean>> login(@c_2 Map<String, String> map);

  @d_2
  @l("/api/user/user/logout")
  f_2<HttpBean<TokenBean>> logout(@c_2 Map<String, String> map);
}
