package com.seldevia.fc.impl.util;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Paths and code sources of class and resource URLs ("file:" and "jar:file:...!/...").
 */
public final class UrlUtil
{
   /**
    * The location a resource was loaded from: for jar:file:/lib/a.jar!/x/Y.class and the path
    * x/Y.class the jar, file:/lib/a.jar; for file:/classes/x/Y.class the directory,
    * file:/classes/. Null when the URL doesn't end with the path.
    */
   public static URL extractCodeSource(URL url, String path)
   {
      // The external form keeps escapes such as %20 as they are, so the code source comes back
      // still encoded.
      String s = url.toExternalForm();
      try
      {
         if ("jar".equals(url.getProtocol()))
         {
            int sep = s.indexOf("!/");
            // For a jar URL the code source is the text between "jar:" and "!/", whatever path was
            // given; without "!/" there is none.
            return (sep < 0) ? null : new URL(s.substring("jar:".length(), sep));
         }
         if (s.endsWith(path))
         {
            // file:/classes/x/Y.class less x/Y.class leaves file:/classes/, trailing slash kept.
            return new URL(s.substring(0, s.length() - path.length()));
         }
      }
      catch (MalformedURLException e)
      {
         // no code source for a location that isn't itself a URL
      }
      return null;
   }

   /**
    * The local file a file: URL (or a jar:file: URL's jar) names, decoded; null for other URLs.
    */
   public static String extractFilePath(URL url)
   {
      String path = null;
      if ("file".equals(url.getProtocol()))
      {
         path = url.getPath();
      }
      else if ("jar".equals(url.getProtocol()))
      {
         String s = url.getPath();
         int sep = s.indexOf("!/");
         if (s.startsWith("file:"))
         {
            // For jar:file:/lib/a.jar!/x/Y.class, getPath gives file:/lib/a.jar!/x/Y.class, and
            // the part between "file:" and "!/" is /lib/a.jar; without "!/" the whole rest is
            // taken.
            path = s.substring("file:".length(), (sep < 0) ? s.length() : sep);
         }
      }
      // An empty path counts as none.
      return (path == null || path.length() == 0) ? null : decode(path);
   }

   /**
    * Undoes the %xx escapes of a URL path (UTF-8); unlike URLDecoder a '+' stays a '+'.
    */
   public static String decode(String path)
   {
      // With no escapes the same string comes back.
      if (path.indexOf('%') < 0)
      {
         return path;
      }
      ByteArrayOutputStream bytes = new ByteArrayOutputStream(path.length());
      StringBuilder b = new StringBuilder(path.length());
      int i = 0;
      while (i < path.length())
      {
         char c = path.charAt(i);
         // A '%' not followed by two hex digits is copied as it is.
         if (c == '%' && i + 2 < path.length() && isHex(path.charAt(i + 1)) && isHex(path.charAt(i + 2)))
         {
            // Escaped bytes are gathered and decoded together, so %C3%A9 comes out as one
            // character, not two.
            bytes.write(Integer.parseInt(path.substring(i + 1, i + 3), 16));
            i += 3;
            continue;
         }
         // A literal character ends a run of escapes; the run is decoded first to keep the order.
         flush(bytes, b);
         b.append(c);
         i++;
      }
      flush(bytes, b);
      return b.toString();
   }

   private static boolean isHex(char c)
   {
      return Character.digit(c, 16) >= 0;
   }

   private static void flush(ByteArrayOutputStream bytes, StringBuilder b)
   {
      if (bytes.size() > 0)
      {
         try
         {
            b.append(bytes.toString("UTF-8"));
         }
         catch (UnsupportedEncodingException e)
         {
            throw new IllegalStateException(e);
         }
         bytes.reset();
      }
   }

   private UrlUtil()
   {
   }
}
