/*
 * Hashes a string with MD5 and returns the digest as lowercase hex, two characters per byte, or an
 * empty string if MD5 is unavailable.
 */
package cn.dalvenor.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {
    public static String encodeMD5(String stringToEncode) {
        try {
            return getMD5(stringToEncode);
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    private static String getMD5(String val) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        // getBytes() uses the platform default charset.
        md5.update(val.getBytes());
        byte[] m = md5.digest();//计算摘要
        return getString(m);
    }

    //转换为十六进制字符串
    private static String getString(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (int value : b) {
            // Java bytes are signed, so -1 becomes 255, which prints as "ff".
            if (value < 0) {
                value += 256;
            }
            // Pads to two digits, e.g. 10 gives "0a" rather than "a".
            if (value < 16) {
                sb.append("0");//不足两位，补0
            }
            sb.append(Integer.toHexString(value));
        }
        return sb.toString();
    }
}
