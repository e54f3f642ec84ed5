/*
 * Encrypts request parameter values with AES in CBC mode, pads them with zero bytes by hand, and
 * returns them Base64 encoded. ApiClient calls encryptParams to encrypt a whole parameter map and
 * add the app key, and calls encrypt for single values such as the server id and token.
 * AESEnum.NONE passes values through unchanged. getKey and getIv pick the key and IV for each
 * AESEnum.
 */
package com.base.device;

import android.text.TextUtils;
import android.util.Base64;

import com.base.enumerate.AESEnum;
import com.base.util.LogUtil;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ParamCipher {

    private static volatile ParamCipher instance;
    private final String tag = getClass().getSimpleName();
    private final String key, iv;

    private ParamCipher() {
        key = "<AES_KEY_16BYTE>";
        iv = "<AES_IV__16BYTE>";
    }

    public static ParamCipher getInstance() {
        if (null == instance) {
            synchronized (ParamCipher.class) {
                if (null == instance) {
                    instance = new ParamCipher();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the input unchanged for NONE. Otherwise it returns the Base64 ciphertext, or null if
     * encryption throws.
     */
    public String encrypt(String real, AESEnum aesEnum) {
        if (AESEnum.NONE == aesEnum) {
            return real;
        }
        String value = encryptAes(real, getKey(aesEnum), getIv(aesEnum));
        return value;
    }

    private String encryptAes(String value, String key, String iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            int blockSize = cipher.getBlockSize();
            byte[] dataBytes = value.getBytes();
            int plaintextLength = dataBytes.length;
            // NoPadding rejects partial blocks, so the byte length is rounded up to a multiple of
            // the block size and filled with zeros: 5 bytes become 16, 16 stay 16, and 17 become
            // 32.
            if (plaintextLength % blockSize != 0) {
                plaintextLength = plaintextLength + (blockSize - (plaintextLength % blockSize));
            }
            byte[] plaintext = new byte[plaintextLength];
            System.arraycopy(dataBytes, 0, plaintext, 0, dataBytes.length);
            // The key and IV bytes come from getBytes in the platform charset. AES needs a 16-,
            // 24- or 32-byte key and CBC a 16-byte IV; otherwise init throws and null is returned.
            SecretKeySpec keyspec = new SecretKeySpec(key.getBytes(), "AES");
            IvParameterSpec ivspec = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);
            byte[] encrypted = cipher.doFinal(plaintext);
            // Base64.DEFAULT inserts line breaks, and trim removes the trailing one.
            return new String(Base64.encode(encrypted, Base64.DEFAULT), "UTF-8").trim();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return null;
    }

    private String decryptAes(String encrypted, String key, String iv) {
        try {
            byte[] code = Base64.decode(encrypted, Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            SecretKeySpec keyspec = new SecretKeySpec(key.getBytes(), "AES");
            IvParameterSpec ivspec = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, keyspec, ivspec);
            byte[] original = cipher.doFinal(code);
            // trim also strips the zero bytes added as padding during encryption, since they
            // decode to characters below a space. Plaintext that ends in spaces or control
            // characters loses them too.
            return new String(original, "UTF-8").trim();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return null;
    }

    /**
     * Mutates the given map. With NONE the values stay as given; otherwise each value, with null
     * or empty ones treated as "", is replaced by its ciphertext. A failure on one key is printed
     * and the loop continues. Afterwards v is set to the app key unencrypted, overwriting any
     * value from the caller.
     */
    public HashMap<String, String> encryptParams(HashMap<String, String> map, AESEnum aesEnum) {
        for (String key : map.keySet()) {
            try {
                String val = map.get(key);
                LogUtil.info(tag, "加密前key:" + key + ",value:" + map.get(key));
                if (AESEnum.NONE == aesEnum) {
                    LogUtil.info(tag, "不加密key:" + key + ",value:" + val);
                } else {
                    val = TextUtils.isEmpty(val) ? "" : val;
                    String encrypted = encryptAes(val, getKey(aesEnum), getIv(aesEnum));
                    val = encrypted;
                    LogUtil.info(tag, "加密后key:" + key + ",value:" + val);
                }
                // Putting a key that already exists does not change the map's structure, so the
                // keySet iteration is not disturbed.
                map.put(key, val);
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        map.put("v", ApiClient.getInstance().getDomainConfig().getAppKey());
        return map;
    }

    /**
     * The API case and the default branch return the same string, so every non-NONE AESEnum uses
     * one key. getIv follows the same pattern.
     */
    private String getKey(AESEnum aesEnum) {
        switch (aesEnum) {
            case API:
                return "<AES_KEY_16BYTE>";
            default:
                return "<AES_KEY_16BYTE>";
        }
    }

    private String getIv(AESEnum aesEnum) {
        switch (aesEnum) {
            case API:
                return "<AES_IV__16BYTE>";
            default:
                return "<AES_IV__16BYTE>";
        }
    }

}
