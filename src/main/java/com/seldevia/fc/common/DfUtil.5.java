package com.seldevia.fc.common;

import com.seldevia.fc.client.IDfSession;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.Hashtable;
import java.util.LinkedList;

public class DfUtil
{

    static public String streamToString(InputStream input)
        throws UnsupportedEncodingException, IOException
    {
        // A null stream yields an empty string and is not reset.
        if (input == null)
        {
            return "";
        }

        // Decoding uses getDefaultEncoding rather than the platform charset, and the loop stops
        // after any read shorter than BUFSIZE.
        Reader reader = new InputStreamReader(input, getDefaultEncoding());
        try
        {
            final int BUFSIZE = 1024;
            char[] buff = new char[BUFSIZE];
            StringBuffer sbuff = new StringBuffer(BUFSIZE);
            for (;;)
            {
                int len = reader.read(buff, 0, BUFSIZE);
                if (len == -1)
                {
                    break;
                }

                sbuff.append(buff, 0, len);
                if (len < BUFSIZE)
                {
                    break;
                }
            }
            return sbuff.toString();
        } finally
        {
            // Reset stream to beginning state for reuse
            input.reset();
        }
    }

    /**
     * Default encoding used for string conversion.
     * 
     * @return default encoding
     */
    static public String getDefaultEncoding()
    {
        return "UTF-8";
    }

    /**
     * Split a string into pieces whose UTF8 byte length is not longer than
     * the specified maximum UTF8 length.
     * 
     * @param str
     * @param maxUTF8Len
     */
    static public Collection splitByMaxUTF8Length(String str, int maxUTF8Len)
    {
        LinkedList pieces = new LinkedList();
        int len = str.length();
        int start = 0;
        int curStart = 0;
        int curLen = 0;
        int thisLen;

        for (int i = 0; i < len; i++)
        {
            char ch = str.charAt(i);
            // Each char counts as 1 byte up to 0x7F, 2 up to 0x7FF and 3 above, and each half of a
            // surrogate pair counts as 3.
            if (ch <= 0x007F)
            { // 0000 0000 - 0000 007F --> 0xxxxxxx
                thisLen = 1;
            } else if (ch > 0x07FF)
            { // 0000 0800 - 0000 FFFF --> 1110xxxx 10xxxxxx 10xxxxxx
                thisLen = 3;
            } else
            { // 0000 0080 - 0000 07FF --> 110xxxxx 10xxxxxx
                thisLen = 2;
            }

            curLen += thisLen;
            // A piece that hits the limit exactly ends after this char. One that overshoots ends
            // before it, and this char starts the next piece. With limit 4, "aé€" gives "aé" (3
            // bytes) and then "€".
            if (curLen >= maxUTF8Len)
            {
                if (curLen == maxUTF8Len)
                {
                    curStart = i + 1;
                    curLen = 0;
                } else
                {
                    curStart = i;
                    curLen = thisLen;
                }
                pieces.add(str.substring(start, curStart));
                start = curStart;
            }
        }

        // This adds the remaining tail, and adds nothing for an empty string.
        if (start < len)
        {
            pieces.add(str.substring(start, len));
        }

        return pieces;
    }

    /**
     * Externalize a string using standard java serialization.
     * 
     * @param str
     * @param out
     * @throws IOException
     */
    static public void writeExternalString(String str, ObjectOutput out)
        throws IOException
    {
		out.writeObject(str);
		return;
    }
    
    
    /**
     * Deserialize a string.
     * 
     * @param in
     * @throws IOException
     */
    static public String readExternalString(ObjectInput in)
        throws IOException
    {
        try {
    			return (String)in.readObject();
    		}
    		catch (ClassNotFoundException e) {
    			// ClassNotFoundException is logged and then rethrown wrapped in
    			// DfCriticalException.
    			DfLogger.error(DfUtil.class, "This error should not occur.", null,e);
    			throw new DfCriticalException(e);
    		}
    }
    
    
    static public boolean isEqual(Object obj1, Object obj2)
    {
        // Two nulls are equal, and a null never equals a non-null.
        if (obj1 == null)
        {
            return obj2 == null;
        }
        else
        {
            return obj1.equals(obj2);
        }
    }
    
    
	static public boolean isServerVersion4OrHigher(IDfSession session)
		throws DfException {
		String[] version = getServerVersionAsArray(session);
		return Integer.parseInt(version[0]) >= 4;
	}
	
	static public boolean isServerVersion5OrHigher(IDfSession session)
		throws DfException {
		String[] version = getServerVersionAsArray(session);
		return Integer.parseInt(version[0]) >= 5;
	}
	
	static public boolean isServerVersion53rHigher(IDfSession session)
		throws DfException {
		String[] version = getServerVersionAsArray(session);
		int major =  Integer.parseInt(version[0]);
		// version[1] is null when the version string has no dot, so parseInt throws
		// NumberFormatException.
		int minor =  Integer.parseInt(version[1]);
	
		return ((major > 5) || ((major == 5) && (minor >= 3)));
	}
	
	static public boolean isServerVersion6OrHigher(IDfSession session)
		throws DfException {
		String[] version = getServerVersionAsArray(session);
		return Integer.parseInt(version[0]) >= 6;
	}
	
	// Parsed server versions, cached per docbase id
	private static Hashtable s_serverVersionTable = new Hashtable();
	
	static public String[] getServerVersionAsArray(IDfSession session)
    throws DfException
{
	String docbaseId = session.getDocbaseId();
	
    // Each version is parsed once per docbase id and kept for the life of the class, so a later
    // server upgrade under the same id is not seen.
    String[] version = (String[])s_serverVersionTable.get(docbaseId);
    if (version == null)
    {
        String serverVersionString = session.getServerVersion();
        int blank = serverVersionString.indexOf(' ');
        if (blank>=0)
        {
            serverVersionString = serverVersionString.substring(0,blank);
        }
        version = new String[4];
        int index = 0;
        int preIndex = 0;
        for (int i=0; i<4; i++)
        {
            index = serverVersionString.indexOf('.', preIndex);
            if (index != -1)
            {
                version[i] = serverVersionString.substring(preIndex, index);
                preIndex = index + 1;
            }
            else
            {
                version[i] = serverVersionString.substring(preIndex);
                break;
            }
        }
        
        s_serverVersionTable.put(docbaseId, version);
    }
    return version;
}
	
	
	public static long getFileLength(String path) throws FileNotFoundException, IOException
	{
	    RandomAccessFile raf = new RandomAccessFile(path, "r");
	    try
	    {
	        return raf.length();
	    }
	    finally
	    {
	        // The file is closed even when length() throws.
	        raf.close();
	    }
	}
    
}
