/*
 * Turns strings into digests. encode gives an MD5 hex string built with byteArrayToHexString, and
 * crc32Checksum gives a decimal CRC-32 that falls back to encode if computing it throws.
 */
package app.nav;

import java.security.MessageDigest;
import java.util.zip.CRC32;

public class HashUtils {

    /**
     * Writes each byte as two lowercase hex digits, so the output is twice as long as the input;
     * an empty array yields "".
     */
    public static String byteArrayToHexString(byte[] bytes){
        StringBuffer sBuffer = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // Bytes are signed, so negatives are shifted into 0..255: byte -1 becomes 255, giving
            // digits 15 and 15 and so "ff", while byte 10 gives "0a".
            int n = bytes[i];
            if (n < 0)
                n = 256 + n;
            int d1 = n / 16;
            int d2 = n % 16;
            sBuffer.append(hexDigits[d1] + hexDigits[d2]);
        }
        return sBuffer.toString();
    }

    public static final String[] hexDigits = { "0", "1", "2",
            "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };


    public static String encode(String pass){
        String enString=null;
        try {
            // A null pass throws here, and the method returns null.
            enString = new String(pass);
        } catch (Exception e1) {
            return null;
        }
        try {
            MessageDigest md=MessageDigest.getInstance("MD5");
            // An MD5 digest always has 16 bytes, so a successful call returns 32 hex characters of
            // the UTF-8 bytes' digest.
            byte[] digital = md.digest((enString).getBytes("UTF-8"));
            enString=byteArrayToHexString(digital);
        } catch (Exception e1) {
            // if hashing fails the unhashed copy is returned
        }
        return enString;
    }

    public static String crc32Checksum(String pass){
        try {
            CRC32 crc32 = new CRC32();
            // getBytes() uses the platform default charset, unlike encode's UTF-8, and getValue is
            // the unsigned 32-bit result written in decimal.
            crc32.update(pass.getBytes());
            return crc32.getValue()+"";
        }catch (Exception e){
            e.printStackTrace();
            // For a null pass this fallback also ends in null.
            return HashUtils.encode(pass);
        }
    }
}
