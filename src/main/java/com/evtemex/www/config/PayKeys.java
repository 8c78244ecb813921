package com.evtemex.www.config;

/**
 * 支付宝商户私钥（PKCS8，Base64）。不随代码发布，默认为空：为空时签名失败，不能发起支付
 */
public class PayKeys {

	public static String RSA_PRIVATE = "";
}
