/*
 * Computes the SHA-1 fingerprint of the app's own signing certificate and checks it against a
 * fixed digest. getSignatureSha1 reads the first signature through PackageManager, parses it as an
 * X.509 certificate, hashes its encoded form and formats the bytes with bytesToHex.
 * isSignatureValid then passes that text through DigestUtil.md5 and compares the result.
 */
package com.base.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.base.BaseApp;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * 官方签名工具类
 */

public class SignatureUtil {
    private static final String TAG = "SignatureUtil";


    public static String getSignatureSha1() {
        Context context = BaseApp.appContext;
        PackageManager manager = context.getPackageManager();
        PackageInfo packageInfo = null;
        String packageName = context.getPackageName();
        try {
            packageInfo = manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Signature[] signatures = packageInfo.signatures;

        // Only the first signer's certificate is used.
        byte[] certificateBytes = signatures[0].toByteArray();
        InputStream inputStream = new ByteArrayInputStream(certificateBytes);
        CertificateFactory certificateFactory = null;
        try {
            certificateFactory = CertificateFactory.getInstance("X509");
        } catch (Exception e) {
            e.printStackTrace();
        }
        X509Certificate x509Certificate = null;
        try {
            x509Certificate = (X509Certificate) certificateFactory.generateCertificate(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String sha1 = null;
        try {
            // The digest covers the certificate's DER encoding and is 20 bytes long, so the
            // formatted string has 40 hex digits and 19 colons, 59 characters in all.
            sha1 = bytesToHex(MessageDigest.getInstance("SHA1").digest(x509Certificate.getEncoded()));
        } catch (NoSuchAlgorithmException | CertificateEncodingException e) {
            e.printStackTrace();
        }
        return sha1;
    }


    private static String bytesToHex(byte[] bytes) {

        final StringBuilder stringBuilder = new StringBuilder(bytes.length * 2);

        for (int index = 0; index < bytes.length; index++) {

            // Integer.toHexString sign-extends negative bytes: -85 gives "ffffffab", cut to "ab".
            // A small value such as 5 gives "5", padded to "05".
            String hexString = Integer.toHexString(bytes[index]);

            int length = hexString.length();

            // 左补零

            if (length == 1) {

                hexString = '0' + hexString;

            }

            // 截取后两位

            if (length > 2) {

                hexString = hexString.substring(length - 2, length);

            }

            stringBuilder.append(hexString.toUpperCase());

            if (index < (bytes.length - 1)) {

                // Colons go between bytes, with none after the last.
                stringBuilder.append(':');

            }

        }

        return stringBuilder.toString();

    }


    /**
     * 判断签名是否有误。
     *
     * @return true：没有误，签名正确。false：签名错误。
     */
    public static boolean isSignatureValid() {
        String sha1 = getSignatureSha1();
        String cer = DigestUtil.md5(sha1.trim());
        LogUtil.info(TAG, "sha1:" + sha1 + ",cer;" + cer);
        // The comparison is exact and case-sensitive against an upper-case 32-character constant.
        if (cer.equals("BEC307EE4F5DD3D322DD0444A3775C99")) {
            return true;
        } else {
            return false;
        }
    }

}
