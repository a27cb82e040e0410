/*
 * Turns strings into MD5 digests written as 32 lowercase hex characters, or uppercase through b.
 */
package com.chinaMobile.smsmm.a;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class a {
	/** 将内容md5编码 */
	public static final String a(String data) {
		// md5编码
		byte md[];
		String resultMd5 = null;
		try {
			MessageDigest alg = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset, so for non-ASCII text the result can
			// differ from c, which always hashes UTF-8 bytes; the method returns null if MD5 is
			// unavailable.
			md = alg.digest(data.getBytes());
			// 将摘要转换为16进制的字符串形式
			StringBuilder sb = new StringBuilder();
			for (byte b : md) {
				// 单个字符转换为16进制
				if (Integer.toHexString(0xFF & b).length() == 1) {
					sb.append("0").append(Integer.toHexString(0xFF & b));
				} else {
					sb.append(Integer.toHexString(0xFF & b));
				}
			}
			resultMd5 = sb.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return resultMd5;
	}

	public static final String b(String data) {
		// md5编码（大写）

		return a.a(data).toUpperCase();

	}

	// 按UTF-8编码计算md5
	public static String c(String content) {
		String resultStr = "";
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(content.getBytes("UTF-8"));
			byte[] b = md.digest();
			StringBuilder sb = new StringBuilder("");
			for (int offset = 0, bLen = b.length; offset < bLen; offset++) {
				int i = b[offset];
				// Adding 256 maps a signed byte to 0–255, e.g. -1 becomes 255, written "ff".
				if (i < 0)
					i += 256;
				if (i < 16)
					sb.append("0");
				sb.append(Integer.toHexString(i));
			}
			resultStr = sb.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Returns an empty string on failure, where a returns null.
		return resultStr;
	}

}
