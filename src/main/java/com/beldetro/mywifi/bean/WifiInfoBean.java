package com.beldetro.mywifi.bean;

/**
 * WifiInfoBean
 */
public class WifiInfoBean {

  public String name;
  public String password;
  /**
   * Every value, including RSSI, netId and IP, is held as a String.
   */
  public String SSID;

  public String BSSID;
  public String RSSI;
  public String IP;
  public String MAC;

  public String netId;
  public String key_mgmt;

  /**
   * Gets BSSID.
   *
   * @return the BSSID
   */
  public String getBSSID() {
    return BSSID;
  }

  /**
   * Gets ip.
   *
   * @return the ip
   */
  public String getIP() {
    return IP;
  }

  /**
   * Gets key mgmt.
   *
   * @return the key mgmt
   */
  public String getKey_mgmt() {
    return key_mgmt;
  }

  /**
   * Gets mac.
   *
   * @return the mac
   */
  public String getMAC() {
    return MAC;
  }

  /**
   * Gets name.
   *
   * @return the name
   */
  public String getName() {
    return name;
  }

  /**
   * Gets net id.
   *
   * @return the net id
   */
  public String getNetId() {
    return netId;
  }

  /**
   * Gets password.
   *
   * @return the password
   */
  public String getPassword() {
    return password;
  }

  /**
   * Gets rssi.
   *
   * @return the rssi
   */
  public String getRSSI() {
    return RSSI;
  }

  /**
   * Gets ssid.
   *
   * @return the ssid
   */
  public String getSSID() {
    return SSID;
  }

  /**
   * Gets wifi info.
   *
   * @return the wifi info
   */
  public String getWifiInfo() {
    // Builds a network block from SSID, password, key_mgmt and netId. Name, BSSID, RSSI, IP and
    // MAC are left out, and the SSID is written under the key "name". Values go in quoted as they
    // are, and a null prints as null. For example, SSID Home, password abc123, key_mgmt WPA-PSK
    // and netId 3 give the lines network={, name="Home", password="abc123", key_mgmt="WPA-PSK",
    // netId="3" and }, with a newline before and after.
    StringBuilder builder = new StringBuilder();
    builder
        .append("\n")
        .append("network={")
        .append("\n")
        .append("name=\"")
        .append(SSID)
        .append("\"")
        .append("\n")
        .append("password=\"")
        .append(password).append("\"")
        .append("\n")
        .append("key_mgmt=\"")
        .append(key_mgmt)
        .append("\"")
        .append("\n")
        .append("netId=\"")
        .append(netId)
        .append("\"")
        .append("\n")
        .append("}")
        .append("\n");
    return builder.toString();
  }

  /**
   * Sets bssid.
   *
   * @param BSSID the bssid
   */
  public void setBSSID(String BSSID) {
    this.BSSID = BSSID;
  }

  /**
   * Sets ip.
   *
   * @param IP the ip
   */
  public void setIP(String IP) {
    this.IP = IP;
  }

  /**
   * Sets key mgmt.
   *
   * @param key_mgmt the key mgmt
   */
  public void setKey_mgmt(String key_mgmt) {
    this.key_mgmt = key_mgmt;
  }

  /**
   * Sets mac.
   *
   * @param MAC the mac
   */
  public void setMAC(String MAC) {
    this.MAC = MAC;
  }

  /**
   * Sets name.
   *
   * @param name the name
   */
  public void setName(String name) {
    this.name = name;
  }

  /**
   * Sets net id.
   *
   * @param netId the net id
   */
  public void setNetId(String netId) {
    this.netId = netId;
  }

  /**
   * Sets password.
   *
   * @param password the password
   */
  public void setPassword(String password) {
    this.password = password;
  }

  /**
   * Sets rssi.
   *
   * @param RSSI the rssi
   */
  public void setRSSI(String RSSI) {
    this.RSSI = RSSI;
  }

  /**
   * Sets ssid.
   *
   * @param SSID the ssid
   */
  public void setSSID(String SSID) {
    this.SSID = SSID;
  }

  @Override
  public String toString() {
    // key_mgmt is not printed, while the password is.
    final StringBuilder sb = new StringBuilder("WifiInfoBean{");
    sb.append("name='").append(name).append('\'');
    sb.append(", password='").append(password).append('\'');
    sb.append(", SSID='").append(SSID).append('\'');
    sb.append(", BSSID='").append(BSSID).append('\'');
    sb.append(", RSSI='").append(RSSI).append('\'');
    sb.append(", IP='").append(IP).append('\'');
    sb.append(", MAC='").append(MAC).append('\'');
    sb.append(", netId='").append(netId).append('\'');
    // The trailing CRLF puts each bean on its own line when several are joined.
    sb.append('}').append("\r\n");
    return sb.toString();
  }
}
