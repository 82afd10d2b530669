/*
 * Signs a string with an RSA private key supplied as PKCS#8 text decoded by Base64Codec. It signs
 * the string's UTF-8 bytes using SHA1WithRSA and returns the signature encoded by Base64Codec. If
 * key decoding, key parsing or signing throws, it returns null.
 */
package com.dorveto.ui.navigation;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaSigner {

	public static String sign(String s, String prkey) {
		String output = null;
		try {
			PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(Base64Codec.decode(prkey));
			KeyFactory keyf = KeyFactory.getInstance("RSA");
			PrivateKey myprikey = keyf.generatePrivate(priPKCS8);
			// 用私钥对信息生成数字签名
			Signature signet = Signature.getInstance("SHA1WithRSA");
			signet.initSign(myprikey);
			signet.update(s.getBytes("UTF-8"));

			byte[] signed = signet.sign(); // 对信息的数字签名
			output = Base64Codec.encode(signed);
		} catch (Exception e) {
			e.printStackTrace();
			output = null;
		}
		return output;
	}

}
