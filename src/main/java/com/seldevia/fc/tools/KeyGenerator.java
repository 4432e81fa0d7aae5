/*
 * Command-line tool that either creates a password-encrypted shared key file or installs one on
 * the current machine. main, create and install all pass their arguments to begin, which parses
 * them into the mode, password and path fields and then dispatches. Create mode writes the key
 * file and then immediately runs the install step, which reads that same file back. Installing
 * decrypts the shared key with the password, re-encrypts it under a freshly generated machine key,
 * and serializes both into ws.key under the data directory's config/Secure folder.
 */
package com.seldevia.fc.tools;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfPreferences;
import com.seldevia.fc.impl.util.DESedeUtils;
import com.seldevia.fc.impl.util.PBEUtils;
import com.seldevia.fc.tracing.impl.annotation.Mask;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

public class KeyGenerator
{
  private File path;
  private char[] password;
  /**
   * Set by parseCmdLine to 1 for create or 2 for install; it stays 0 after a help request, so
   * begin then runs neither branch.
   */
  private int mode;
  public static final String COMMAND_CREATE = "create";
  public static final String COMMAND_INSTALL = "install";
  private static final int COMMAND_CREATE_ID = 1;
  private static final int COMMAND_INSTALL_ID = 2;
  private static final String KEY_FILE_NAME = "ws.key";

  public static void main(String[] args)
  {
    try
    {
      new KeyGenerator().begin(args);
      System.out.println("Done");
    }
    catch (DfException dfe)
    {
      // Any DfException prints its message and the usage text, then exits with status 1.
      System.err.println("The execution was terminated due to the following exception: " + dfe.getMessage());
      usage();
      System.exit(1);
    }
  }

  public void create(@Mask String password, String outputFilePath)
    throws DfException
  {
    // Runs on a fresh instance, so this object's own fields are never set.
    new KeyGenerator().begin(new String[] { "create", password, outputFilePath });
  }

  public void install(@Mask String password, String inputFilePath)
    throws DfException
  {
    new KeyGenerator().begin(new String[] { "install", password, inputFilePath });
  }

  private void begin(String[] args)
    throws DfException
  {
    try
    {
      if (!parseCmdLine(args))
      {
        throw new DfException("Incorrect usage");
      }
      switch (mode)
      {
      case 1:
        generateSharedKey();
        // Create also installs, reading back the file that generateSharedKey just wrote to the
        // same path.
        installKeyOnNewMachine();
        break;
      case 2:
        installKeyOnNewMachine();
      }
    }
    catch (IOException e)
    {
      // Wrapping I/O failures means callers only ever see DfException.
      throw new DfException(e);
    }
  }

  private void generateSharedKey()
    throws DfException, IOException
  {
    byte[] encryptedKey;
    // The newly generated key is encrypted with the password, and these bytes become the file's
    // entire content.
    encryptedKey = PBEUtils.getInstance().encrypt(new String(password), DESedeUtils.getInstance().generateNewKey());

    FileOutputStream fos = null;
    try
    {
      fos = new FileOutputStream(path);
      fos.write(encryptedKey);
    }
    finally
    {
      if (fos != null) fos.close();
    }
  }

  // Decrypts the password-protected shared key and stores it re-encrypted with a new machine key
  private void installKeyOnNewMachine()
    throws DfException, IOException
  {
    DESedeUtils des = DESedeUtils.getInstance();
    PBEUtils pbe = PBEUtils.getInstance();
    ObjectOutputStream oos = null;
    BufferedInputStream is = null;
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    try
    {
      is = new BufferedInputStream(new FileInputStream(path));
      byte[] temp = new byte[1024];
      int br = 0;
      // Copies the whole file in chunks of up to 1024 bytes; a 2500-byte file would take reads of
      // 1024, 1024 and 452 bytes before read returns -1.
      while ((br = is.read(temp)) != -1)
        os.write(temp, 0, br);
      byte[] decryptedSharedKey = pbe.decrypt(new String(password), os.toByteArray());
      byte[] machineKey = des.generateNewKey();
      byte[] encryptedSharedKey = des.encrypt(decryptedSharedKey, des.restoreKey(machineKey));
      File secureDir = new File(DfPreferences.access().getDataDirectory() + File.separator + "config" + File.separator + "Secure");
      File keyPath = new File(secureDir, "ws.key");
      if (!(secureDir.exists()))
      {
        // The directory is created only when it is missing, and a failed mkdirs aborts before
        // anything is written.
        if (!(secureDir.mkdirs()))
        {
          throw new DfException("Unable to create dir " + secureDir.getAbsolutePath());
        }
      }

      // The encrypted key is written first and the machine key second, so a reader must read the
      // two objects in that order.
      oos = new ObjectOutputStream(new FileOutputStream(keyPath));
      oos.writeObject(encryptedSharedKey);
      oos.writeObject(machineKey);
    }
    finally
    {
      if (is != null) is.close();
      if (oos != null) oos.close();
    }
  }

  private boolean parseCmdLine(String[] args)
  {
    if (args.length >= 1)
    {
      String strCommand = args[0];
      // A help flag prints usage and returns true without checking the remaining arguments.
      if ((args[0].equals("/?")) || (args[0].equals("-?")))
      {
        usage();
        return true;
      }

      if (strCommand.equalsIgnoreCase("create"))
        mode = 1;
      else if (strCommand.equalsIgnoreCase("install"))
        mode = 2;
      else
        return false;
    }

    // Both commands need a password and a path, so fewer than three arguments fail parsing; any
    // extra arguments are ignored.
    if (args.length >= 3) {
      this.password = args[1].toCharArray();
      this.path = new File(args[2]);
      // A directory argument is turned into the ws.key file inside it.
      if (this.path.isDirectory()) {
        this.path = new File(this.path, "ws.key");
      }
      return true;
    }
    return false;
  }

  private static void usage()
  {
    System.out.println("Usage: java -cp \"%DOCUMENTUM%/Config;dfc.jar\" com.seldevia.fc.tools.KeyGenerator create|install [parameters]\n   create password output_file_path\n   install passwod input_file_path\n");
  }
}
