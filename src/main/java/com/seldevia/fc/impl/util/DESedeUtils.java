package com.seldevia.fc.impl.util;

import com.seldevia.fc.common.DfException;

import java.security.GeneralSecurityException;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

/**
 * Triple DES keys and encryption, for the keys the key tool installs on a machine.
 */
public final class DESedeUtils
{
   /**
    * The class holds no fields, so the one instance can be shared by all callers.
    */
   public static DESedeUtils getInstance()
   {
      return s_instance;
   }

   /**
    * The encoded bytes of a new random key.
    */
   public byte[] generateNewKey() throws DfException
   {
      try
      {
         return KeyGenerator.getInstance(ALGORITHM).generateKey().getEncoded();
      }
      catch (GeneralSecurityException e)
      {
         throw new DfException("Unable to generate a " + ALGORITHM + " key", e);
      }
   }

   /**
    * The key whose encoded bytes generateNewKey returned.
    */
   public Key restoreKey(byte[] encodedKey)
   {
      // The bytes are not checked here. A key of the wrong length fails only when encrypt
      // initialises the cipher.
      return new SecretKeySpec(encodedKey, ALGORITHM);
   }

   public byte[] encrypt(byte[] data, Key key) throws DfException
   {
      try
      {
         // A new Cipher is made per call because a Cipher holds state. Padding rounds up to 8
         // bytes: 10 bytes in give 16 out.
         Cipher cipher = Cipher.getInstance(TRANSFORMATION);
         cipher.init(Cipher.ENCRYPT_MODE, key);
         return cipher.doFinal(data);
      }
      catch (GeneralSecurityException e)
      {
         throw new DfException("Unable to encrypt with " + ALGORITHM, e);
      }
   }

   private DESedeUtils()
   {
   }

   private static final String ALGORITHM = "DESede";
   private static final String TRANSFORMATION = "DESede/ECB/PKCS5Padding";
   private static final DESedeUtils s_instance = new DESedeUtils();
}
