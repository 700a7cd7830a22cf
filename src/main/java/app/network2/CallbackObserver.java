package app.network2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.beldetro.mywifi.base.BaseApplication;
import com.beldetro.mywifi.network.HttpBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

public abstract class CallbackObserver<T> implements Observer {

  @Override
  public void onSubscribe(Disposable disposable) {
  }

  @Override
  public void onComplete() {
  }

  @Override
  public void onError(Throwable throwable) {
    throwable.printStackTrace();
    String text;
    if (throwable instanceof HttpException) {
      HttpException httpException = (HttpException) throwable;
      int httpCode = httpException.code();
      text = httpException.getMessage();
      if (httpCode == 504) {
        text = "网络不给力";
      }
      if (httpCode == 502 || httpCode == 404) {
        text = "服务器异常，请稍后再试";
      }
    } else {
      Context context = BaseApplication.appContext;
      NetworkInfo mobileInfo = ((ConnectivityManager) context.getSystemService(
          Context.CONNECTIVITY_SERVICE)).getNetworkInfo(
          ConnectivityManager.TYPE_MOBILE);
      boolean mobileConnected = mobileInfo != null && mobileInfo.isConnected();
      NetworkInfo wifiInfo = ((ConnectivityManager) context.getSystemService(
          Context.CONNECTIVITY_SERVICE)).getNetworkInfo(
          ConnectivityManager.TYPE_WIFI);
      boolean wifiConnected = wifiInfo != null && wifiInfo.isConnected();
      if (mobileConnected || wifiConnected) {
        text = throwable.getMessage();
      } else {
        text = "请检查网络连接";
      }
    }

    showMessage(text);
  }

  @Override
  public void onNext(Object o) {
    String text;
    HttpBean httpBean = (HttpBean) o;
    if(httpBean==null) {
      text="数据为空";
    }else {
      int state = httpBean.getCode();
      switch (state) {
        case 10530:
          text = "请登录";
          break;
        case 10580:
          text = "网络波动，请重试";
          break;
        case 0:
          onDataLoaded((T) httpBean.getData());
          return;
        default:
          text=TextUtils.isEmpty(httpBean.getMessage())?"未知错误":httpBean.getMessage();
          break;
      }
    }

    showMessage(text);
  }

  public abstract void showMessage(String msg);

  public abstract void onDataLoaded(T data);
}
