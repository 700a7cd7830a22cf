package com.beldetro.mywifi.bean;

import com.google.gson.annotations.Expose;

/**
 * UserBean
 */
public class UserBean {

  /**
   * Every value, numeric-looking ones like age and the cloud conch counts included, is held as a
   * String; nothing in this class parses or checks them.
   */
  @Expose
  public String status;
  @Expose
  public String token;
  /**
   * The triple p in appp_user_device is shared by the field, getter and setter, so keep that
   * spelling wherever data is matched by name.
   */
  @Expose
  public String appp_user_device;
  @Expose
  public String app_user_address;
  @Expose
  public String app_user_gender;
  @Expose
  public String app_user_avatar;
  @Expose
  public String app_user_register_source;
  @Expose
  public String app_user_hash;
  @Expose
  public String app_user_id_card;
  @Expose
  public String app_user_email;
  @Expose
  public String app_user_cloud_conch_overage;
  @Expose
  public String app_user_version;
  @Expose
  public String app_user_id;
  @Expose
  public String app_user_nickname;
  @Expose
  public String app_user_cloud_conch_total;
  @Expose
  public String app_user_age;
  @Expose
  public String app_user_wechat;
  @Expose
  public String app_user_realname;
  @Expose
  public String app_user_phone;
  @Expose
  public String app_user_city;
  /**
   * These three fields carry no Expose annotation, unlike all the fields above.
   */
  public String create_time;
  public String update_time;
  /**
   * Nested object; toString prints it through WeChatInfoBean's own toString, or as null when
   * unset.
   */
  public WeChatInfoBean app_user_wechat_info;

  /**
   * Gets app user address.
   *
   * @return the app user address
   */
  public String getApp_user_address() {
    // The accessors below only read or write the field; none of them trim, convert or validate.
    return app_user_address;
  }

  /**
   * Gets app user age.
   *
   * @return the app user age
   */
  public String getApp_user_age() {
    return app_user_age;
  }

  /**
   * Gets app user avatar.
   *
   * @return the app user avatar
   */
  public String getApp_user_avatar() {
    return app_user_avatar;
  }

  /**
   * Gets app user city.
   *
   * @return the app user city
   */
  public String getApp_user_city() {
    return app_user_city;
  }

  /**
   * Gets app user cloud conch overage.
   *
   * @return the app user cloud conch overage
   */
  public String getApp_user_cloud_conch_overage() {
    return app_user_cloud_conch_overage;
  }

  /**
   * Gets app user cloud conch total.
   *
   * @return the app user cloud conch total
   */
  public String getApp_user_cloud_conch_total() {
    return app_user_cloud_conch_total;
  }

  /**
   * Gets app user email.
   *
   * @return the app user email
   */
  public String getApp_user_email() {
    return app_user_email;
  }

  /**
   * Gets app user gender.
   *
   * @return the app user gender
   */
  public String getApp_user_gender() {
    return app_user_gender;
  }

  /**
   * Gets app user hash.
   *
   * @return the app user hash
   */
  public String getApp_user_hash() {
    return app_user_hash;
  }

  /**
   * Gets app user id.
   *
   * @return the app user id
   */
  public String getApp_user_id() {
    return app_user_id;
  }

  /**
   * Gets app user id card.
   *
   * @return the app user id card
   */
  public String getApp_user_id_card() {
    return app_user_id_card;
  }

  /**
   * Gets app user nickname.
   *
   * @return the app user nickname
   */
  public String getApp_user_nickname() {
    return app_user_nickname;
  }

  /**
   * Gets app user phone.
   *
   * @return the app user phone
   */
  public String getApp_user_phone() {
    return app_user_phone;
  }

  /**
   * Gets app user realname.
   *
   * @return the app user realname
   */
  public String getApp_user_realname() {
    return app_user_realname;
  }

  /**
   * Gets app user register source.
   *
   * @return the app user register source
   */
  public String getApp_user_register_source() {
    return app_user_register_source;
  }

  /**
   * Gets app user version.
   *
   * @return the app user version
   */
  public String getApp_user_version() {
    return app_user_version;
  }

  /**
   * Gets app user wechat.
   *
   * @return the app user wechat
   */
  public String getApp_user_wechat() {
    return app_user_wechat;
  }

  /**
   * Gets app user wechat info.
   *
   * @return the app user wechat info
   */
  public WeChatInfoBean getApp_user_wechat_info() {
    return app_user_wechat_info;
  }

  /**
   * Gets appp user device.
   *
   * @return the appp user device
   */
  public String getAppp_user_device() {
    return appp_user_device;
  }

  /**
   * Gets create time.
   *
   * @return the create time
   */
  public String getCreate_time() {
    return create_time;
  }

  /**
   * Gets status.
   *
   * @return the status
   */
  public String getStatus() {
    return status;
  }

  /**
   * Gets token.
   *
   * @return the token
   */
  public String getToken() {
    return token;
  }

  /**
   * Gets update time.
   *
   * @return the update time
   */
  public String getUpdate_time() {
    return update_time;
  }

  /**
   * Sets app user address.
   *
   * @param app_user_address the app user address
   */
  public void setApp_user_address(String app_user_address) {
    this.app_user_address = app_user_address;
  }

  /**
   * Sets app user age.
   *
   * @param app_user_age the app user age
   */
  public void setApp_user_age(String app_user_age) {
    this.app_user_age = app_user_age;
  }

  /**
   * Sets app user avatar.
   *
   * @param app_user_avatar the app user avatar
   */
  public void setApp_user_avatar(String app_user_avatar) {
    this.app_user_avatar = app_user_avatar;
  }

  /**
   * Sets app user city.
   *
   * @param app_user_city the app user city
   */
  public void setApp_user_city(String app_user_city) {
    this.app_user_city = app_user_city;
  }

  /**
   * Sets app user cloud conch overage.
   *
   * @param app_user_cloud_conch_overage the app user cloud conch overage
   */
  public void setApp_user_cloud_conch_overage(String app_user_cloud_conch_overage) {
    this.app_user_cloud_conch_overage = app_user_cloud_conch_overage;
  }

  /**
   * Sets app user cloud conch total.
   *
   * @param app_user_cloud_conch_total the app user cloud conch total
   */
  public void setApp_user_cloud_conch_total(String app_user_cloud_conch_total) {
    this.app_user_cloud_conch_total = app_user_cloud_conch_total;
  }

  /**
   * Sets app user email.
   *
   * @param app_user_email the app user email
   */
  public void setApp_user_email(String app_user_email) {
    this.app_user_email = app_user_email;
  }

  /**
   * Sets app user gender.
   *
   * @param app_user_gender the app user gender
   */
  public void setApp_user_gender(String app_user_gender) {
    this.app_user_gender = app_user_gender;
  }

  /**
   * Sets app user hash.
   *
   * @param app_user_hash the app user hash
   */
  public void setApp_user_hash(String app_user_hash) {
    this.app_user_hash = app_user_hash;
  }

  /**
   * Sets app user id.
   *
   * @param app_user_id the app user id
   */
  public void setApp_user_id(String app_user_id) {
    this.app_user_id = app_user_id;
  }

  /**
   * Sets app user id card.
   *
   * @param app_user_id_card the app user id card
   */
  public void setApp_user_id_card(String app_user_id_card) {
    this.app_user_id_card = app_user_id_card;
  }

  /**
   * Sets app user nickname.
   *
   * @param app_user_nickname the app user nickname
   */
  public void setApp_user_nickname(String app_user_nickname) {
    this.app_user_nickname = app_user_nickname;
  }

  /**
   * Sets app user phone.
   *
   * @param app_user_phone the app user phone
   */
  public void setApp_user_phone(String app_user_phone) {
    this.app_user_phone = app_user_phone;
  }

  /**
   * Sets app user realname.
   *
   * @param app_user_realname the app user realname
   */
  public void setApp_user_realname(String app_user_realname) {
    this.app_user_realname = app_user_realname;
  }

  /**
   * Sets app user register source.
   *
   * @param app_user_register_source the app user register source
   */
  public void setApp_user_register_source(String app_user_register_source) {
    this.app_user_register_source = app_user_register_source;
  }

  /**
   * Sets app user version.
   *
   * @param app_user_version the app user version
   */
  public void setApp_user_version(String app_user_version) {
    this.app_user_version = app_user_version;
  }

  /**
   * Sets app user wechat.
   *
   * @param app_user_wechat the app user wechat
   */
  public void setApp_user_wechat(String app_user_wechat) {
    this.app_user_wechat = app_user_wechat;
  }

  /**
   * Sets app user wechat info.
   *
   * @param app_user_wechat_info the app user wechat info
   */
  public void setApp_user_wechat_info(WeChatInfoBean app_user_wechat_info) {
    this.app_user_wechat_info = app_user_wechat_info;
  }

  /**
   * Sets appp user device.
   *
   * @param appp_user_device the appp user device
   */
  public void setAppp_user_device(String appp_user_device) {
    this.appp_user_device = appp_user_device;
  }

  /**
   * Sets create time.
   *
   * @param create_time the create time
   */
  public void setCreate_time(String create_time) {
    this.create_time = create_time;
  }

  /**
   * Sets status.
   *
   * @param status the status
   */
  public void setStatus(String status) {
    this.status = status;
  }

  /**
   * Sets token.
   *
   * @param token the token
   */
  public void setToken(String token) {
    this.token = token;
  }

  /**
   * Sets update time.
   *
   * @param update_time the update time
   */
  public void setUpdate_time(String update_time) {
    this.update_time = update_time;
  }

  @Override
  public String toString() {
    // The field order here differs from the declaration order, but every field is included, the
    // token and contact details as well. A null String prints as 'null' in quotes, for example
    // app_user_age='null'.
    final StringBuilder sb = new StringBuilder("UserBean{");
    sb.append("app_user_id='").append(app_user_id).append('\'');
    sb.append(", app_user_nickname='").append(app_user_nickname).append('\'');
    sb.append(", app_user_hash='").append(app_user_hash).append('\'');
    sb.append(", app_user_avatar='").append(app_user_avatar).append('\'');
    sb.append(", app_user_realname='").append(app_user_realname).append('\'');
    sb.append(", app_user_gender='").append(app_user_gender).append('\'');
    sb.append(", app_user_age='").append(app_user_age).append('\'');
    sb.append(", app_user_id_card='").append(app_user_id_card).append('\'');
    sb.append(", app_user_phone='").append(app_user_phone).append('\'');
    sb.append(", app_user_email='").append(app_user_email).append('\'');
    sb.append(", app_user_city='").append(app_user_city).append('\'');
    sb.append(", app_user_address='").append(app_user_address).append('\'');
    sb.append(", app_user_version='").append(app_user_version).append('\'');
    sb.append(", appp_user_device='").append(appp_user_device).append('\'');
    sb.append(", app_user_wechat='").append(app_user_wechat).append('\'');
    sb.append(", app_user_register_source='").append(app_user_register_source).append('\'');
    sb.append(", app_user_cloud_conch_total='").append(app_user_cloud_conch_total).append('\'');
    sb.append(", app_user_cloud_conch_overage='").append(app_user_cloud_conch_overage).append('\'');
    sb.append(", status='").append(status).append('\'');
    sb.append(", create_time='").append(create_time).append('\'');
    sb.append(", update_time='").append(update_time).append('\'');
    sb.append(", token='").append(token).append('\'');
    sb.append(", app_user_wechat_info=").append(app_user_wechat_info);
    sb.append('}');
    return sb.toString();
  }
}
