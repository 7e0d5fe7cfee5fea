package mivador.teward.constant;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import mivador.teward.BuildConfig;

/**
 * Encrypts request bodies for the server with its RSA public key (BuildConfig.rkey).
 */
public class RUtil {

    /** The most a 1024-bit key takes in one PKCS#1 block. */
    private static final int MAX_ENCRYPT_BLOCK = 117;

    public static String publicEncrypt(String data) {
        try {
            // The key is decoded and parsed again on every call.
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(BuildConfig.rkey, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] plain = data.getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Each slice of at most 117 bytes is encrypted on its own. A 300-byte body gives
            // slices of 117, 117 and 66, which become three 128-byte blocks, 384 bytes before
            // Base64.
            for (int offset = 0; offset < plain.length; offset += MAX_ENCRYPT_BLOCK) {
                out.write(cipher.doFinal(plain, offset, Math.min(MAX_ENCRYPT_BLOCK, plain.length - offset)));
            }
            // NO_WRAP keeps the output on one line.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, including a malformed key, reaches the caller unchecked.
            throw new IllegalStateException("RSA encryption failed", e);
        }
    }
}
