package com.ellaria.gechuan.utils.encode;

import com.ellaria.gechuan.network.RetrofitRequestTool;
import com.ellaria.gechuan.utils.security.EncryptionUtil;

import java.nio.charset.StandardCharsets;

/**
 * 敏感字段（手机号、密码、验证码、身份证号、金额等）提交前的随机加密：
 * 同一明文每次得到不同的密文。
 * <p>
 * 格式：Base64(IV + AES-128/CBC/PKCS5Padding 密文)，密钥为 MD5(RetrofitRequestTool.getKey())，IV 为 16 字节随机数；
 * 服务端用同一 key 取出前 16 字节作 IV 解密得到 UTF-8 明文。
 */
public class RandomUtil {

    private RandomUtil() {
    }

    /**
     * @param text 明文，null 时返回 null
     */
    public static String RandomEncrypt(String text) {
        if (text == null) {
            return null;
        }
        return EncryptionUtil.aesEncrypt(text.getBytes(StandardCharsets.UTF_8), RetrofitRequestTool.getKey());
    }
}
