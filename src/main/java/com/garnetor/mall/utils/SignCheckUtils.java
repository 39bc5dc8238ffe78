/*
 * Computes a digest of the app's own signing certificate and compares it with a fixed expected
 * string. getCertificateSHA1Fingerprint takes the first signer from PackageManager, parses it as
 * an X.509 certificate, and hashes its encoding with the algorithm named in type. It then formats
 * the digest as uppercase hex bytes joined by colons. check calls it and compares the result with
 * sha1RealCer or md5RealCer, depending on type. The constructor's context and type are the only
 * inputs.
 */
package com.garnetor.mall.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public  class SignCheckUtils {
    private Context context;
    private static final String TAG="sign";
    private String cer = null;
    /**
     * This is passed as the MessageDigest algorithm name. check only recognizes "SHA1" and "MD5",
     * so any other value makes check return false.
     */
    private String type = "SHA1";

    //sha1 of the release signing certificate
    private final String sha1RealCer = "15:3A:E9:87:3C:7F:B9:7F:7A:80:19:63:A3:87:B9:15:4F:AB:47:97";

    private final String md5RealCer = "签名MD5";

    public SignCheckUtils(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    @SuppressLint("PackageManagerGetSignatures")
    public String getCertificateSHA1Fingerprint() {

        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        String flags = "";
        try {
            Signature[] signatures;
            // SDK_INT > P sends API 29 and above to signingInfo; API 28 itself still takes the
            // legacy GET_SIGNATURES branch.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P){
                signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.getApkContentsSigners();
            } else {
                signatures = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            }
            // Only the first signer is hashed. If the array is empty, the index throws, the
            // generic catch takes it, and flags stays "".
            Signature sig = signatures[0];
            byte[] cert = sig.toByteArray();
            InputStream input = new ByteArrayInputStream(cert);
            CertificateFactory cf = CertificateFactory.getInstance("X509");
            X509Certificate c = (X509Certificate) cf.generateCertificate(input);
            MessageDigest md = MessageDigest.getInstance(type);
            // The digest covers the whole encoded certificate returned by getEncoded, not just its
            // key.
            byte[] publicKey = md.digest(c.getEncoded());
            flags = byte2HexFormatted(publicKey);

        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (CertificateEncodingException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return flags.trim();
    }

    /**
     * Example: byte -1 gives "ffffffff", which is cut to its last two characters, "ff"; byte 10
     * gives "a", which is padded to "0a". The result is "FF:0A".
     */
    private String byte2HexFormatted(byte[] arr) {
        StringBuilder str = new StringBuilder(arr.length * 2);
        for (int i = 0; i < arr.length; i++) {
            // Integer.toHexString widens the byte with sign extension, so a negative byte yields
            // eight hex digits. The l > 2 branch keeps only the last two.
            String h = Integer.toHexString(arr[i]);
            int l = h.length();
            if (l == 1)
                h = "0" + h;
            if (l > 2)
                h = h.substring(l - 2, l);
            str.append(h.toUpperCase());
            if (i < (arr.length - 1))
                str.append(':');
        }
        return str.toString();
    }

    public boolean check(){
        cer = getCertificateSHA1Fingerprint();

        // cer is always a String here because getCertificateSHA1Fingerprint returns flags.trim().
        // TextUtils.equals also handles a null type.
        return (TextUtils.equals(type,"SHA1")&&cer.equals(sha1RealCer))
                ||(TextUtils.equals(type,"MD5")&&cer.equals(md5RealCer));
    }
}
