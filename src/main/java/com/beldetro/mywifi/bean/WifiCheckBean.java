package com.beldetro.mywifi.bean;

/**
 * WifiCheckBean
 */
public class WifiCheckBean {

  /**
   * A row's state is two flags: isChecking while pending and isSuccess for the result. Nothing
   * here prevents both being true at once.
   */
  public String name;
  public String subName;
  public boolean isChecking;
  public boolean isSuccess;

  /**
   * Gets name.
   *
   * @return the name
   */
  public String getName() {
    return name;
  }

  /**
   * Gets sub name.
   *
   * @return the sub name
   */
  public String getSubName() {
    return subName;
  }

  /**
   * Is checking boolean.
   *
   * @return the boolean
   */
  public boolean isChecking() {
    return isChecking;
  }

  /**
   * Is success boolean.
   *
   * @return the boolean
   */
  public boolean isSuccess() {
    return isSuccess;
  }

  /**
   * Sets checking.
   *
   * @param checking the checking
   */
  public void setChecking(boolean checking) {
    isChecking = checking;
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
   * Sets sub name.
   *
   * @param subName the sub name
   */
  public void setSubName(String subName) {
    this.subName = subName;
  }

  /**
   * Sets success.
   *
   * @param success the success
   */
  public void setSuccess(boolean success) {
    isSuccess = success;
  }

  /**
   * Instantiates a new Wifi check bean.
   */
  public WifiCheckBean() {
  }

  /**
   * Instantiates a new Wifi check bean.
   *
   * @param name the name
   */
  public WifiCheckBean(String name) {
    // Name-only rows start pending and unsuccessful, the state the safety screen expects before it
    // marks each one.
    this.name = name;
    this.isChecking = true;
    this.isSuccess = false;
  }

  /**
   * Instantiates a new Wifi check bean.
   *
   * @param name    the name
   * @param subName the sub name
   */
  public WifiCheckBean(String name, String subName) {
    // Same starting state as the name-only constructor, plus a subtitle.
    this.name = name;
    this.subName = subName;
    this.isChecking = true;
    this.isSuccess = false;
  }

  /**
   * Instantiates a new Wifi check bean.
   *
   * @param name       the name
   * @param isChecking the is checking
   * @param isSuccess  the is success
   */
  public WifiCheckBean(String name, boolean isChecking, boolean isSuccess) {
    // The caller sets both flags directly, and the combination is not checked.
    this.name = name;
    this.isChecking = isChecking;
    this.isSuccess = isSuccess;
  }

  /**
   * Instantiates a new Wifi check bean.
   *
   * @param name       the name
   * @param subName    the sub name
   * @param isChecking the is checking
   * @param isSuccess  the is success
   */
  public WifiCheckBean(String name, String subName, boolean isChecking, boolean isSuccess) {
    this.name = name;
    this.subName = subName;
    this.isChecking = isChecking;
    this.isSuccess = isSuccess;
  }
}
