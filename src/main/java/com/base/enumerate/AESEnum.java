package com.base.enumerate;

/**
 * 使用AES加密解密请求参数
 *
 */
public enum AESEnum {
  /**
   * Chooses whether request parameters go through AES encryption.
   */
  NONE,//无
  API;//接口
}
