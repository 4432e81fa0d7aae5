/*
 * Builds an XML instruction tree from lists stored in the operation's properties and writes it to
 * ClientRegistryInstructions.xml in the operation's remote directory, but only when the operation
 * is in remote mode. execute decides whether to run and which errors to pass on, and
 * executeRemoteRegistryInstructions reads each property list in turn: checked-out items, viewed
 * items, inline descendants and local files. A section element is added only when its list has
 * entries. Each checked-out or viewed object becomes an attributes element of name/value pairs,
 * built through createAttributeNode and createElementNode.
 */
package com.seldevia.operations.stepactions;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.impl.IOperation;
import com.seldevia.registry.IDfCheckedOutObject;
import com.seldevia.registry.IDfViewedObject;
import com.seldevia.xml.common.DfElementNode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Generates XML file which contains all the instructions with respect to client
 * registry.
 * 
 */

@Visibility(visibility = VisibilityType.PUBLIC)
public class DfRemoteRegistryInstructions extends DfStepAction
{
	/**
	 * Constructor for DfRemoteRegistryInstructions.
	 */
	public DfRemoteRegistryInstructions()
	{

	}

	/**
	 * Generates XML file which contains all the instructions with respect to
	 * client registry.
	 * 
	 * @exception com.seldevia.fc.common.DfException
	 */
	@Override
	public void execute() throws DfException
	{
		// Any DfException from building or writing the file is caught here, including IOExceptions
		// that executeRemoteRegistryInstructions has converted. It is dropped when the operation
		// has been aborted, so execute then returns normally; otherwise it is rethrown unchanged.
		try
		{
			//Remote mode
			boolean remoteMode = getOperation().isEnabledRemoteMode();
			// With remote mode off, no tree is built and no file is created or overwritten.
			if ( remoteMode )
			{
				executeRemoteRegistryInstructions();
			}
		}
		catch ( com.seldevia.fc.common.DfException e )
		{
			if ( !getOperation().isAborted() )
			{
				throw e;
			}
		}
	}

	/**
	 * Writes the client registry instructions XML file into the remote
	 * directory of the operation.
	 * 
	 * @exception com.seldevia.fc.common.DfException
	 */
	private void executeRemoteRegistryInstructions()
			throws com.seldevia.fc.common.DfException
	{
		// The document root is "instruction" with one "registry" child. The registry sections hang
		// under registryNode, while the local-file section is attached directly to instructionNode
		// further down.
		DfElementNode instructionNode = new DfElementNode( "instruction",
				0 );
		DfElementNode registryNode = new DfElementNode( "registry",
				0 );

		instructionNode.addChild( registryNode );

		//Fill Checkedout Items
		IOperation operation = getOperation();
		// The property keys must match, letter for letter, the names under which the lists were
		// stored. A null list and an empty list are both treated as having nothing to write.
		IDfList checkoutAddList = operation.getProperties()
				.getList( "RemoteModeRegsitryCheckoutAddList" );

		IDfList checkoutRemoveList = operation.getProperties()
				.getList( "RemoteModeRegsitryCheckoutRemoveList" );

		DfElementNode checkoutItemsNode = null;

		// The "checkedoutitems" wrapper is created only if at least one of the two lists has
		// entries, so no empty wrapper is emitted. The add and remove blocks below dereference
		// checkoutItemsNode only under conditions that imply this one held, which keeps it
		// non-null there.
		if ( ( ( checkoutAddList != null ) && ( checkoutAddList.getCount() > 0 ) )
				|| ( ( checkoutRemoveList != null ) && ( checkoutRemoveList
						.getCount() > 0 ) ) )
		{
			checkoutItemsNode = new DfElementNode(
					"checkedoutitems",
					0 );
			registryNode.addChild( checkoutItemsNode );
		}

		DfElementNode checkoutItemsAddNode = null;

		if ( ( checkoutAddList != null ) && ( checkoutAddList.getCount() > 0 ) )
		{
			checkoutItemsAddNode = new DfElementNode(
					"add", 0 );
			// checkoutItemsNode is non-null here because this condition is one half of the
			// disjunction that created it.
			checkoutItemsNode.addChild( checkoutItemsAddNode );
			IDfCheckedOutObject checkedOutObject = null;
			DfElementNode attributesNode = null;

			int count = checkoutAddList.getCount();

			for ( int i = 0; i < count; i++ )
			{
				attributesNode = new DfElementNode(
						"attributes", 0 );
				checkoutItemsAddNode.addChild( attributesNode );
				// Each entry is cast to IDfCheckedOutObject. An entry of any other type throws
				// ClassCastException, which execute's DfException handler does not catch.
				checkedOutObject = ( IDfCheckedOutObject ) checkoutAddList
						.get( i );
				// For example, a list of two objects yields one "add" element holding two
				// "attributes" children, each filled with 18 attribute name/value pairs.
				fillInfoFromCheckedoutObject( checkedOutObject, attributesNode );
			}
		}

		DfElementNode checkoutItemsRemoveNode = null;

		if ( ( checkoutRemoveList != null )
				&& ( checkoutRemoveList.getCount() > 0 ) )
		{
			checkoutItemsRemoveNode = new DfElementNode(
					"remove", 0 );
			checkoutItemsNode.addChild( checkoutItemsRemoveNode );

			IDfId checkedOutObjectId = null;
			DfElementNode objectIdNode = null;
			int count = checkoutRemoveList.getCount();

			for ( int i = 0; i < count; i++ )
			{
				// This remove list holds IDfId values rather than full objects, so only the id's
				// string form is written for each entry.
				checkedOutObjectId = ( IDfId ) checkoutRemoveList.get( i );
				objectIdNode = new DfElementNode( "objectid",
						0 );
				checkoutItemsRemoveNode.addChild( objectIdNode );
				objectIdNode.setNodeData( checkedOutObjectId.toString() );
			}
		}

		//Fill Viewed Items
		IDfList viewAddList = operation.getProperties().getList(
				"RemoteModeRegsitryViewAddList" );

		IDfList viewRemoveList = operation.getProperties()
				.getList( "RemoteModeRegsitryViewRemoveList" );

		DfElementNode viewItemsNode = null;

		// The viewed-items section follows the same rule as the checked-out one: the "vieweditems"
		// wrapper exists only if the add or remove list has entries, and the blocks below rely on
		// that.
		if ( ( ( viewAddList != null ) && ( viewAddList.getCount() > 0 ) )
				|| ( ( viewRemoveList != null ) && ( viewRemoveList.getCount() > 0 ) ) )
		{
			viewItemsNode = new DfElementNode( "vieweditems",
					0 );
			registryNode.addChild( viewItemsNode );
		}

		DfElementNode viewItemsAddNode = null;

		if ( ( viewAddList != null ) && ( viewAddList.getCount() > 0 ) )
		{
			viewItemsAddNode = new DfElementNode( "add",
					0 );
			viewItemsNode.addChild( viewItemsAddNode );

			DfElementNode attributesNode = null;
			IDfViewedObject viewedObject = null;

			int count = viewAddList.getCount();

			for ( int i = 0; i < count; i++ )
			{
				attributesNode = new DfElementNode(
						"attributes", 0 );

				viewItemsAddNode.addChild( attributesNode );
				viewedObject = ( IDfViewedObject ) viewAddList.get( i );
				// Each viewed object yields an "attributes" element with 13 name/value pairs,
				// fewer than a checked-out object.
				fillInfoFromViewedObject( viewedObject, attributesNode );
			}
		}

		DfElementNode viewItemsRemoveNode = null;

		if ( ( viewRemoveList != null ) && ( viewRemoveList.getCount() > 0 ) )
		{
			viewItemsRemoveNode = new DfElementNode( "remove",
					0 );
			viewItemsNode.addChild( viewItemsRemoveNode );

			IDfViewedObject viewedObject = null;
			DfElementNode objectIdNode = null;

			int count = viewRemoveList.getCount();

			for ( int i = 0; i < count; i++ )
			{
				// Unlike the checked-out remove list, this list holds full IDfViewedObject
				// entries, and only their object id is written.
				viewedObject = ( IDfViewedObject ) viewRemoveList.get( i );
				objectIdNode = new DfElementNode( "objectid",
						0 );
				viewItemsRemoveNode.addChild( objectIdNode );
				objectIdNode.setNodeData( viewedObject.getObjectId() );
			}
		}

		//Inline Descendants Rootobjectids
		Hashtable inlineDescendantAddList = ( Hashtable ) operation
				.getProperties().get(
						"RemoteModeRegsitryAddInlineDescendantList" );

		IDfList inlineDescendantRemoveList = operation
				.getProperties().getList(
						"RemoteModeRegsitryRemoveInlineDescendantList" );

		// The add side is read with get and cast to a Hashtable that maps a descendant id to its
		// root id. The remove side is an IDfList of ids. Either one being non-empty creates the
		// "inlinedescendent" wrapper.
		DfElementNode inlineDescendantNode = null;

		if ( ( ( inlineDescendantAddList != null ) && !inlineDescendantAddList
				.isEmpty() )
				|| ( ( inlineDescendantRemoveList != null ) && ( inlineDescendantRemoveList
						.getCount() > 0 ) ) )
		{
			inlineDescendantNode = new DfElementNode(
					"inlinedescendent",
					0 );
			registryNode.addChild( inlineDescendantNode );
		}

		if ( ( inlineDescendantAddList != null )
				&& !inlineDescendantAddList.isEmpty() )
		{
			DfElementNode inlineDescendantAddNode = new DfElementNode(
					"add", 0 );
			inlineDescendantNode.addChild( inlineDescendantAddNode );

			DfElementNode itemNode = null;
			IDfId objectId = null;
			IDfId rootObjectId = null;
			DfElementNode objectIdNode = null;
			DfElementNode rootObjectIdNode = null;
			// Hashtable enumeration order is unspecified, so the order of the "item" elements need
			// not match the order in which entries were put.
			Enumeration e = inlineDescendantAddList.keys();

			while ( e.hasMoreElements() )
			{
				itemNode = new DfElementNode( "item",
						0 );
				inlineDescendantAddNode.addChild( itemNode );
				objectId = ( IDfId ) e.nextElement();
				// Hashtable rejects null keys and values, so each enumerated key yields a non-null
				// root id. Each item gets an objectid child followed by a rootid child.
				rootObjectId = ( IDfId ) inlineDescendantAddList.get( objectId );

				objectIdNode = new DfElementNode( "objectid",
						0 );
				itemNode.addChild( objectIdNode );
				objectIdNode.setNodeData( objectId.toString() );

				rootObjectIdNode = new DfElementNode( "rootid",
						0 );
				itemNode.addChild( rootObjectIdNode );
				rootObjectIdNode.setNodeData( rootObjectId.toString() );
			}
		}

		if ( ( inlineDescendantRemoveList != null )
				&& ( inlineDescendantRemoveList.getCount() > 0 ) )
		{
			DfElementNode inlineDescendantRemoveNode = new DfElementNode(
					"remove", 0 );
			inlineDescendantNode.addChild( inlineDescendantRemoveNode );

			int count = inlineDescendantRemoveList.getCount();
			DfElementNode objectIdNode = null;

			for ( int i = 0; i < count; i++ )
			{
				objectIdNode = new DfElementNode( "objectid",
						0 );
				inlineDescendantRemoveNode.addChild( objectIdNode );
				// Entries are read through getId, with no explicit cast, and written as the id's
				// string form.
				objectIdNode.setNodeData( inlineDescendantRemoveList.getId( i )
						.toString() );
			}
		}

		//Fill Local Files
		IDfList localFilesRemoveList = operation.getProperties()
				.getList( "RemoteModeRegsitryLocalFilesList" );

		// The "removelocalfiles" element goes directly under the root, beside "registry", so the
		// file can list local paths even when registry has no children.
		if ( ( localFilesRemoveList != null )
				&& ( localFilesRemoveList.getCount() > 0 ) )
		{
			DfElementNode localFileRemoveNode = new DfElementNode(
					"removelocalfiles",
					0 );
			instructionNode.addChild( localFileRemoveNode );

			String filePath = null;
			DfElementNode filePathNode = null;

			int count = localFilesRemoveList.getCount();

			for ( int i = 0; i < count; i++ )
			{
				// Each entry is read as a string path and written verbatim as the data of one
				// "filepath" element, in list order.
				filePath = localFilesRemoveList.getString( i );
				filePathNode = new DfElementNode( "filepath",
						0 );
				localFileRemoveNode.addChild( filePathNode );

				filePathNode.setNodeData( filePath );
			}
		}

		// Open stream for writing to file.
		String remoteDirectory = operation.getRemoteDirectory();
		// The target path is the remote directory, the platform separator and a fixed file name.
		// FileOutputStream truncates an existing file, so each run replaces the previous
		// instructions.
		try
		{
			FileOutputStream file = new FileOutputStream( remoteDirectory
					+ File.separator
					+ "ClientRegistryInstructions.xml" );
			instructionNode.print( file );
			file.close();
		}
		catch ( IOException e )
		{
			// The IOException is converted into a DfException that carries only the original
			// message. This lets execute's abort check apply to file errors as well.
			com.seldevia.fc.common.DfException dfcException = new com.seldevia.fc.common.DfException();
			dfcException.setMessage( e.getMessage() );
			throw dfcException;
		}
	}

	/**
	 * All values are read from the object first and then emitted in a fixed order of 18 pairs,
	 * from ObjID to Version. Any getter that throws DfException stops the fill part-way, leaving
	 * an incomplete "attributes" element in the tree.
	 */
	private void fillInfoFromCheckedoutObject(
			IDfCheckedOutObject checkedoutObject, DfElementNode attributesNode )
			throws com.seldevia.fc.common.DfException
	{
		DfElementNode attributeNode = null;

		String objectId = checkedoutObject.getObjectId();
		boolean createdAsLocalCopy = checkedoutObject.getCreatedAsLocalCopy();
		String docbaseId = checkedoutObject.getDocbaseId();
		String docbaseName = checkedoutObject.getDocbaseName();
		String docbrokerName = checkedoutObject.getDocbroker();
		String domainName = checkedoutObject.getDomainName();
		String fileName = checkedoutObject.getFilePath();
		String folderPath = checkedoutObject.getFolderPath();
		String format = checkedoutObject.getFormat();
		String formatDescription = checkedoutObject.getFormatDescription();
		boolean keepLocalFile = checkedoutObject.getKeepLocalFile();
		String modified = checkedoutObject.getModified();
		String objectName = checkedoutObject.getObjectName();
		String title = checkedoutObject.getTitle();
		String type = checkedoutObject.getType();
		String user = checkedoutObject.getUser();
		String userName = checkedoutObject.getUserName();
		String version = checkedoutObject.getVersion();

		attributeNode = createAttributeNode( attributesNode );
		createElementNode( attributeNode, "name",
				"ObjID" );
		createElementNode( attributeNode, "value", objectId );

		attributeNode = createAttributeNode( attributesNode );
		createElementNode( attributeNode, "name",
				"CreatedAsLocalCopy" );

		// The two boolean flags are written as the literal strings "True" and "False", not as
		// Java's lowercase boolean text.
		if ( createdAsLocalCopy == true )
		{
			createElementNode( attributeNode, "value",
					"True" );
		}
		else
		{
			createElementNode( attributeNode, "value",
					"False" );
		}

		// DocbaseID comes before DocbrokerName and then DocbaseName here. The viewed-object fill
		// places DocbaseName before DocbrokerName, so pair order differs between the two kinds of
		// item.
		attributeNode = createAttributeNode( attributesNode );
		createElementNode( attributeNode, "name",
				"DocbaseID" );
		createElementNode( attributeNode, "value", docbaseId );

		attributeNode = createAttributeNode( attributesNode );
		createElementNode( attributeNode, "name",
				"DocbrokerName" );
		createElementNode( attributeNode, "value",
				docbrokerName );

		attributeNode = createAttributeNode( attributesNode );
		createElementNode( attributeNode, "name",
				"DocbaseName" );
		createElementNode( attributeNode, "value", docbaseName );

		attributeNode = createAttributeNode( attributesNode );
		createElementNode( attributeNode, "name",
				"DomainName" );
		createElementNode( attributeNode, "value", domainName );

		attributeNode = createAttributeNode( attributesNode );
		createElementNode( attributeNode, "name",
				"FileName" );
		createElementNode( attributeNode, "value", fileName );

		attributeNode = createAttributeNode( attributesNode );
		createElementNode( attributeNode, "name",
				"FolderPath" );
		createElementNode( attributeNode, "value", folderPath );

		attributeNode = createAttributeNode( attributesNode );
		createElementNode( attributeNode, "name",
				"Format" );
		createElementNode( attributeNode, "value", format );

		attributeNode = createAttributeNode( attributesNode );
		createElementNode( attributeNode, "name",
				"FormatDescription" );
		createElementNode( attributeNode, "value",
				formatDescription );

		attributeNode = createAttributeNode( attributesNode );
		createElementNode( attributeNode, "name",
				"KeepLocalFile" );

		if ( keepLocalFile == true )
		{
			createElementNode( attributeNode, "value",
					"True" );
		}
		else
		{
			createElementNode( attributeNode, "value",
					"False" );
		}

		attributeNode = createAttributeNode( attributesNode );
		createElementNode( attributeNode, "name",
				"Modified" );
		createElementNode( attributeNode, "value", modified );

		attributeNode = createAttributeNode( attributesNode );
		createElementNode( attributeNode, "name",
				"ObjName" );
		createElementNode( attributeNode, "value", objectName );

		attributeNode = createAttributeNode( attributesNode );
		createElementNode( attributeNode, "name",
				"Title" );
		createElementNode( attributeNode, "value", title );

		attributeNode = createAttributeNode( attributesNode );
		createElementNode( attributeNode, "name",
				"Type" );
		createElementNode( attributeNode, "value", type );

		attributeNode = createAttributeNode( attributesNode );
		createElementNode( attributeNode, "name",
				"User" );
		createElementNode( attributeNode, "value", user );

		attributeNode = createAttributeNode( attributesNode );
		createElementNode( attributeNode, "name",
				"UserName" );
		createElementNode( attributeNode, "value", userName );
		
		attributeNode = createAttributeNode( attributesNode );
		createElementNode( attributeNode, "name",
				"Version" );
		createElementNode( attributeNode, "value", version );
	}

	/**
	 * Builds the same name/value layout as the checked-out fill, but with 13 pairs. It has no
	 * CreatedAsLocalCopy, KeepLocalFile, Modified, UserName or Version pair, and it reads no
	 * boolean fields.
	 */
	private void fillInfoFromViewedObject( IDfViewedObject viewedObject,
			DfElementNode attributesNode )
			throws com.seldevia.fc.common.DfException
	{
		DfElementNode attributeNode = null;

		String objectId = viewedObject.getObjectId();
		String docbaseId = viewedObject.getDocbaseId();
		String docbaseName = viewedObject.getDocbaseName();
		String docbrokerName = viewedObject.getDocbroker();
		String domainName = viewedObject.getDomainName();
		String fileName = viewedObject.getFilePath();
		String folderPath = viewedObject.getFolderPath();
		String format = viewedObject.getFormat();
		String formatDescription = viewedObject.getFormatDescription();
		String objectName = viewedObject.getObjectName();
		String title = viewedObject.getTitle();
		String type = viewedObject.getType();
		String user = viewedObject.getUser();

		attributeNode = createAttributeNode( attributesNode );
		createElementNode( attributeNode, "name",
				"ObjID" );
		createElementNode( attributeNode, "value", objectId );

		attributeNode = createAttributeNode( attributesNode );
		createElementNode( attributeNode, "name",
				"DocbaseID" );
		createElementNode( attributeNode, "value", docbaseId );

		attributeNode = createAttributeNode( attributesNode );
		createElementNode( attributeNode, "name",
				"DocbaseName" );
		createElementNode( attributeNode, "value", docbaseName );

		attributeNode = createAttributeNode( attributesNode );
		createElementNode( attributeNode, "name",
				"DocbrokerName" );
		createElementNode( attributeNode, "value",
				docbrokerName );

		attributeNode = createAttributeNode( attributesNode );
		createElementNode( attributeNode, "name",
				"DomainName" );
		createElementNode( attributeNode, "value", domainName );

		attributeNode = createAttributeNode( attributesNode );
		createElementNode( attributeNode, "name",
				"FileName" );
		createElementNode( attributeNode, "value", fileName );

		attributeNode = createAttributeNode( attributesNode );
		createElementNode( attributeNode, "name",
				"FolderPath" );
		createElementNode( attributeNode, "value", folderPath );

		attributeNode = createAttributeNode( attributesNode );
		createElementNode( attributeNode, "name",
				"Format" );
		createElementNode( attributeNode, "value", format );

		attributeNode = createAttributeNode( attributesNode );
		createElementNode( attributeNode, "name",
				"FormatDescription" );
		createElementNode( attributeNode, "value",
				formatDescription );

		attributeNode = createAttributeNode( attributesNode );
		createElementNode( attributeNode, "name",
				"ObjName" );
		createElementNode( attributeNode, "value", objectName );

		attributeNode = createAttributeNode( attributesNode );
		createElementNode( attributeNode, "name",
				"Title" );
		createElementNode( attributeNode, "value", title );

		attributeNode = createAttributeNode( attributesNode );
		createElementNode( attributeNode, "name",
				"Type" );
		createElementNode( attributeNode, "value", type );

		attributeNode = createAttributeNode( attributesNode );
		createElementNode( attributeNode, "name",
				"User" );
		createElementNode( attributeNode, "value", user );
	}

	/**
	 * The child element is always appended, even when elementValue is null. In that case it is
	 * left without data, so a missing value shows up as an empty "value" element rather than an
	 * absent one.
	 */
	private void createElementNode( DfElementNode parentNode,
			String elementName, String elementValue )
	{
		DfElementNode node1 = new DfElementNode( elementName,
				0 );
		parentNode.addChild( node1 );

		if ( elementValue != null )
		{
			node1.setNodeData( elementValue );
		}
	}

	/**
	 * Each call appends a new, empty "attribute" element to parentNode and returns it. Callers
	 * then add the "name" child before the "value" child, and that call order fixes the element
	 * order in the output.
	 */
	private DfElementNode createAttributeNode( DfElementNode parentNode )
	{
		DfElementNode attributeNode = new DfElementNode(
				"attribute", 0 );
		parentNode.addChild( attributeNode );

		return attributeNode;
	}
}
