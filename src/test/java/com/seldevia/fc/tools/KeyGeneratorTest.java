package com.seldevia.fc.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

/**
 * A shared key is created under a password and installed on this machine into the data directory
 * of the preferences (dfc.data.dir); installing it again from the created file gives the same shared key, and a
 * wrong password never installs the shared key.
 */
public class KeyGeneratorTest
{
   @Test
   public void keyIsCreatedAndInstalled() throws Exception
   {
      File installed = new File(DfPreferences.getInstance().getDataDirectory(), "config/Secure/ws.key");
      // The test deletes ws.key, so it is skipped when a key is already installed, and that key is
      // left untouched.
      assumeFalse("a key is installed in " + installed, installed.exists());
      File sharedKeyFile = new File(Files.createTempDirectory("dfckey").toFile(), "shared.key");

      new KeyGenerator().create("secret", sharedKeyFile.getPath());
      byte[] sharedKey = installedSharedKey(installed);
      // Deleted so the next install writes the file afresh. After a failed install, its absence
      // shows that nothing was written.
      assertTrue(installed.delete());

      new KeyGenerator().install("secret", sharedKeyFile.getPath());
      assertArrayEquals(sharedKey, installedSharedKey(installed));
      assertTrue(installed.delete());

      try
      {
         // Password-based decryption spots a wrong password by its padding, which a few wrong
         // passwords happen to fit: what they install is then never the shared key.
         new KeyGenerator().install("wrong", sharedKeyFile.getPath());
         assertFalse(Arrays.equals(sharedKey, installedSharedKey(installed)));
      }
      catch (DfException expected)
      {
         // A password that is refused leaves no ws.key behind.
         assertFalse(installed.exists());
      }
   }

   /** The shared key of ws.key: the first object decrypted with the machine key, the second. */
   private static byte[] installedSharedKey(File installed) throws Exception
   {
      try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(installed)))
      {
         byte[] encrypted = (byte[])in.readObject();
         // The transformation has to match the one ws.key was written with. Otherwise doFinal
         // fails or returns other bytes.
         Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
         cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec((byte[])in.readObject(), "DESede"));
         return cipher.doFinal(encrypted);
      }
   }
}
