/*
 * Converts between bytes and base64 characters with the JDK Base64 codec, and joins that to Java
 * serialization so an object can travel as a string: serializeObjectToString writes the object and
 * encodes its bytes, and deserializeObjectFromString reverses both steps.
 */
package com.seldevia.fc.impl.util;

import com.seldevia.fc.common.DfException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Base64 for bytes, and serialized objects carried as base64 strings.
 */
public final class DfSimpleEncoderDecoder
{
   public static char[] base64Encode(byte[] data)
   {
      return new String(Base64.getEncoder().encode(data), StandardCharsets.US_ASCII).toCharArray();
   }

   public static byte[] base64Decode(char[] data)
   {
      // The chars are read as US-ASCII, so any non-ASCII char becomes a byte that the decoder
      // rejects.
      return Base64.getDecoder().decode(new String(data).getBytes(StandardCharsets.US_ASCII));
   }

   /**
    * The object, which must be serializable, serialized and base64 encoded.
    */
   public static String serializeObjectToString(Object object) throws IOException
   {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream(512);
      ObjectOutputStream out = new ObjectOutputStream(bytes);
      try
      {
         out.writeObject(object);
      }
      finally
      {
         // Closing flushes the object stream, so the buffer holds all the bytes before they are
         // read below.
         out.close();
      }
      return new String(base64Encode(bytes.toByteArray()));
   }

   /**
    * The object that serializeObjectToString turned into the string.
    */
   public static Object deserializeObjectFromString(String image) throws DfException
   {
      try
      {
         // A string that is not base64 makes the decoder throw IllegalArgumentException, which is
         // caught below along with the stream and class errors.
         ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(base64Decode(image.toCharArray())));
         try
         {
            return in.readObject();
         }
         finally
         {
            in.close();
         }
      }
      catch (IOException e)
      {
         throw new DfException("Object could not be deserialized", e);
      }
      catch (ClassNotFoundException e)
      {
         throw new DfException("Object could not be deserialized", e);
      }
      catch (IllegalArgumentException e)
      {
         throw new DfException("Object could not be deserialized", e);
      }
   }

   private DfSimpleEncoderDecoder()
   {
   }
}
