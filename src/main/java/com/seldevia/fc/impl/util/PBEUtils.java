/*
 * Encrypts and decrypts byte arrays with a password through the JCE. Both directions go through
 * run, which makes the key from the password and applies the cipher with the salt, and through
 * digest, which hashes a prefix of an array. A fresh salt comes from the one SecureRandom on each
 * encrypt call.
 */
package com.seldevia.fc.impl.util;

import com.seldevia.fc.common.DfException;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

/**
 * Password based encryption: the data encrypted with a key made from a password. The result
 * starts with the random salt the key was made with, so decrypt needs only the password. The
 * SHA-1 digest of the data is encrypted after it, so that a wrong password is always refused.
 */
public final class PBEUtils
{
   public static PBEUtils getInstance()
   {
      return s_instance;
   }

   public byte[] encrypt(String password, byte[] data) throws DfException
   {
      byte[] salt = new byte[SALT_LENGTH];
      m_random.nextBytes(salt);
      // Before encryption the data is followed by its 20-byte digest, so 5 bytes of data give 25
      // bytes here.
      byte[] checked = Arrays.copyOf(data, data.length + DIGEST_LENGTH);
      System.arraycopy(digest(data, data.length), 0, checked, data.length, DIGEST_LENGTH);
      byte[] encrypted = run(Cipher.ENCRYPT_MODE, password, salt, checked, 0, checked.length);
      // The output is 8 bytes of salt followed by the ciphertext of those 25 bytes; decrypt reads
      // the salt back from the same place.
      byte[] result = new byte[SALT_LENGTH + encrypted.length];
      System.arraycopy(salt, 0, result, 0, SALT_LENGTH);
      System.arraycopy(encrypted, 0, result, SALT_LENGTH, encrypted.length);
      return result;
   }

   public byte[] decrypt(String password, byte[] data) throws DfException
   {
      // With 8 bytes or fewer there is a salt but no ciphertext.
      if (data.length <= SALT_LENGTH)
      {
         throw new DfException("The encrypted data is too short");
      }
      byte[] salt = Arrays.copyOf(data, SALT_LENGTH);
      byte[] checked = run(Cipher.DECRYPT_MODE, password, salt, data, SALT_LENGTH, data.length - SALT_LENGTH);
      // length is negative when the decrypted bytes are fewer than a digest; otherwise the last 20
      // bytes must equal the digest of the bytes before them.
      int length = checked.length - DIGEST_LENGTH;
      if (length < 0 || !Arrays.equals(digest(checked, length), Arrays.copyOfRange(checked, length, checked.length)))
      {
         throw new DfException("Unable to decrypt with the password");
      }
      return Arrays.copyOf(checked, length);
   }

   private static byte[] digest(byte[] data, int length) throws DfException
   {
      try
      {
         MessageDigest digest = MessageDigest.getInstance("SHA-1");
         digest.update(data, 0, length);
         return digest.digest();
      }
      catch (GeneralSecurityException e)
      {
         throw new DfException("Unable to digest the data", e);
      }
   }

   private byte[] run(int mode, String password, byte[] salt, byte[] data, int offset, int length)
   throws DfException
   {
      try
      {
         // The key depends only on the password. The salt and the iteration count enter through
         // the parameter spec, so the same password with another salt gives different output.
         SecretKey key = SecretKeyFactory.getInstance(ALGORITHM).generateSecret(
               new PBEKeySpec(password.toCharArray()));
         Cipher cipher = Cipher.getInstance(ALGORITHM);
         cipher.init(mode, key, new PBEParameterSpec(salt, ITERATIONS));
         return cipher.doFinal(data, offset, length);
      }
      catch (GeneralSecurityException e)
      {
         // a wrong password shows up here, as bad padding
         throw new DfException("Unable to " + (mode == Cipher.ENCRYPT_MODE ? "encrypt" : "decrypt")
               + " with the password", e);
      }
   }

   private PBEUtils()
   {
   }

   private final SecureRandom m_random = new SecureRandom();

   private static final String ALGORITHM = "PBEWithSHA1AndDESede";
   /**
    * SALT_LENGTH fixes where the ciphertext starts in every result, and DIGEST_LENGTH must match
    * the 20-byte SHA-1 output.
    */
   private static final int SALT_LENGTH = 8;
   private static final int DIGEST_LENGTH = 20;
   private static final int ITERATIONS = 1000;
   private static final PBEUtils s_instance = new PBEUtils();
}
