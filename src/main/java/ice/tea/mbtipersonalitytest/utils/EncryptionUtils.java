package ice.tea.mbtipersonalitytest.utils;

import java.security.GeneralSecurityException;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app keeps its question bank and result texts encrypted (app_data/*.e). This build has no
 * decoder for them: decryptData always refuses, and the callers end in their error handling.
 */
public class EncryptionUtils {

    public static SecretKey restoreKey(byte[] encodedKey) {
        return new SecretKeySpec(encodedKey, "AES");
    }

    public static byte[] decryptData(SecretKey key, byte[] data) throws GeneralSecurityException {
        throw new GeneralSecurityException("The app's encrypted data is not decoded in this build.");
    }
}
