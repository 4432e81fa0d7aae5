/*
 * Produces and reads AppleDouble headers that carry classic Mac type and creator codes. Creating a
 * header builds a DfAppleDoubleHeader with Finder info and empty extended Finder info, stamps its
 * dates and file name, then writes it to a file or to a caller's stream. Reading parses an
 * existing header file and returns its type or creator after a readability check, turning I/O
 * failures into DfException. A MacBinary file can also be converted: its 128-byte header supplies
 * the dates and Finder fields, and its resource fork is split out through a temporary file and
 * embedded in a newly written header.
 */
package com.seldevia.fc.impl.util;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.impl.util.appledouble.DfAppleDoubleHeader;
import com.seldevia.fc.impl.util.appledouble.DfAppleDoubleHeaderParser;
import com.seldevia.fc.impl.util.appledouble.DfExtendedFinderInfo;
import com.seldevia.fc.impl.util.appledouble.DfFinderInfo;

import glguerin.io.FileHelper;
import glguerin.io.RandomRW;
import glguerin.io.RandomRWFile;
import glguerin.io.RandomRWInputStream;
import glguerin.macbinary.MacBinaryHeader;
import glguerin.macbinary.MacBinaryPiecer;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.Calendar;
import java.util.Date;

public class DfMacUtils
{
      /**
       * Shared builder for both create methods; os9Format goes straight to the header constructor,
       * and the dates and file name are left for the caller to set.
       */
      private static DfAppleDoubleHeader createSimpleAppleDoubleHeader(String macFileType, String macCreatorType,
                                                                     boolean os9Format)
    {
            DfAppleDoubleHeader header = new DfAppleDoubleHeader(os9Format);

        DfFinderInfo finderInfo = new DfFinderInfo();

        finderInfo.setCreator(macCreatorType);
        finderInfo.setFileType(macFileType);
        header.setFinderInfo(finderInfo);

        DfExtendedFinderInfo extInfo = new DfExtendedFinderInfo();
        header.setExtendedFinderInfo(extInfo);

        return header;
    }

    /**
     * Writes the header to headerFile and returns that same File; both header dates come from the
     * data file's modification time.
     */
    public static File createSimpleAppleDoubleHeaderFile(String macFileType, String macCreatorType, File dataFile,
                                                         File headerFile, boolean os9Format) throws DfException
    {
        DfAppleDoubleHeader simpleHeader = createSimpleAppleDoubleHeader(macFileType, macCreatorType, os9Format);
        // File.lastModified returns 0 when dataFile does not exist, so such a call stamps the
        // epoch instead of failing.
        long modify = dataFile.lastModified();
        Calendar modificationDate = Calendar.getInstance();
        Date theDate = new Date();
        theDate.setTime(modify);
        modificationDate.setTime(theDate);
        simpleHeader.setModificationDate(modificationDate);
        // The same Calendar instance also serves as the creation date, since no separate creation
        // time is read from the data file.
        simpleHeader.setCreationDate(modificationDate);
        simpleHeader.setFilename(dataFile.getName());
        try
        {
            // Mode rw creates headerFile when it is missing and opens the existing file for
            // writing otherwise.
            RandomAccessFile raf = new RandomAccessFile(headerFile, "rw");
            simpleHeader.write(raf);
            raf.close();
            return headerFile;
        }
        catch (IOException ioe)
        {
            // Only the I/O message is carried into the DfException, not the original exception
            // object.
            DfException exception = new DfException();
            exception.setMessage(ioe.getMessage());
            throw exception;
        }
    }

    /**
     * Unlike the file variant, this stamps the current time, accepts a null dataFile and leaves
     * dos open, so the caller keeps ownership of the stream.
     */
    public static void createSimpleAppleDoubleHeaderStream(DataOutputStream dos, String macFileType, String macCreatorType,
                                                             File dataFile, boolean os9Format) throws DfException
    {
        try
        {
            DfAppleDoubleHeader simpleHeader = createSimpleAppleDoubleHeader(macFileType, macCreatorType, os9Format);
            
            Date theDate = new Date();
            Calendar modificationDate = Calendar.getInstance();
            modificationDate.setTime(theDate);
            simpleHeader.setModificationDate(modificationDate);
            simpleHeader.setCreationDate(modificationDate);

            String dataFileName = null;
            // A null dataFile yields the name unknown, so the header always receives a file name.
            if ( dataFile == null )
                dataFileName = "unknown";
            else
                dataFileName = dataFile.getName();

            simpleHeader.setFilename(dataFileName);
            simpleHeader.write(dos);
        }
        catch (IOException e)
        {
            DfException excp = new DfException();
            excp.setMessage(e.getMessage());
            throw excp;
        }    
    }

    /**
     * Returns null when the path is null or names no existing file; throws DfException when
     * parsing fails or the type string fails validation.
     */
    public static String getMacFileType(String resourceForkPath) throws DfException
    {
        try
        {
            DfFinderInfo finderInfo = getFinderInfo(resourceForkPath);
            
            if (finderInfo == null)
                return null;
            
            String macFileType = finderInfo.getOSFileTypeString();
            // Rejects a header whose type bytes do not form a readable string and reports it as
            // damaged instead of returning it.
            validateFinderInfoData(macFileType, resourceForkPath);
            return macFileType;
        }
        catch (IOException e)
        {
            DfException dfException = new DfException();
            // The path is always in the message; the parser's own message is appended only when it
            // is not null.
            String message = "Header format of resource file " + resourceForkPath + " is invalid. ";
            if (e.getMessage() != null)
            {
                message += e.getMessage();
            }

            dfException.setMessage(message);
            throw dfException;
        }
    }

    /**
     * Same flow as getMacFileType but returns the creator code, with identical null and error
     * handling.
     */
    public static String getMacCreatorType(String resourceForkPath) throws DfException
    {
        try
        {
            DfFinderInfo finderInfo = getFinderInfo(resourceForkPath);
            
            if (finderInfo == null)
                return null;
            
            String crttype = finderInfo.getOSCreatorString();
            validateFinderInfoData(crttype, resourceForkPath);
            return crttype;
        }
        catch (IOException e)
        {
            DfException dfException = new DfException();
            String message = "Header format of resource file " + resourceForkPath + " is invalid. ";
            if (e.getMessage() != null)
            {
                message += e.getMessage();
            }
            
            dfException.setMessage(message);
            throw dfException;
        }
    }

    /**
     * Readability is decided by DfMacUtilHelper.readableStringValue; a false result becomes a
     * DfException naming the resource path.
     */
    private static void validateFinderInfoData(String data, String resourceForkPath) throws DfException
    {
        boolean resNotDamaged = DfMacUtilHelper.readableStringValue(data);
        if (!resNotDamaged)
        {
            DfException dfException = new DfException();
            dfException.setMessage("Header of resource file " + resourceForkPath + " is damaged");
            throw dfException;
        }
    }

    /**
     * Existence is checked before parsing so a missing resource file gives null rather than an
     * IOException; an existing but malformed file still throws.
     */
    private static DfFinderInfo getFinderInfo(String macResFilePath) throws IOException
    {
        if (macResFilePath != null)
        {
            File resFile = new File(macResFilePath);
            if (!resFile.exists())
            {
                return null;
            }

            DfAppleDoubleHeaderParser parser = new DfAppleDoubleHeaderParser();

            DfAppleDoubleHeader header = parser.parse(macResFilePath);
            return header.getFinderInfo();
        }

        return null;
    }

    /**
     * Reads macBinaryFile, writes an AppleDouble header holding its dates, Finder fields and
     * resource fork to macResFilePath, and returns that File; dataFileName is stored as the
     * header's file name.
     */
    public static File extractAppleDoubleHeaderFromMacBinary( File macBinaryFile, String macResFilePath, String dataFileName ) throws DfException
    {
        if(( macBinaryFile == null ) || ( ! macBinaryFile.exists() ))
		{
    	    DfException exception = new DfException();
        	exception.setMessage("MacBinary file is not specfied or it does not exist. To extract apple doubleheader, mac binary file needs to be specified");
        	throw exception;
		}
        	
		MacBinaryHeader macBinHeader = null;


		try
		{
        	FileInputStream ins = new FileInputStream( macBinaryFile );
            try
            {
            	ins.mark( 130 );

	            // The MacBinary header occupies the first 128 bytes; any failure while building
	            // it, including loading the name and encoding, is reported as an unrecognized
	            // format.
	            byte[] bytes = new byte[128];
    	        ins.read(bytes);
        	    MacBinaryHeader header = new MacBinaryHeader(bytes);
            	macBinHeader = header;
				
        	    macBinHeader.loadNameAndEncoding();
            }
            finally
            {
                // Closing in finally releases the file handle even when header parsing throws.
                ins.close();
            }
        }
        catch (Exception e)
        {
       	    DfException excp = new DfException();
        	excp.setMessage( "Macbinary format not recognized. " + e.getMessage() );
	        throw excp;
        }

		int macBinaryFormat = macBinHeader.checkFormat( false );
        
		// only format code 3 is accepted as a recognized MacBinary header
		if( macBinaryFormat != 3 )
		{
       	    DfException excp = new DfException();
        	excp.setMessage( "Macbinary format not recognized." );
	        throw excp;
		}
		
		// Passing true asks for the resource fork length; zero or less means there is no resource
		// data to carry over, so the call fails.
		long resourceLength = macBinHeader.getForkLength( true );
        if( resourceLength <= 0 )
        {
       	    DfException excp = new DfException();
        	excp.setMessage( "MacBinary file does not include Resource Information." );
	        throw excp;
        }

        // Built with the format flag set to true, the same flag the create methods receive as
        // os9Format.
        DfAppleDoubleHeader header = new DfAppleDoubleHeader( true );

        header.setFilename( dataFileName );
        Calendar modificationDate = Calendar.getInstance();

        Date theDate = new Date();
        theDate.setTime( macBinHeader.getTimeModified());
        modificationDate.setTime(theDate);
        header.setModificationDate(modificationDate);
		
		Calendar createDate = Calendar.getInstance();
        theDate = new Date();
        theDate.setTime( macBinHeader.getTimeCreated());
        createDate.setTime(theDate);
        header.setCreationDate(createDate);
	
        DfFinderInfo finderInfo = new DfFinderInfo();

        finderInfo.setCreator( macBinHeader.getFileCreator() );
        finderInfo.setFileType( macBinHeader.getFileType() );
        // The Finder flags are narrowed to short, keeping only the low 16 bits of the value the
        // MacBinary header returns.
        finderInfo.setFlags( (short) macBinHeader.getFinderFlags() );
        header.setFinderInfo(finderInfo);

        DfExtendedFinderInfo extInfo = new DfExtendedFinderInfo();
        header.setExtendedFinderInfo(extInfo);

        byte[] resourceForkBytes = null;
		File tempResourceForkFile = null;

        try
        {
            // The temp name is the current millisecond count prefixed to the original name, so a
            // count of 12345 and report.bin give 12345report.bin, placed in the same directory,
            // which therefore must be writable.
            tempResourceForkFile = new File(macBinaryFile.getParentFile(), new Long(new Date().getTime()).toString() + macBinaryFile.getName());

		    RandomRW in = null;
		    try
		    {
			    in = new RandomRWFile( macBinaryFile, false );
		    	MacBinaryPiecer pieces = new MacBinaryPiecer( in, true );
			    OutputStream rscout = new FileOutputStream(tempResourceForkFile);
				InputStream rscin = new RandomRWInputStream( pieces.getForkPiece( true ) );
				// Copies the resource fork piece into the temp file using a 16 KB buffer.
				FileHelper.writeAllThenClose( rscin, rscout, new byte[16384] );	
		    }
		    catch( Throwable th )
		    {
		    	DfException excp = new DfException();
		    	excp.setMessage( "Can not split the MacBinary. " + th.getMessage());
			    throw excp;
		    }
		    finally
		    {   
		        // The random-access source is closed whether the split succeeded or threw.
		        if( in != null )
		            in.close();
		    }

            RandomAccessFile resrc = new RandomAccessFile( tempResourceForkFile, "r" );

            resrc.seek(0);
            // The whole fork is loaded into memory and its length is cast to int, so the fork must
            // fit in a single array.
            resourceForkBytes = new byte[(int) resrc.length()];
            resrc.readFully(resourceForkBytes);
            resrc.close();
        }
        catch(Exception e)
        {
       	    DfException excp = new DfException();
        	excp.setMessage("Resource Fork can not be read. " + e.getMessage());
	        throw excp;
        }
		finally
		{
			// Deleting in finally removes the temp file on both success and failure, after its
			// bytes have already been copied into memory.
			if( tempResourceForkFile != null ) 
				tempResourceForkFile.delete();
		}

		if (resourceForkBytes != null)
        {
            header.setResourceFork(resourceForkBytes);
        }

        File adpFile = null;
        try
        {
            // The AppleDouble output goes to macResFilePath, which rw mode creates if absent, and
            // that File is returned.
            adpFile = new File(macResFilePath);
            RandomAccessFile raf =
                new RandomAccessFile(adpFile, "rw");
            header.write(raf);
            raf.close();
            return adpFile;
        }
        catch (IOException ioe)
        {
       	    DfException excp = new DfException();
        	excp.setMessage( "IO exception encountered during creation of apple double resource fork. "+ ioe.getMessage());
	        throw excp;
        }
    }

}
