package com.seldevia.fc.impl.util.appledouble;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Calendar;
import java.util.SimpleTimeZone;

/**
 * Represents an AppleDouble header.  This current implementation does not validate
 * the header, however, there are methods to get and set properties.
 */
public class DfAppleDoubleHeader
{
	private DfFinderInfo m_finderInfo=null;
	private DfExtendedFinderInfo m_extendedFinderInfo=null;
	private String m_filename="";
	private String m_comment="";
	private Calendar m_creationDate=null;
	private Calendar m_modificationDate=null;
	private Calendar m_backupDate=null;
	private Calendar m_accessDate=null;
	private byte[] m_resourceFork=new byte[0];
	private DfAppleDoubleHeaderData m_headerData=null;
	/**
	 * m_OS9 chooses the layout that write() produces. It is fixed at construction, while
	 * setHeaderData can later replace the header data, which then need not match.
	 */
	private boolean m_OS9;
	private DfFileAttributes m_fileAttributes=new DfFileAttributes((short)0, (short)0);

	/**
	 * Initializer
	 * 
	 *@param OS9 whether this AppleDouble header is OS9 or OSX
	 */
	public DfAppleDoubleHeader(boolean OS9)
	{
        m_OS9 = OS9;
        // The header data is built for the same OS9 flag, so the descriptor set it writes matches
        // the entries that write() emits afterwards.
        m_headerData = new DfAppleDoubleHeaderData(OS9);
	}


	/**
	 * Get method to the DfAppleDoubleHeaderData for this header
	 *
	 *@return the DfAppleDoubleHeaderData for this header
	 */
	public DfAppleDoubleHeaderData getHeaderData()
	{
		return m_headerData;
	}


	/**
	 * The parser uses this to install descriptors read from disk. The OS9 flag of this header is
	 * not changed to match them.
	 */
	public void setHeaderData(DfAppleDoubleHeaderData headerData)
	{
		m_headerData = headerData;
	}

	/**
	 * Get method to the DfFinderInfo for this header
	 *
	 *@return the finder info for this header
	 */
	public DfFinderInfo getFinderInfo()
	{
		return m_finderInfo;
	}

	/**
	 * Set method to the DfFinderInfo for this header
	 *
	 *@param fInfo the finder info to set
	 */
	public void setFinderInfo(DfFinderInfo fInfo)
	{
		m_finderInfo=fInfo;
	}

	/**
	 * Get method to the DfExtendedFinderInfo for this header
	 *
	 *@return the extended finder info for this header
	 */
	public DfExtendedFinderInfo getExtendedFinderInfo()
	{
		return m_extendedFinderInfo;
	}

	/**
	 * Set method to the DfExtendedFinderInfo for this header
	 *
	 *@param xFInfo the extended finder info to set
	 */
	public void setExtendedFinderInfo(DfExtendedFinderInfo xFInfo)
	{
	   m_extendedFinderInfo=xFInfo;
	}

	/**
	 * Get method to the filename for this header
	 *
	 *@return the filename for this header
	 */
	public String getFilename()
	{
		return m_filename;
	}


	/**
	 * Set method to the filename for this header
	 *
	 *@param filename the filename to set
	 */
	public void setFilename(String filename)
	{
		m_filename=filename;
	}

	/**
	 * Get method to the comment for this header
	 *
	 *@return the comment for this header
	 */
	public String getComment()
	{
		return m_comment;
	}

	/**
	 * Set method to the comment for this header
	 *
	 *@param comment the comment to set
	 */
	public void setComment(String comment)
	{
		m_comment=comment;
	}

	/**
	 * Get method to the creation date for this header
	 *
	 *@return the creation date for this header
	 */
	public Calendar getCreationDate()
	{
		return m_creationDate;
	}

	/**
	 * Set method to the creation date for this header
	 *
	 *@param creationDate the creation date to set
	 */
	public void setCreationDate(Calendar creationDate)
	{
		m_creationDate=creationDate;
	}

	/**
	 * Get method to the modification date for this header
	 *
	 *@return the modification date for this header
	 */
	public Calendar getModificationDate()
	{
		return m_modificationDate;
	}

	/**
	 * Set method to the modification date for this header
	 *
	 *@param modificationDate the modification date to set
	 */
	public void setModificationDate(Calendar modificationDate)
	{
		m_modificationDate=modificationDate;
	}

	/**
	 * Get method to the backup date for this header
	 *
	 *@return the backup date for this header
	 */
	public Calendar getBackupDate()
	{
		return m_backupDate;
	}

	/**
	 * Set method to the backup date for this header
	 *
	 *@param backupDate the backup date to set
	 */
	public void setBackupDate(Calendar backupDate)
	{
		m_backupDate=backupDate;
	}

	/**
	 * Get method to the access date for this header
	 *
	 *@return the access date for this header
	 */
	public Calendar getAccessDate()
	{
		return m_accessDate;
	}

	/**
	 * Set method to the access date for this header
	 *
	 *@param accessDate the access date to set
	 */
	public void setAccessDate(Calendar accessDate)
	{
		m_accessDate=accessDate;
	}

	/**
	 * Set method to the resource fork for this header
	 *
	 *@param resFork the resource fork to set
	 */
	public void setResourceFork(byte[] resFork)
	{
		// The resource fork descriptor is refreshed together with the bytes, so its length stays
		// in step with what write() emits.
		m_resourceFork = resFork;
		m_headerData.updateResourceForkDescriptor(resFork);
	}

	/**
	 * Get method to the resource fork for this header
	 *
	 *@return the resource fork for this header
	 */
	public byte[] getResourceFork()
	{
	   return m_resourceFork;
	}
	
	/**
	 * Get method to the file attributes for this header
	 *
	 *@return the AppleDouble File Attributes
	 */
	public DfFileAttributes getFileAttributes()
	{
		return m_fileAttributes;
	}

	/**
	 * Set method to the file attributes for this header
	 *
	 *@param fileAttributes the File Attributes to set
	 */
	public void setFileAttributes(DfFileAttributes fileAttributes)
	{
		m_fileAttributes = fileAttributes;
	}

	/**
	 * Write method to write this AppleDouble header to disk.
	 *
	 *@param raf the RandomAccessFile to write the header to
	 *@exception IOException if an error occurrs when writing the header
	 */
	public void write(RandomAccessFile raf) throws IOException
	{
		// The descriptor block goes first. Entries are then written in a fixed order, and offsets
		// in the descriptors only match the data if that order is kept.
		m_headerData.write(raf);
		if (m_OS9) {
			// Filename and comment are written as fixed-width fields, 32 and 201 bytes, followed
			// by one zero byte. A string longer than its width is cut to that width.
			writeString(raf, getFilename(), 32);
			writeString(raf, getComment(), 201);
			raf.write(0x00);
			// The four dates follow in the order creation, modification, backup, access. The
			// parser reads them back as slots 0 to 3.
			writeDate(raf, getCreationDate());
			writeDate(raf, getModificationDate());
			writeDate(raf, getBackupDate());
			writeDate(raf, getAccessDate());
			// A null finder info, extended finder info or file attributes entry is skipped, not
			// zero-filled, so later entries move up.
			if (getFinderInfo() != null)
				getFinderInfo().write(raf);
			if (getExtendedFinderInfo() != null)
				getExtendedFinderInfo().write(raf);
			if (getFileAttributes() !=null)
				getFileAttributes().write(raf);
			raf.write(getResourceFork());

			// pad the header with zeros up to a kilobyte boundary
			long curPos = raf.getFilePointer();
			// This is rounded to the nearest kilobyte, not up. For example, curPos 5000 gives
			// numKBytes 5 (4.88 rounds up), padKByes 1, and a padded end at 6144. curPos 4500
			// gives 4, then 0, so the end is 4096, which is below curPos and no padding is
			// written.
			int numKBytes = Math.round((float)curPos / 1024);
			int padKByes = numKBytes % 4;
			int padding = (numKBytes + padKByes) * 1024;
			for (long i = curPos; i < (padding); i += 1)
				raf.write(0x00);
		} else {
			if (getFinderInfo() != null)
			getFinderInfo().write(raf);
			if (getExtendedFinderInfo() != null)
				getExtendedFinderInfo().write(raf);
			raf.write(getResourceFork());
		}
	}

	/**
	 * Write method to write this AppleDouble header to a stream.
	 *
	 *@param dos the DataOutputStream to write the header to
	 *@exception IOException if an error occurrs when writing the header
	 */
	public void write(DataOutputStream dos) throws IOException
	{
		m_headerData.write(dos);
		if (m_OS9) {
			writeString(dos, getFilename(), 32);
			writeString(dos, getComment(), 201);
			dos.write(0x00);
			writeDate(dos, getCreationDate());
			writeDate(dos, getModificationDate());
			writeDate(dos, getBackupDate());
			writeDate(dos, getAccessDate());
			if (getFinderInfo() != null)
				getFinderInfo().write(dos);
			if (getExtendedFinderInfo() != null)
				getExtendedFinderInfo().write(dos);
			if(getFileAttributes() != null)
				getFileAttributes().write(dos);
			dos.write(getResourceFork());
			// size() is an int counter kept by DataOutputStream. It counts everything written
			// through this stream, not just this header.
			long curPos = dos.size();
			// DataOutputStream.size() wraps to a negative value once it overflows
			if(curPos < 0L)
				throw new IOException("AppleDouble Header exceeds Maximum size for DataOutputStream");
			// The padding arithmetic is the same as in the RandomAccessFile version, using the
			// stream's byte count as the position.
			int numKBytes = Math.round((float)curPos / 1024);
			int padKByes = numKBytes % 4;
			int padding = (numKBytes + padKByes) * 1024;
			for (long i = curPos; i < (padding); i += 1)
				dos.write(0x00);
		} else {
			if (getFinderInfo() != null)
			getFinderInfo().write(dos);
			if (getExtendedFinderInfo() != null)
				getExtendedFinderInfo().write(dos);
			dos.write(getResourceFork());
		}
	}

	/**
	 * Indicates whether this AppleDouble header data represents a header for
     * an OS9 created file
	 *@return true if this header is an OS9 header, otherwise false
	 */
	public boolean isOS9()
	{
		return m_OS9;
	}

	/**
	 * Write the specified String to disk such that it occupies the numerical
     * bytes specified by totalLength.
	 *
	 *@param raf the RandomAccessFile to write to disk
	 *@param str the String to write
     *@param totalLength the total number of bytes to occupy
	 *@exception IOException if an error occurrs when writing the string
	 */
	private void writeString(RandomAccessFile raf, String str, int totalLength)
		   throws IOException
	{
		raf.write(str.getBytes(), 0, Math.min(str.getBytes().length, totalLength));
		// getBytes() uses the platform default charset, so the byte count, and therefore the
		// padding, can differ between platforms for non-ASCII text.
		for (int i = str.getBytes().length; i < totalLength; i++)
			raf.write(0x00);
	}

	/**
	 * Write the specified String to disk such that it occupies the numerical
     * bytes specified by totalLength.
	 *
	 *@param dos the DataOutputStream to write to disk
	 *@param str the String to write
     *@param totalLength the total number of bytes to occupy
	 *@exception IOException if an error occurrs when writing the string
	 */
	private void writeString(DataOutputStream dos, String str, int totalLength)
		   throws IOException
	{
		dos.write(str.getBytes(), 0, Math.min(str.getBytes().length, totalLength));
		for (int i = str.getBytes().length; i < totalLength; i++)
			dos.write(0x00);
	}

	/**
	 * Write the specified Calendar to disk as seconds since Jan 1 2000 GMT.
	 *
	 *@param raf the RandomAccessFile to write to disk
	 *@param date the Calendar date to write
	 *@exception IOException if an error occurrs when writing the date
	 */
	private void writeDate(RandomAccessFile raf, Calendar date)
		   throws IOException
	{
		// A null date is written as the sentinel 0x80000000, which the parser turns back into
		// null.
		if (date == null) {
			raf.writeInt(0x80000000);
		} else {
			Calendar jan12000 = Calendar.getInstance(new SimpleTimeZone(0, "GMT"));
			jan12000.set(jan12000.YEAR, 2000);
			jan12000.set(jan12000.MONTH, jan12000.JANUARY);
			jan12000.set(jan12000.DATE, 1);
			jan12000.set(jan12000.HOUR_OF_DAY, 0);
			jan12000.set(jan12000.MINUTE, 0);
			jan12000.set(jan12000.SECOND, 0);
			jan12000.set(jan12000.MILLISECOND, 0);
			long jan12000msec = jan12000.getTime().getTime();
			long datemsec = date.getTime().getTime();
			long offsetmsec = datemsec - jan12000msec;
			// The offset is converted to whole seconds through a double, which keeps full
			// precision for the range of an int of seconds.
			int seconds = (int)Math.round(offsetmsec/1000.0);
			raf.writeInt(seconds);
		}
	}

	/**
	 * Write the specified Calendar to disk as seconds since Jan 1 2000 GMT.
	 *
	 *@param dos the DataOutputStream to write to disk
	 *@param date the Calendar date to write
	 *@exception IOException if an error occurrs when writing the date
	 */
	private void writeDate(DataOutputStream dos, Calendar date)
		   throws IOException
	{
		if (date == null) {
			dos.writeInt(0x80000000);
		} else {
			// Same encoding as the RandomAccessFile overload: seconds relative to 2000-01-01
			// 00:00:00 GMT. Milliseconds on the reference calendar are cleared.
			Calendar jan12000 = Calendar.getInstance(new SimpleTimeZone(0, "GMT"));
			jan12000.set(jan12000.YEAR, 2000);
			jan12000.set(jan12000.MONTH, jan12000.JANUARY);
			jan12000.set(jan12000.DATE, 1);
			jan12000.set(jan12000.HOUR_OF_DAY, 0);
			jan12000.set(jan12000.MINUTE, 0);
			jan12000.set(jan12000.SECOND, 0);
			jan12000.set(jan12000.MILLISECOND, 0);
			long jan12000msec = jan12000.getTime().getTime();
			long datemsec = date.getTime().getTime();
			long offsetmsec = datemsec - jan12000msec;
			int seconds = (int)Math.round(offsetmsec/1000.0);
			dos.writeInt(seconds);
		}
	}

}
