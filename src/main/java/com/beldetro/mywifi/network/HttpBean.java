package com.beldetro.mywifi.network;

/**
 * The server's answer: a code (0 is success), a message and the data of the call.
 */
public class HttpBean<T> {

  public int code;
  public String message;
  public T data;

  public int getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }

  public T getData() {
    return data;
  }
}
