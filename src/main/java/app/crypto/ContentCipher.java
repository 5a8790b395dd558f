/*
 * Decrypts chapter content sent as one Base64 string: the last 172 characters are RSA-encrypted
 * and the rest is AES-CBC ciphertext. decryptContent parses the Base64 PKCS8 private key and
 * RSA-decrypts the tail with it. It then decrypts the body with the token's bytes as the AES key
 * and the RSA result as the IV. Any failure on the way prints the stack trace, deletes the given
 * cache file and returns null.
 */
package app.crypto;

import android.text.TextUtils;
import android.util.Base64;

import ad.download.DebugLog;

import com.pelsavo.novel.pagereader.db.FileUtils;

import java.io.File;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ContentCipher {


    /**
     * The key must be 16, 24 or 32 bytes and the IV 16 bytes, or init throws. The plaintext is
     * decoded as UTF-8.
     */
    public static String aesDecrypt(byte[] encryptBytes, byte[] decryptKey, byte[] iv)
            throws Exception {
        SecretKeySpec keySpec = new SecretKeySpec(decryptKey, "AES");
        Cipher mCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        mCipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv));
        byte[] decryptedBytes = mCipher.doFinal(encryptBytes);
        return new String(decryptedBytes, Charset.forName("UTF8"));
    }

    /**
     * 解析PKCS8格式的RSA私钥
     *
     * @param privateKey Base64编码的私钥
     * @return 私钥
     * @throws Exception 解析过程中的异常信息
     */
    public static RSAPrivateKey parsePrivateKey(String privateKey) throws Exception {
        try {
            // A null key string ends in the NullPointerException branch below. Malformed Base64
            // throws IllegalArgumentException, which is not caught here and propagates unchanged.
            final byte[] keyBytes = Base64.decode(privateKey, Base64.NO_PADDING | Base64.NO_WRAP | Base64.NO_CLOSE);
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            Key privateK = keyFactory.generatePrivate(keySpec);
            return (RSAPrivateKey) privateK;
        } catch (NoSuchAlgorithmException e) {
            // Each branch only logs the original exception and rethrows a plain Exception with a
            // Chinese message, so the cause is not attached.
            DebugLog.error("ddddddd1==" + e.toString());
            throw new Exception("无此算法");
        } catch (InvalidKeySpecException e) {
            DebugLog.error("ddddddd2==" + e.toString());
            throw new Exception("私钥非法");
        } catch (NullPointerException e) {
            DebugLog.error("ddddddd3==" + e.toString());
            throw new Exception("私钥数据为空");
        }
    }

    public static String decryptContent(String contentEncode, String token, String privateK, File infoFile) {
        try {
            // Empty or null content returns a placeholder text instead of null, so callers can
            // tell "no content" apart from a decryption failure.
            if (TextUtils.isEmpty(contentEncode)) {
                return "暂无该章内容";
            }
            // 末尾172个字符为RSA加密的向量，其余为AES加密的正文
            String contentPart = contentEncode.substring(0, contentEncode.length() - 172);
            byte[] contentBytes = Base64.decode(contentPart, Base64.NO_PADDING | Base64.NO_WRAP | Base64.NO_CLOSE);
            String aesDecryptKey = contentEncode.substring(contentEncode.length() - 172, contentEncode.length());
            RSAPrivateKey privateKey = ContentCipher.parsePrivateKey(privateK);
            byte[] aesKeyDecryptBytes = Base64.decode(aesDecryptKey, Base64.NO_PADDING | Base64.NO_WRAP | Base64.NO_CLOSE);
            // The 172-character tail decodes to 128 bytes, the block size of a 1024-bit RSA key.
            byte[] aesKey = ContentCipher.rsaDecrypt(privateKey, aesKeyDecryptBytes);
            // The argument order is deliberate: the token bytes (platform default charset) are the
            // AES key, and the RSA-decrypted bytes are the IV.
            return ContentCipher.aesDecrypt(contentBytes, token.getBytes(), aesKey);
        } catch (Exception e) {
            e.printStackTrace();
            //解密异常删除缓存文件
            FileUtils.deleteFile(infoFile);
            return null;
        }
    }

    /**
     * RSA解密|私钥解密
     */
    public static byte[] rsaDecrypt(RSAPrivateKey privateKey, byte[] cryptograph) throws Exception {
        if (privateKey == null) {
            throw new Exception("解密私钥为空,请设置");
        }
        // Each JCE exception becomes an Exception with a Chinese message, except
        // NoSuchPaddingException, which prints the trace and returns null.
        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            return cipher.doFinal(cryptograph);
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("无此解密算法");
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
            return null;
        } catch (InvalidKeyException e) {
            throw new Exception("解密私钥非法,请检查");
        } catch (IllegalBlockSizeException e) {
            // With PKCS1 padding, a ciphertext longer than the key's block raises this exception.
            throw new Exception("密文长度非法");
        } catch (BadPaddingException e) {
            throw new Exception("密文数据已损坏");
        }
    }
}
