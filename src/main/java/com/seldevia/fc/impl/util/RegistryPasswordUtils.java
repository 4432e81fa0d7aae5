package com.seldevia.fc.impl.util;

import com.seldevia.fc.common.DfException;
import com.seldevia.operations.common.DfBase64Decoder;
import com.seldevia.operations.common.DfBase64FormatException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts and decrypts the registry passwords kept in the preferences, so they need not stand
 * there in plain text. Encrypted values are base64 text; every installation uses the same key,
 * so a value encrypted on one machine works on all.
 */
public final class RegistryPasswordUtils
{
   public static String encrypt(String password) throws DfException
   {
      try
      {
         // UTF-8 is used both ways, so decrypt returns the original string for any characters.
         byte[] encrypted = newCipher(Cipher.ENCRYPT_MODE).doFinal(password.getBytes(StandardCharsets.UTF_8));
         // Standard base64 with padding, which decrypt reads back with DfBase64Decoder.
         return Base64.getEncoder().encodeToString(encrypted);
      }
      catch (GeneralSecurityException e)
      {
         throw new DfException("Unable to encrypt the password", e);
      }
   }

   /**
    * @exception DfException  with a DfBase64FormatException as cause when the value is not base64,
    *                         an IllegalBlockSizeException when it isn't encrypted data either,
    *                         another cause when it doesn't decrypt
    */
   public static String decrypt(String encryptedPassword) throws DfException
   {
      try
      {
         byte[] encrypted = new DfBase64Decoder(encryptedPassword).processStream().toByteArray();
         return new String(newCipher(Cipher.DECRYPT_MODE).doFinal(encrypted), StandardCharsets.UTF_8);
      }
      catch (DfBase64FormatException e)
      {
         throw new DfException("The password is not an encrypted password", e);
      }
      catch (IOException e)
      {
         throw new DfException("Unable to decrypt the password", e);
      }
      catch (GeneralSecurityException e)
      {
         throw new DfException("Unable to decrypt the password", e);
      }
   }

   private static Cipher newCipher(int mode) throws GeneralSecurityException
   {
      // Must match the transformation used for values already stored, or those values stop
      // decrypting.
      Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
      cipher.init(mode, getKey());
      return cipher;
   }

   /**
    * The triple DES key: the first 24 bytes of the SHA-256 digest of this class's name.
    */
   private static SecretKeySpec getKey() throws GeneralSecurityException
   {
      // Renaming or moving the class changes this digest and so the key; values encrypted before
      // then fail to decrypt.
      byte[] digest = MessageDigest.getInstance("SHA-256").digest(
            RegistryPasswordUtils.class.getName().getBytes(StandardCharsets.UTF_8));
      // SHA-256 gives 32 bytes; the first 24 form the three 8-byte DES keys.
      return new SecretKeySpec(Arrays.copyOf(digest, 24), "DESede");
   }

   private RegistryPasswordUtils()
   {
   }
}
