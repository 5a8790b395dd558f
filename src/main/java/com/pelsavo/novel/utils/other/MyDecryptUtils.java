/*
 * Reads a whole chapter into memory and judges from the text's shape whether it is ciphertext. It
 * passes ciphertext through ContentCipher only when privateKey is set, then hands the result back
 * as a new BufferedReader. privateKey and token are static and shared by all callers.
 */
package com.pelsavo.novel.utils.other;

import app.crypto.ContentCipher;

import com.pelsavo.novel.pagereader.utils.IOUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;

/**
 * 章节文件的读取。加密的章节是一整行 Base64：AES 密文在前，末尾 172 位是 RSA 加密的向量，
 * 由 ContentCipher 用 token 和私钥解开；明文章节（一行一段）原样读出。
 * 源码里没有私钥，privateKey 为空时不解密。
 */
public class MyDecryptUtils {

    public static String privateKey;
    public static String token;

    public static BufferedReader decrypt(BufferedReader br, File file) {
        // Lines are rejoined with newlines, and trim() later removes the trailing one. The input
        // reader is closed in every case, and an IOException keeps whatever was read so far.
        StringBuilder content = new StringBuilder();
        try {
            String line;
            while ((line = br.readLine()) != null) {
                content.append(line).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IOUtils.close(br);
        }
        String text = content.toString();
        if (privateKey != null && isCipherText(text)) {
            text = ContentCipher.decryptContent(text.trim(), token, privateKey, file);
        }
        // A null result from decryptContent gives a null reader, which callers must handle.
        return text == null ? null : new BufferedReader(new StringReader(text));
    }

    public static boolean isCipherText(String text) {
        String s = text.trim();
        // Only one unbroken run of Base64 characters longer than 172 passes. A plain chapter fails
        // on its first space, paragraph newline or Chinese character.
        return s.length() > 172 && s.matches("[A-Za-z0-9+/=]+");
    }
}
