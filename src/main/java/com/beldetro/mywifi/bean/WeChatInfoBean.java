package com.beldetro.mywifi.bean;

/**
 * The user's WeChat details as the server sends them; nothing reads them yet.
 */
public class WeChatInfoBean {
}
