package com.beldetro.mywifi.bean;

import com.google.gson.annotations.Expose;

/**
 * TokenBean
 */
public class TokenBean {

  @Expose
  public String msg;

  @Expose
  public UserBean user;

  /**
   * Gets msg.
   *
   * @return the msg
   */
  public String getMsg() {
    return msg;
  }

  /**
   * Gets user.
   *
   * @return the user
   */
  public UserBean getUser() {
    return user;
  }

  /**
   * Sets msg.
   *
   * @param msg the msg
   */
  public void setMsg(String msg) {
    this.msg = msg;
  }

  /**
   * Sets user.
   *
   * @param user the user
   */
  public void setUser(UserBean user) {
    this.user = user;
  }

  @Override
  public String toString() {
    // The user part is printed through UserBean.toString, which includes every user field.
    final StringBuilder sb = new StringBuilder("TokenBean{");
    sb.append("msg='").append(msg).append('\'');
    sb.append(", user=").append(user);
    sb.append('}');
    return sb.toString();
  }
}
