/*
 * Encrypts and decrypts bytes with AES-GCM through one shared instance. Passwords use the key from
 * a key file. initCrypto or initCryptoEx loads that file, and creates it with a random 16-byte key
 * when it is absent; getKey loads the default file on first use if neither was called. Texts, and
 * a key file sealed by initCryptoEx, use a key derived with PBKDF2 from a password and a random
 * salt. Each encryption draws a fresh IV, and a fresh salt where one is used, so equal inputs give
 * different outputs.
 */
package com.seldevia.fc.client.impl.crypto;

import com.seldevia.fc.common.DfException;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encryption of passwords and texts with AES in GCM mode. Passwords are encrypted with the key of
 * the key file; texts with a key derived from a password. Encrypted values carry a prefix, so a
 * plain password passed to decryptPassword comes back unchanged.
 */
public final class CryptoUtils
{
    private static final String PASSWORD_PREFIX = "DM_ENCR_PASS=";
    private static final String TEXT_PREFIX = "DM_ENCR_TEXT=";
    private static final String DEFAULT_KEY_FILE = System.getProperty("user.home") + File.separator + ".dfc"
        + File.separator + "aek.key";
    private static final int KEY_LENGTH = 16;
    private static final int IV_LENGTH = 12;
    private static final int SALT_LENGTH = 16;
    private static final int TAG_BITS = 128;
    private static final int PBKDF2_ITERATIONS = 65536;

    private static final CryptoUtils s_instance = new CryptoUtils();

    private final SecureRandom m_random = new SecureRandom();
    private byte[] m_key;

    private CryptoUtils()
    {
    }

    public static CryptoUtils getInstance()
    {
        return s_instance;
    }

    /**
     * Reads the key file, and creates it with a new random key when it does not exist yet.
     */
    public synchronized void initCrypto(String keyFile) throws DfException
    {
        initKey(keyFile, false, null);
    }

    /**
     * As initCrypto, with a key file whose key is itself encrypted with the given password.
     */
    public synchronized void initCryptoEx(String keyFile, String keyFilePassword) throws DfException
    {
        initKey(keyFile, true, keyFilePassword);
    }

    private void initKey(String keyFile, boolean sealed, String keyFilePassword) throws DfException
    {
        // A null or empty name falls back to aek.key in the .dfc folder of the user's home
        // directory.
        File file = new File((keyFile == null || keyFile.length() == 0) ? DEFAULT_KEY_FILE : keyFile);
        try
        {
            if (!file.exists())
            {
                byte[] key = new byte[KEY_LENGTH];
                m_random.nextBytes(key);
                if (file.getParentFile() != null)
                    file.getParentFile().mkdirs();
                // The new key is written before it is used, so later runs read the same key back.
                // When sealed, the file holds the 60-byte output of encryptWithPassword (16 salt,
                // 12 IV, 16 key, 16 tag) instead of the 16 raw bytes.
                Files.write(file.toPath(), sealed ? encryptWithPassword(key, keyFilePassword) : key);
                m_key = key;
            }
            else if (sealed)
            {
                m_key = decryptWithPassword(Files.readAllBytes(file.toPath()), keyFilePassword);
            }
            else
            {
                m_key = Files.readAllBytes(file.toPath());
                // A raw key file must hold 16 or 32 bytes, the AES-128 and AES-256 key sizes; any
                // other length is rejected.
                if (m_key.length != KEY_LENGTH && m_key.length != 2 * KEY_LENGTH)
                    throw new DfException("Key file " + file + " does not hold a key");
            }
        }
        catch (IOException e)
        {
            throw new DfException("Cannot use key file " + file, e);
        }
    }

    private synchronized byte[] getKey() throws DfException
    {
        // getKey and initCrypto lock the same instance and the lock is reentrant, so the first use
        // without initialization loads the default key file exactly once.
        if (m_key == null)
            initCrypto(null);
        return m_key;
    }

    public String encryptPassword(String password) throws DfException
    {
        // Null, and a value that already carries the prefix, pass through unchanged, so encrypting
        // twice does not wrap a value a second time.
        if (password == null || password.startsWith(PASSWORD_PREFIX))
            return password;
        return PASSWORD_PREFIX + Base64.getEncoder().encodeToString(
            encrypt(getKey(), password.getBytes(StandardCharsets.UTF_8)));
    }

    public String decryptPassword(String password) throws DfException
    {
        if (password == null || !password.startsWith(PASSWORD_PREFIX))
            return password;
        // Malformed Base64 after the prefix raises the decoder's IllegalArgumentException, not a
        // DfException.
        byte[] sealed = Base64.getDecoder().decode(password.substring(PASSWORD_PREFIX.length()));
        return new String(decrypt(getKey(), sealed), StandardCharsets.UTF_8);
    }

    public String encryptText(String clearText, String password) throws DfException
    {
        // Example: a 5-byte text becomes 16 salt + 12 IV + 5 + 16 tag = 49 bytes, which is 68
        // Base64 characters after the prefix.
        return TEXT_PREFIX + Base64.getEncoder().encodeToString(
            encryptWithPassword(clearText.getBytes(StandardCharsets.UTF_8), password));
    }

    public String decryptText(String cipherText, String password) throws DfException
    {
        if (cipherText == null || !cipherText.startsWith(TEXT_PREFIX))
            throw new DfException("Not an encrypted text");
        byte[] sealed = Base64.getDecoder().decode(cipherText.substring(TEXT_PREFIX.length()));
        return new String(decryptWithPassword(sealed, password), StandardCharsets.UTF_8);
    }

    // salt, then the sealed bytes under the key derived from password and salt
    private byte[] encryptWithPassword(byte[] clear, String password) throws DfException
    {
        byte[] salt = new byte[SALT_LENGTH];
        m_random.nextBytes(salt);
        byte[] sealed = encrypt(deriveKey(password, salt), clear);
        // The salt comes first so that decryptWithPassword can split it off at a fixed length
        // before deriving the key.
        return ByteBuffer.allocate(SALT_LENGTH + sealed.length).put(salt).put(sealed).array();
    }

    private byte[] decryptWithPassword(byte[] saltAndSealed, String password) throws DfException
    {
        // A value no longer than the salt cannot hold sealed bytes; decrypt then checks the
        // remainder against the IV length.
        if (saltAndSealed.length <= SALT_LENGTH)
            throw new DfException("Encrypted value is too short");
        byte[] salt = java.util.Arrays.copyOf(saltAndSealed, SALT_LENGTH);
        byte[] sealed = java.util.Arrays.copyOfRange(saltAndSealed, SALT_LENGTH, saltAndSealed.length);
        return decrypt(deriveKey(password, salt), sealed);
    }

    private static byte[] deriveKey(String password, byte[] salt) throws DfException
    {
        try
        {
            // A null password is treated as an empty one.
            char[] chars = (password == null) ? new char[0] : password.toCharArray();
            // 65536 rounds of HMAC-SHA256 yield 128 bits, the 16-byte KEY_LENGTH.
            PBEKeySpec spec = new PBEKeySpec(chars, salt, PBKDF2_ITERATIONS, KEY_LENGTH * 8);
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        }
        catch (GeneralSecurityException e)
        {
            throw new DfException("Key derivation failed", e);
        }
    }

    // iv, then cipher text with tag
    private byte[] encrypt(byte[] key, byte[] clear) throws DfException
    {
        try
        {
            byte[] iv = new byte[IV_LENGTH];
            m_random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(TAG_BITS, iv));
            byte[] sealed = cipher.doFinal(clear);
            // The output is the 12-byte IV, then the cipher text with the 16-byte tag that doFinal
            // appends, so it is 28 bytes longer than the input.
            return ByteBuffer.allocate(IV_LENGTH + sealed.length).put(iv).put(sealed).array();
        }
        catch (GeneralSecurityException e)
        {
            throw new DfException("Encryption failed", e);
        }
    }

    private static byte[] decrypt(byte[] key, byte[] ivAndSealed) throws DfException
    {
        try
        {
            // At most 12 bytes leaves no cipher text or tag to check.
            if (ivAndSealed.length <= IV_LENGTH)
                throw new DfException("Encrypted value is too short");
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"),
                        new GCMParameterSpec(TAG_BITS, ivAndSealed, 0, IV_LENGTH));
            // doFinal checks the tag. A wrong key or altered bytes make it throw, and that becomes
            // "Decryption failed".
            return cipher.doFinal(ivAndSealed, IV_LENGTH, ivAndSealed.length - IV_LENGTH);
        }
        catch (GeneralSecurityException e)
        {
            throw new DfException("Decryption failed", e);
        }
    }
}
