package com.seldevia.operations.nodeactions.inbound;

import com.seldevia.fc.client.IDfFormat;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.acs.impl.content.saver.IContentSaverManager;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfProperties;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.fc.impl.util.DfMacUtils;
import com.seldevia.operations.IDfFile;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.impl.DfFile;
import com.seldevia.operations.impl.DfOpConstants;
import com.seldevia.operations.impl.DfOpUtils;
import com.seldevia.operations.impl.DfXMLUtils;
import com.seldevia.operations.impl.INodeRelationship;
import com.seldevia.operations.impl.IOperation;
import com.seldevia.operations.inbound.impl.DfInboundOperationObject;
import com.seldevia.operations.nodeactions.DfNodeAction;
import com.seldevia.operations.nodes.impl.DfOperationNode;
import com.seldevia.operations.nodes.impl.IOperationNode;
import com.seldevia.operations.nodes.inbound.impl.DfInboundOperationNode;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * This NodeAction is used to set content file to an object represented by the
 * operation node on the server.
 * 
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfSetContentFile extends DfNodeAction {

	private DfInboundOperationNode m_node;
	private boolean m_isCompatibleWith4_2Clients;

	/**
	 * This constructor constructs a DfSetContentFile object.
	 * 
	 */
	public DfSetContentFile() {
		m_isCompatibleWith4_2Clients = false;
	}

	/**
	 * This method executes the action.
	 * 
	 * @param node
	 *            - IDfOperationNode.
	 */
	@Override
	public void execute(IDfOperationNode node) throws DfException {
		setNode(node);
		m_node = (DfInboundOperationNode) getNode();

		if (!m_node.getIsFileDirectory())
			setContentFile();
	}

	/**
	 * This method sets the file specified in the node to the object represented
	 * by the node and also sets the format for the object. This method is 
     * private.
	 * 
	 */

	private void setContentFile() throws DfException {

		DfInboundOperationObject obj = (DfInboundOperationObject) m_node
				.getOperationObject();
		m_isCompatibleWith4_2Clients = ((IOperation) m_node.getOperation())
				.get4_2CompatibiltyMode(m_node.getSession());

			try {
			// don't create the file and set content if it is a readonly xml
			if (!obj.isReadOnly()) {

				IDfSysObject sysOb = m_node.getEffectiveObject();
				if (sysOb != null) {

					String sourceFormat = m_node.getResolvedFormat();
					IDfFile file = m_node.getFile();

					ByteArrayOutputStream fileContent = m_node.getContent();
					if (fileContent != null) {// handle in memory xml import
						String prolog = obj.getXMLProlog();

						if ((prolog != null) && !m_isCompatibleWith4_2Clients) {

							// if user has specified different root element name
							// (in place of <document> used to generate prolog)
							// reset prolog with that root element name. This
							// would be checked if import pattern was xml only
							// or user specified different root element name in
							// configuration file during transform chunk option
							// while importing/checking in
							String rootElName = obj.getRootElementOfChunk();
							// Update the prolog if necessary
							if (rootElName != null) {
								prolog = DfXMLUtils.replaceRootElementInProlog(
										prolog, rootElName);
							}

							// check for prolog and DOCTYPE
							boolean addEndSquareBracket = false;
							if (prolog.indexOf("[") > -1)
								addEndSquareBracket = true;

							boolean addEndBracket = false;
							if (prolog.indexOf("DOCTYPE") > -1)
								addEndBracket = true;

							// add prolog (and DOCTYPE if required) if we have
							// children - either xml-chunks or other files
							IDfList children = m_node.getChildren();
							int childrenCount = children.getCount();

							StringBuffer buff = new StringBuffer(prolog
									.length());
							buff.append(prolog);

							// if parent was a pure xml doc, add prolog,
							// DOCTYPE, and Internal Entity declaration if an
							// Entity type is present
							if ((addEndSquareBracket != true)
									&& (addEndBracket != true)
									&& (m_node.hasChildren())) {
								boolean isEntityPresent = false;
								for (int i = 0; i < childrenCount
										&& !isEntityPresent; i++) {

									DfOperationNode childNode = (DfOperationNode) children
											.get(i);

									if (DfOpConstants.INLINE_ENTITY.equals(childNode.getParentNodeRelation()
											.getLinkType()))
										isEntityPresent = true;

								}

								if (isEntityPresent) {
									buff.append("<!DOCTYPE " + rootElName
											+ " [");
									buff.append("<?dctm doctype_added=\"true\"?>\n");

									addEndBracket = true;
									addEndSquareBracket = true;
								}
							}

							if (childrenCount > 0)
								buff.append("<?dctm prolog=\"start\"?>\n");

							for (int i = 0; i < childrenCount; i++) {

								DfInboundOperationNode childNode = (DfInboundOperationNode) children
										.get(i);

								INodeRelationship rel = childNode
										.getParentNodeRelation();

								String linkType = rel.getLinkType();
								if (linkType.equals(DfOpConstants.INLINE_ENTITY)
										|| linkType
												.equals(DfOpConstants.ENTITY)) {
									String drl = DfOpUtils.getDRL(m_node
											.getSession().getDocbaseName(),
											m_node.getNewObjectId().toString(),
											3);
									// write entity declarations
									buff.append("<!ENTITY ");
									buff.append(rel.getDescription());
									buff.append(" SYSTEM ");
									buff.append("\"");
									buff.append(drl);
									buff.append("\">\n");
								}

							}

							if (addEndSquareBracket)
								buff.append("]");
							if (addEndBracket)
								buff.append(">\n");

							if (childrenCount > 0)
								buff.append("<?dctm prolog=\"end\"?>\n");

							// add the rest of the file as a prolog
							ByteArrayOutputStream newBAOS = new ByteArrayOutputStream();
							OutputStreamWriter osw = new OutputStreamWriter(
									newBAOS, "UTF-8");
							osw.write(buff.toString());

							String xmlChunk = fileContent.toString("UTF-8");
							osw.write(xmlChunk);
							osw.close();

							fileContent = newBAOS;

						}

						ByteArrayOutputStream resourceForkStream = null;

						if (m_node.isMacProcessingRequired() && m_node.isRoot()) {
							String macResFilePath = getMacResourceContentAsFile(
									m_node.getFilePath(), sourceFormat);
							if (macResFilePath != null) {
								File temp = new File(macResFilePath);
								resourceForkStream = DfUtil
										.getByteArrayOutputStream(temp);
							}

						} else {
							if (m_node.isMacProcessingRequired())
								resourceForkStream = getMacResourceContentAsStream();
						}
						int pageNo = m_node.getContentPageNumber();
						if (pageNo != 0) {
							sysOb.setContentEx2(fileContent, null, pageNo, false);
							if (resourceForkStream != null)
								sysOb.setContentEx2(resourceForkStream, null,
										pageNo, true);
						} else {
							sysOb.setContentEx2(fileContent, sourceFormat, 0,
									false);
							if (sysOb.getPageCount() > 1)
								sysOb.removeContent(1);
							if (resourceForkStream != null)
								sysOb.setContentEx2(resourceForkStream, null,
										pageNo, true);
						}
					} else if (file != null) {

						int pageNo = m_node.getContentPageNumber();
						IContentSaverManager contentSaver = m_node.getContentSaverManager();
						if (contentSaver != null) {
							contentSaver.setResourceForkMode(m_node.getMacOption());
							ISysObject obj1 = (ISysObject) sysOb;
							obj1.setContentSaverManager(contentSaver, sourceFormat, pageNo);
						} else {
							if ((file.exists()) || (sourceFormat != null && sourceFormat.length() != 0 && !sourceFormat.equals("unknown"))) {
								String filePath = file.getFullPath();
								String resourceFilePath = null;
								if(m_node.isMacProcessingRequired()) {
									resourceFilePath = getMacResourceContentAsFile(filePath,sourceFormat);
								}
								if (pageNo != 0)
									sysOb.setFileEx(filePath, null, pageNo, resourceFilePath);
								else
									sysOb.setFileEx(filePath, sourceFormat, 0, resourceFilePath);

								String objectType = sysOb.getTypeName();
								if (objectType.equals(DfDocbaseConstants.DM_LOCATOR)) {
									String content = getDRLContentAsString(filePath);
									sysOb.setString(DfDocbaseConstants.RESOURCE_LOCATOR, content);
								}

							} else {
								// nothing to set; the format is left untouched
								return;
							}
						}
					} else {
						// no content at all; the format is left untouched
						return;
					}

					m_node.setFormat(sourceFormat);

					if (m_isCompatibleWith4_2Clients) {
						ByteArrayOutputStream stream = null;
						String prolog = obj.getXMLProlog();
						if (prolog != null) {

							stream = new ByteArrayOutputStream();
							OutputStreamWriter os = new OutputStreamWriter(
									stream);

							os.write("<version>");
							os.write("1.0");
							os.write("</version>");
							os.write("\n");

							String rootElementOfChunk = obj.getRootElementOfChunk();
							if (rootElementOfChunk != null) {
								os.write("<rootelement>");
								os.write(rootElementOfChunk);
								os.write("</rootelement>");
								os.write("\n");
							}

							os.write("<prologue>");
							os.write(prolog);
							os.write("</prologue>");
							os.flush();

							sysOb.setContentEx(stream, null, 1); // insert it to
																 // first page

						}
					}

				}

			}
		} catch (DfException e) {
			super.reportError(1011,
					e);
		} catch (IOException ioe) {
			super.reportError(1011,
					ioe.getMessage(), null);
		}

	}

	
	private String getMacResourceContentAsFile(String filePath,
            String formatName) throws DfException {

        String resourceFilePath = m_node.getEffectiveMacResFilePath(filePath);
        if (resourceFilePath == null) {
            int macOption = m_node.getEffectiveMacOption();
            if (macOption == 4) {
                getOperation().reportError(m_node,
                                           1082, null,
                                           null);
            }
            else if (macOption == 8) {
                IDfFormat fmt = m_node.getSession().getFormat(formatName);
                File resFile = DfOpUtils.generateMacResFile(fmt,
                                                            new File(filePath));
                resourceFilePath = resFile.getAbsolutePath();
                addResourceFileToCleanupList(new DfFile(resourceFilePath));
            }
        }
        return resourceFilePath;

    }
    

	private ByteArrayOutputStream getMacResourceContentAsStream()
            throws DfException {
		String macResourceFilePath = m_node.getMacResourceFilePath();
		if (macResourceFilePath == null) {
			IDfFile file = m_node.getFile();
			if (file != null){
				macResourceFilePath = file.getMacResourcePath();
			}
		}
		ByteArrayOutputStream resourceForkStream = null;
		if (macResourceFilePath != null) {
			File temp = new File(macResourceFilePath);
			resourceForkStream = DfUtil.getByteArrayOutputStream(temp);
			return resourceForkStream;
		}
		// otherwise build the resource fork stream from the Mac metadata
		
		//Get the path of the File to setContent
		String dataFilePathOfRoot = ((IOperationNode) m_node.getRoot()).getFilePath();
		// get the appledouble file path for the root's data file
		String effectiveMacResFilePath = m_node.getEffectiveMacResFilePath(dataFilePathOfRoot);
		if (effectiveMacResFilePath == null) {
            int macOption = m_node.getEffectiveMacOption();
 
			if ((macOption == 2)
					||
					(macOption == 4)) {
				//No Resource fork stream thr' MAC Metadata processing
				return  resourceForkStream;
            } else if (macOption == 8) {
                
            	String formatNameOfRoot = m_node.getResolvedFormat();
                String macCreator = null;
            	String macType = null;
                IDfFormat fmt = m_node.getSession().getFormat(formatNameOfRoot);
                macCreator = fmt.getMacCreator();
 				macType = fmt.getMacType();
            	resourceForkStream = getResStreamFromMacInfo(macCreator, macType,null); //Since applefile not present dataFilePath as null
            
            }
        } else {
            // get the Mac Metadata and reuse the resource fork stream
        	String formatNameOfRoot = m_node.getFormat();
        	if (formatNameOfRoot != null) {
	        	String macCreator = null;
	        	String macType = null;
	            IDfFormat fmt = m_node.getSession().getFormat(formatNameOfRoot);
	            macCreator = fmt.getMacCreator();
				macType = fmt.getMacType();
	        	resourceForkStream = getResStreamFromMacInfo(macCreator, macType,dataFilePathOfRoot);
        	} else {
	            // get mac Metadata for the File  
	            String macType = DfMacUtils.getMacFileType(effectiveMacResFilePath);
				String macCreator = DfMacUtils.getMacCreatorType(effectiveMacResFilePath);
				resourceForkStream = getResStreamFromMacInfo(macCreator, macType,dataFilePathOfRoot);
        	}
		}
        
		return resourceForkStream;
	}

	/**
     * Returns the resource fork stream for the given Mac creator and type,
     * generating and caching it if it is not cached yet.
     * 
     * @return ByteArrayOutputStream
     * @throws DfException
     */
    private ByteArrayOutputStream getResStreamFromMacInfo(String macCreator, String macType,String dfFilePath) throws DfException {

        ByteArrayOutputStream bos = (getOperation()
                .getOperationCache().getResForkStreamFromMacInfo(macCreator + macType));
        if (bos == null) {
            
          	bos = new ByteArrayOutputStream();
			if(dfFilePath != null)
				DfOpUtils.generateMacResStream(macType, macCreator, new File(dfFilePath),	new DataOutputStream(bos));
			else
				DfOpUtils.generateMacResStream(macType, macCreator, null,	new DataOutputStream(bos));
			getOperation().getOperationCache().setMacInfoResForkStream(macCreator + macType,bos);
        }
        return bos;
    }

private void addResourceFileToCleanupList(IDfFile resFile) {
        try {
            IDfProperties opProps = getOperation().getProperties();
            IDfList resFileList = opProps
                    .getList("DeleteTemporaryFiles");
            if (resFileList == null) {
                resFileList = new DfList();
                opProps.putList("DeleteTemporaryFiles",
                                resFileList);
            }
            resFileList.append(resFile);
        } catch (DfException ignored) {
        }
    }
	/**
	 * Method getDRLContentAsString.
	 * 
	 * @param filePath
	 * @return String
	 * @throws DfException
	 */
	private String getDRLContentAsString(String filePath) throws DfException {
		char[] input = new char[512];
		StringBuffer sb = new StringBuffer(512);
		FileInputStream fin = null;
		InputStreamReader isr = null;
		try {
			fin = new FileInputStream(filePath);
			isr = new InputStreamReader(fin, "UTF-8");

			int numChars = isr.read(input, 0,
					512);
			if (numChars > 0)
				sb.append(input, 0, numChars);

			return sb.toString();
		} catch (IOException e) {
			DfException dfe = new DfException();
			dfe.setMessage("IOException when converting file stream to string - "
					+ e.getMessage());
			throw dfe;
		} finally {
			try {
				if (isr != null) {
					isr.close();
				}
				if (fin != null)
					fin.close();
			} catch (IOException ioe) {
			}
		}
	}

}
