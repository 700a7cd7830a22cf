package app.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.beldetro.mywifi.R;

import app.base.BaseFragment;

public class MsgFragment extends BaseFragment {

  @Override
  public int getLayoutId() {
    return R.layout.fragment_msg;
  }

  @Override
  public void initView(View root, Bundle savedInstanceState) {

  }
}
