/*
 * Reads the header of an AppleDouble file on disk into a DfAppleDoubleHeader. parse opens the file
 * read-only and passes it to readHeader. readHeader reads the descriptor table through
 * DfAppleDoubleHeaderData and picks the header format from the descriptor count. It then seeks to
 * each descriptor's entry to fill the matching property. String and date entries are decoded here,
 * while other entries are read by their own types from the same file and descriptor.
 */
package com.seldevia.fc.impl.util.appledouble;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Calendar;
import java.util.SimpleTimeZone;

/**
 * Class defining methods for parsing AppleDouble header information from
 * AppleDouble files on disk
 */
public class DfAppleDoubleHeaderParser
{

	/**
	 * Initializer
	 * 
	 */
	public DfAppleDoubleHeaderParser()
	{
	}

   /** Parses an AppleDouble file and returns DfAppleDoubleHeader
    *@param filename the file to parse
    *@return adHeader DfAppleDoubleHeader header in AppleDouble file.
    *@exception IOException if the file cannot be read
    */
    public DfAppleDoubleHeader parse(String filename) throws IOException
    {
        RandomAccessFile raf = new RandomAccessFile(filename, "r");
        DfAppleDoubleHeader adHeader;
        try
        {
            // The finally block closes the file whether reading succeeds or throws, and an
            // IOException from readHeader still reaches the caller.
            adHeader = readHeader(raf);
        }
        finally
        {
            try
            {
                raf.close();
            }
            catch (Exception e)
            {
                // failure to close a read-only file is ignored
            }
        }
        return adHeader;
    }

	private DfAppleDoubleHeader readHeader(RandomAccessFile raf) throws IOException
    {
        DfAppleDoubleHeaderData headerData = new DfAppleDoubleHeaderData(raf);

        // create an AppleDouble header of the correct format based off
        // the number of header descriptors read
        DfAppleDoubleHeader adHeader = null;
        // Exactly two descriptors selects the non-OS9 layout; any other count, zero included,
        // gives an OS9 header.
        if (headerData.getDescriptors().length == 2) {
            adHeader = new DfAppleDoubleHeader(false);
        } else {
            adHeader = new DfAppleDoubleHeader(true);
        }
        // This must come before the loop: setResourceFork updates the descriptor on the header's
        // current header data, so setting it later would leave that update on the data the
        // constructor built.
        adHeader.setHeaderData(headerData);

        for (int i=0; i<headerData.getDescriptors().length; i++) {
            DfEntryDescriptor descriptor =  headerData.getDescriptors()[i];
            // Unlisted entry IDs are skipped. ID 8 holds four consecutive dates, and ID 9 feeds
            // both finder info objects from one descriptor.
            switch(descriptor.getEntryID()) {
                case 2 :
                    DfResourceFork dmDescriptor = new DfResourceFork(raf, descriptor);
                    adHeader.setResourceFork(dmDescriptor.getBytes());
                    break;
                case 3 :
                    adHeader.setFilename(readDescriptorString(raf, descriptor));
                    break;
                case 4 :
                    adHeader.setComment(readDescriptorString(raf, descriptor));
                    break;
                case 8 :
                    adHeader.setCreationDate(readDescriptorDate(raf, descriptor, 0));
                    adHeader.setModificationDate(readDescriptorDate(raf, descriptor, 1));
                    adHeader.setBackupDate(readDescriptorDate(raf, descriptor, 2));
                    adHeader.setAccessDate(readDescriptorDate(raf, descriptor, 3));
                    break;
                case 9 :
                    adHeader.setFinderInfo(new DfFinderInfo(raf, descriptor));
                    adHeader.setExtendedFinderInfo(new DfExtendedFinderInfo(raf, descriptor));
                    break;
                case 10:
                    adHeader.setFileAttributes(new DfFileAttributes(raf,descriptor));
            }
        }
        return adHeader;
    }

    private String readDescriptorString(RandomAccessFile raf, DfEntryDescriptor descriptor) throws IOException
    {
        raf.seek(0);
        raf.seek(descriptor.getOffset());
        long length = descriptor.getDataLength();
        if (length < 0)
            throw new IOException("Invalid AppleDouble entry length: " + length);
        // Length is clamped to the bytes left after the offset, so a descriptor claiming 500 bytes
        // with 120 remaining reads 120.
        long available = Math.max(0L, raf.length() - raf.getFilePointer());
        if (length > available)
            length = available;
        byte[] buf = new byte[(int) length];
        raf.read(buf);
        // trim strips zero padding: a 32-byte field holding three letters and 29 zero bytes gives
        // those three letters.
        return new String(buf).trim();
    }

    private Calendar readDescriptorDate(RandomAccessFile raf, DfEntryDescriptor descriptor, int dateOffset) throws IOException
    {
        raf.seek(0);
        // Dates are 4-byte ints in order creation, modification, backup, access, so dateOffset 2
        // reads at offset plus 8.
        raf.seek(descriptor.getOffset() + dateOffset * 4);
        int dateSeconds = raf.readInt();
        // 0x80000000 marks an unset date
        if (Integer.toHexString(dateSeconds).equals("80000000"))
            return null;
        // dates are stored as seconds since Jan 1 2000 GMT
        Calendar date = Calendar.getInstance(new SimpleTimeZone(0, "GMT"));
        date.set(date.YEAR, 2000);
        date.set(date.MONTH, date.JANUARY);
        date.set(date.DATE, 1);
        date.set(date.HOUR_OF_DAY, 0);
        date.set(date.MINUTE, 0);
        date.set(date.SECOND, 0);
        // A negative count lands before the reference time, and 86400 lands one day after it.
        date.add(date.SECOND, dateSeconds);
        return date;
    }
}
