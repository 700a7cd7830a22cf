package app.ui.fragment;

import app.wifi.ui.WifiListAdapter;

public final class DefaultListener implements WifiListAdapter.WifiListListener {

  public static final DefaultListener INSTANCE = new DefaultListener();

  private DefaultListener() {

  }

}
