/*
 * Runs the client side of a request and reply conversation with a docbase server over one socket,
 * on top of AbstractNetwiseRpcClient. Each call takes a pooled byte buffer and writes a request
 * header with a new sequence number, usually followed by the session id and arguments. It sends
 * the request, reads the reply and checks its header against that sequence number, then decodes
 * the result and a trailing out-of-band flag word. After the buffer is released, the flag word
 * drives the deadlock check and the import of server messages through the message manager, which
 * may throw. Argument text too large for one request goes out in chunks, and results flagged as
 * larger are gathered piece by piece. Collections come back as a paging iterator that quiesce
 * invalidates, and doPush answers the server's block callbacks from a stream. newSessionByAddr
 * stores the session id that later requests carry, and setMessageManager must run before any call
 * that checks messages.
 */
package com.seldevia.fc.client.impl.connection.docbase.netwise;

import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.DfDeadlockException;
import com.seldevia.fc.client.DfNameNotFoundException;
import com.seldevia.fc.client.impl.connection.docbase.IDocbaseMessageManager;
import com.seldevia.fc.client.impl.connection.docbase.IDocbaseRpcClient;
import com.seldevia.fc.client.impl.connection.docbase.UnknownServerResponseException;
import com.seldevia.fc.client.impl.connection.docbase.UnknownSessionStartException;
import com.seldevia.fc.client.impl.connection.netwise.AbstractNetwiseRpcClient;
import com.seldevia.fc.client.impl.connection.netwise.ByteArrayBuilder;
import com.seldevia.fc.client.impl.connection.netwise.NetwiseProtocol;
import com.seldevia.fc.client.impl.connection.netwise.ProtocolException;
import com.seldevia.fc.client.impl.connection.netwise.StringBuilderManager;
import com.seldevia.fc.client.impl.connection.netwise.StringBuilderSerializer;
import com.seldevia.fc.client.impl.docbase.DocbaseExceptionMapper;
import com.seldevia.fc.client.impl.typeddata.DynamicallyTypedData;
import com.seldevia.fc.client.impl.typeddata.EmptyTypedDataIterator;
import com.seldevia.fc.client.impl.typeddata.IBatchedTypedDataIterator;
import com.seldevia.fc.client.impl.typeddata.ILiteType;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.client.impl.typeddata.ITypedDataIterator;
import com.seldevia.fc.client.impl.typeddata.TypedData;
import com.seldevia.fc.common.DfCriticalException;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.DfTime;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.impl.util.StringUtil;
import com.seldevia.fc.impl.util.holders.BooleanHolder;
import com.seldevia.fc.impl.util.holders.IntHolder;
import com.seldevia.fc.impl.util.holders.ObjectHolder;
import com.seldevia.fc.tracing.ITraceString;
import com.seldevia.fc.tracing.IUserIdentifyingObject;
import com.seldevia.fc.tracing.IUserTracingInfo;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Communicates with a Docbase server using the Netwise protocol.
 */
final class NetwiseDocbaseRpcClient extends AbstractNetwiseRpcClient implements
		IDocbaseRpcClient, IUserIdentifyingObject {
	/**
	 * Written into every request header by serializeRequestHeader, together with the release and
	 * inumber constants below.
	 */
	private static final int NETWISE_VERSION = 3;

	private static final int NETWISE_RELEASE = 5;

	private static final int NETWISE_INUMBER = 769;

	/**
	 * Ids of the callbacks the server sends during a push; handleGetBlockCallbacks maps each one
	 * to a block size, and getBlock always requests with the last one.
	 */
	private static final int RPC_GET_BLOCK = 1;

	private static final int RPC_GET_BLOCK1 = 2;

	private static final int RPC_GET_BLOCK2 = 3;

	private static final int RPC_GET_BLOCK3 = 4;

	private static final int RPC_GET_BLOCK4 = 5;

	private static final int RPC_GET_BLOCK5 = 6;

	/**
	 * Ids of the client-to-server calls; each apply variant selects the reply layout it decodes.
	 */
	private static final int RPC_DO_PUSH = 27;

	private static final int RPC_NEW_SESSION_BY_ADDR = 51;

	private static final int RPC_CLOSE_SESSION = 52;

	private static final int RPC_FETCH_TYPE = 53;

	private static final int RPC_APPLY = 54;

	private static final int RPC_MULTI_NEXT = 56;

	private static final int RPC_CLOSE_COLLECTION = 57;

	private static final int RPC_APPLY_FOR_LONG = 58;

	private static final int RPC_APPLY_FOR_BOOL = 59;

	private static final int RPC_APPLY_FOR_ID = 60;

	private static final int RPC_APPLY_FOR_STRING = 61;

	private static final int RPC_APPLY_FOR_OBJECT = 62;

	private static final int RPC_APPLY_FOR_TIME = 63;

	private static final int RPC_APPLY_FOR_DOUBLE = 64;

	private static final int RPC_GET_NEXT_PIECE = 65;

	/**
	 * Bit in the out-of-band word that most replies end with: server messages wait to be imported.
	 */
	private static final int OOB_MASK_ERRORS_EXIST = 0x00000002;

	/**
	 * Bit meaning the returned bytes are only the first piece and the rest must be fetched with
	 * RPC_GET_NEXT_PIECE.
	 */
	private static final int OOB_MASK_MORE_RESULT = 0x00000010;

	/**
	 * Bit meaning the server reported a deadlock; checkForDeadlock turns it into
	 * DfDeadlockException.
	 */
	private static final int OOB_MASK_DEADLOCK = 0x00000020;

	/**
	 * Sent with most requests; replaced only by a successful newSessionByAddr.
	 */
	private String m_sessionId = "0000000000000000";

	/**
	 * Incremented by quiesce; each iterator keeps the value it was created with and refuses next()
	 * once the two differ.
	 */
	private int m_generationId;

	/**
	 * True while messages are being imported, so that any checkForMessages reached during the
	 * import skips message handling instead of importing again.
	 */
	private boolean m_importingMessages;

	/**
	 * Null until setMessageManager; getMessageManager throws IllegalStateException while it is
	 * unset.
	 */
	private IDocbaseMessageManager m_messageManager = null;

	/**
	 * Starts as the shared empty map, so until setMethodMap only a null name and GET_ERRORS
	 * resolve in mapMethodNameToNumber.
	 */
	private Map<String, Integer> m_methodMap = NULL_METHOD_MAP;

	NetwiseDocbaseRpcClient(Socket socket) {
		super(socket);
		// Zero generation matches the value iterators capture, and the import guard starts
		// cleared.
		m_generationId = 0;
		m_importingMessages = false;
	}

	/**
	 * After the base quiesce, bumping the generation makes every iterator created earlier fail in
	 * next() with a query-session-closed exception.
	 */
	public synchronized void quiesce() {
		super.quiesce();
		invalidateDataIterators();
	}

	/**
	 * Synchronized on this client, the same lock TypedDataIterator takes in
	 * isGenerationStillValid, so the counter is read and written under one lock.
	 */
	private synchronized void invalidateDataIterators() {
		m_generationId++;
	}

	public void setMessageManager(IDocbaseMessageManager messageManager) {
		m_messageManager = messageManager;
	}

	private IDocbaseMessageManager getMessageManager() {
		if (m_messageManager == null) {
			throw new IllegalStateException(
					"Message manager is not initialized");
		}
		return m_messageManager;
	}

	/**
	 * Replaces the name-to-number map used by every apply request; fetchType also checks it for
	 * FETCH_TYPE to choose its path.
	 */
	public synchronized void setMethodMap(Map<String, Integer> methodMap) {
		m_methodMap = methodMap;
	}

	/**
	 * Opens a session: writes the docbase id, user name, this library's version, a null string,
	 * the client version numbers and the id hint, in that order. The reply carries an error text,
	 * the server version numbers and a session id. Error text wins over everything else; otherwise
	 * a refused id throws UnknownSessionStartException. Only on success are the holder (when
	 * given) and m_sessionId set.
	 */
	public synchronized String newSessionByAddr(
			final int docbaseId, final String username, 
			final int[] clientVersion, ObjectHolder serverVersionHolder, final String sessionIdHint)
			throws DfException {
		ByteBuffer buffer = getByteBuffer();
		try {
			int sequenceNumber = getNextSequenceNumber();
			serializeRequestHeader(buffer, sequenceNumber, RPC_NEW_SESSION_BY_ADDR);
			NetwiseProtocol.serializeInteger(buffer, docbaseId);
			NetwiseProtocol.serializeString(buffer, username);
			NetwiseProtocol.serializeString(buffer, DfClient.getDFCVersion());
			NetwiseProtocol.serializeString(buffer, null);
			NetwiseProtocol.serializeIntegerArray(buffer, clientVersion);
			NetwiseProtocol.serializeString(buffer, sessionIdHint);
			sendMessage(buffer);
			receiveMessage(buffer);
			validateResponseHeader(buffer, sequenceNumber);

			// Reply fields must be read in the order the server writes them; reading one out of
			// order shifts every later field.
			String errors = NetwiseProtocol.deserializeString(buffer);
			int[] serverVersion = NetwiseProtocol.deserializeIntegerArray(buffer);
			String sessionId = NetwiseProtocol.deserializeString(buffer);
			// A reply session id equal to the fixed sentinel string means no session was opened.
			boolean valid = !sessionId.equals("0000000000000000");
			if (errors.length() > 0) {
				throw DocbaseExceptionMapper.newException(errors, new Object[0]);
			} else if (!valid) {
				throw new UnknownSessionStartException(docbaseId, username, clientVersion);
			} else {
				if (serverVersionHolder != null) {
					serverVersionHolder.value = serverVersion;
				}
				// Later requests send this id, so it is only replaced once the reply has proved
				// valid.
				m_sessionId = sessionId;
				return sessionId;
			}
		} finally {
			// The buffer goes back to the pool on both the normal and the exception path.
			releaseByteBuffer(buffer);
		}
	}

	/**
	 * Adds the fixed version, release and inumber values to the base protocol header.
	 */
	private static void serializeRequestHeader(ByteBuffer buffer, int sequenceNumber,
			int rpcId) {
		NetwiseProtocol.serializeRequestHeader(buffer, sequenceNumber, rpcId,
				NETWISE_VERSION, NETWISE_RELEASE, NETWISE_INUMBER);
	}

	/**
	 * Turns the arguments into text in a pooled StringBuilder and first tries to write them into a
	 * single request. When the serializer still reports text left over, it restarts from the
	 * beginning and takes the chunked path instead. The chunked path sends every slice as its own
	 * request and leaves a final request in the buffer. The returned sequence number belongs to
	 * the request left in the buffer, which the caller sends and then matches against the reply.
	 */
	private int serializeApplyRequest(ByteBuffer buffer, int rpcId, String methodName, IDfId objectId,
			ITypedData arguments) throws DfException {
		StringBuilder stringBuilder = StringBuilderManager.getInstance()
				.getStringBuilder();
		try {
			serializeObjectToStringBuilder(stringBuilder, arguments);
			StringBuilderSerializer stringBuilderSerializer = getStringBuilderSerializer();
			try {
				stringBuilderSerializer.initialize(stringBuilder);
				int seq = serializeApplyRequest(buffer, rpcId, methodName, objectId,
						stringBuilderSerializer);
				if (stringBuilderSerializer.isMore()) {
					// Rewinds the serializer to the start of the text, so the chunks begin with
					// the first character rather than after what the single-request attempt
					// consumed.
					stringBuilderSerializer.initialize(stringBuilder);
					seq = serializeChunkedRequest(buffer, rpcId, methodName, objectId, stringBuilder, arguments);
				}
				return seq;
			} finally {
				// Both pooled objects are handed back in finally blocks, inner first, whether
				// serialization succeeded or threw.
				stringBuilderSerializer.release();
			}
		} finally {
			StringBuilderManager.getInstance().releaseStringBuilder(
					stringBuilder);
		}
	}

	/**
	 * Writes an apply request in this fixed order: header, session id, method number, object id,
	 * then whatever argument text the serializer writes into this buffer. The serializer's
	 * position advances, which is what lets sendTheChunks call this repeatedly to emit consecutive
	 * slices.
	 */
	private int serializeApplyRequest(ByteBuffer buffer, int rpcId, String methodName, IDfId objectId,
			StringBuilderSerializer stringBuilderSerializer) throws DfException {
		int sequenceNumber = getNextSequenceNumber();
		serializeRequestHeader(buffer, sequenceNumber, rpcId);
		NetwiseProtocol.serializeString(buffer, m_sessionId);
		// The server receives the method number, not its name.
		int methodNumber = mapMethodNameToNumber(methodName);

		NetwiseProtocol.serializeInteger(buffer, methodNumber);
		NetwiseProtocol.serializeId(buffer, objectId);
		stringBuilderSerializer.serialize(buffer);
		return sequenceNumber;
	}

	/**
	 * Issues SET_PUSH_OBJECT_STATUS with the object id, or the null id when none is given, and the
	 * flag. It goes through applyForCollection with errors thrown and old messages flushed, so a
	 * server refusal stops the chunked request before or after the chunks.
	 */
	private void setChunking(IDfId objId, boolean status) throws DfException {
		ITypedData arguments = new DynamicallyTypedData();
		arguments.setId("_PUSHED_ID_", (objId == null) ? DfId.DF_NULLID : objId);
		arguments.setBoolean("_PUSH_STATUS_", status);
		applyForCollection("SET_PUSH_OBJECT_STATUS", DfId.DF_NULLID,
				arguments, 0, true, true);
	}

	/**
	 * Sends one request per slice of the argument text until the serializer reports nothing left;
	 * each round trip is checked by sendAChunk.
	 */
	private void sendTheChunks(ByteBuffer buffer, String methodName, IDfId objectId,
			StringBuilder stringBuilder, ITypedData arguments)
			throws DfException {
		StringBuilderSerializer stringBuilderSerializer = getStringBuilderSerializer();
		stringBuilderSerializer.initialize(stringBuilder);
		while (stringBuilderSerializer.isMore()) {
			sendAChunk(buffer, methodName, objectId, stringBuilderSerializer,
					arguments);
		}
	}

	/**
	 * Sends one slice as an RPC_APPLY_FOR_LONG request. The reply holds an integer, which is
	 * skipped, then the valid flag and the out-of-band word. Deadlock and message checks run with
	 * errors thrown, and a false valid flag ends the chunk loop with
	 * UnknownServerResponseException.
	 */
	private void sendAChunk(ByteBuffer buffer, String methodName, IDfId objectId,
			StringBuilderSerializer stringBuilderSerializer,
			ITypedData arguments) throws DfException {
		boolean valid;
		int outOfBandData;
		try {
			initializeByteBuffer(buffer);
			int sequenceNumber = serializeApplyRequest(buffer, RPC_APPLY_FOR_LONG, methodName,
					objectId, stringBuilderSerializer);
			sendMessage(buffer);
			receiveMessage(buffer);
			validateResponseHeader(buffer, sequenceNumber);
			NetwiseProtocol.deserializeInteger(buffer);
			valid = NetwiseProtocol.deserializeBoolean(buffer);
			outOfBandData = NetwiseProtocol.deserializeInteger(buffer);
		} finally {
			releaseByteBuffer(buffer);
		}
		checkForDeadlock(outOfBandData);
		checkForMessages(outOfBandData, true, true);
		if (!valid) {
			throw new UnknownServerResponseException(methodName, objectId,
					arguments);
		}
	}

	/**
	 * Builds the final request of a chunked call: the same method and object, but its argument
	 * text is only the marker string _USE_SESSION_CHUNKED_OBJ_STRING_ in place of the real
	 * arguments. The request is left in the buffer unsent, and its sequence number is returned for
	 * the caller's reply check.
	 */
	private int serializeTheDoIt(ByteBuffer buffer, int rpcId, String methodName, IDfId objectId)
			throws DfException {
		StringBuilder sb = StringBuilderManager.getInstance()
				.getStringBuilder();
		try {
			sb.append("_USE_SESSION_CHUNKED_OBJ_STRING_");
			StringBuilderSerializer stringBuilderSerializer = getStringBuilderSerializer();
			stringBuilderSerializer.initialize(sb);
			initializeByteBuffer(buffer);
			int sequenceNumber = serializeApplyRequest(buffer, rpcId, methodName, objectId,
					stringBuilderSerializer);
			return sequenceNumber;
		} finally {
			StringBuilderManager.getInstance().releaseStringBuilder(sb);
		}
	}

	/**
	 * The order is fixed: switch the push status on, send every slice, switch it off, then build
	 * the request that names the marker. The caller then sends that request through its normal
	 * path.
	 */
	private int serializeChunkedRequest(ByteBuffer buffer, int rpcId, String methodName, IDfId objectId,
			StringBuilder stringBuilder, ITypedData arguments)
			throws DfException {
		setChunking(objectId, true);
		sendTheChunks(buffer, methodName, objectId, stringBuilder, arguments);
		setChunking(objectId, false);
		return serializeTheDoIt(buffer, rpcId, methodName, objectId);
	}

	// Maps a server method name to the number sent to the server.
	private int mapMethodNameToNumber(String methodName) {
		Integer mapEntry = m_methodMap.get(methodName);
		if (mapEntry != null) {
			return mapEntry.intValue();
		} else if (methodName == null) {
			return 0;
		} else if (methodName.equals("GET_ERRORS")) {
			return 558;
		} else if (isOpen()) {
			throw new UnsupportedOperationException("Unknown server method name: " + methodName);
		} else {
			return -1;
		}
	}

	/**
	 * Runs before checkForMessages in every caller, so a deadlock bit is reported as
	 * DfDeadlockException even when messages are also pending.
	 */
	private void checkForDeadlock(int outOfBandData) throws DfDeadlockException {
		if (isDeadlockIndicated(outOfBandData)) {
			DfLogger.warn(this, "Deadlock reported by server, connection={0}",
					new String[] { m_sessionId }, null);
			throw new DfDeadlockException();
		}
	}

	private static boolean isDeadlockIndicated(int outOfBandData) {
		return (outOfBandData & OOB_MASK_DEADLOCK) != 0;
	}

	/**
	 * Flushes previously held messages first when asked, then imports new ones only if the message
	 * bit is set. It throws the manager's exception only when the import found messages and
	 * throwErrors is true. The guard flag is restored in finally, so a failed import does not
	 * leave message handling switched off.
	 */
	private void checkForMessages(int outOfBandData, boolean throwErrors,
			boolean flushOldMessages) throws DfException {
		if (!m_importingMessages) {
			if (flushOldMessages) {
				getMessageManager().flushMessages();
			}
			if (isMessageAvailable(outOfBandData)) {
				try {
					m_importingMessages = true;
					boolean messagesExist = getMessageManager()
							.importMessagesFromServer();
					if (messagesExist && throwErrors) {
						throw getMessageManager().getException();
					}
				} finally {
					m_importingMessages = false;
				}
			}
		}
	}

	private static boolean isMessageAvailable(int outOfBandData) {
		return (outOfBandData & OOB_MASK_ERRORS_EXIST) != 0;
	}

	/**
	 * Template for the typed apply calls. It sends the request, then reads the result, the valid
	 * flag and the out-of-band word, in that order. It releases the buffer before any check, so an
	 * exception cannot leak it. Passing throwErrors || !valid forces message errors to throw on an
	 * invalid reply, so the server's own error is preferred. The generic
	 * UnknownServerResponseException is thrown only when no message error was raised.
	 */
	public synchronized boolean applyForBool(String methodName, 
			IDfId id, ITypedData arguments, boolean throwErrors, boolean flushOldMessages)
			throws DfException {
		ByteBuffer buffer = getByteBuffer();
		int outOfBandData;
		boolean valid;
		boolean result;
		try {
			int sequenceNumber = serializeApplyRequest(buffer, RPC_APPLY_FOR_BOOL, methodName, id,
					arguments);
			sendMessage(buffer);
			receiveMessage(buffer);
			validateResponseHeader(buffer, sequenceNumber);
			result = NetwiseProtocol.deserializeBoolean(buffer);
			valid = NetwiseProtocol.deserializeBoolean(buffer);
			outOfBandData = NetwiseProtocol
					.deserializeInteger(buffer);
		} finally {
			releaseByteBuffer(buffer);
		}
		checkForDeadlock(outOfBandData);
		checkForMessages(outOfBandData, throwErrors || !valid, flushOldMessages);
		if (!valid) {
			throw new UnknownServerResponseException(methodName, id,
					arguments);
		}
		return result;
	}

	/**
	 * Uses the string RPC id but returns the raw reply bytes, and unlike applyForStringInternal it
	 * does not fetch further pieces when the more-result bit is set.
	 */
	public synchronized byte[] applyForByteArray(String methodName,  
		IDfId id, ITypedData arguments, boolean throwErrors,
		boolean flushOldMessages) throws DfException {

		ByteBuffer buffer = getByteBuffer();
		int outOfBandData;
		boolean valid;
		byte[] result;
		try {
			int sequenceNumber = serializeApplyRequest(buffer, RPC_APPLY_FOR_STRING, methodName, id,
					arguments);
			sendMessage(buffer);
			receiveMessage(buffer);
			validateResponseHeader(buffer, sequenceNumber);
			result = NetwiseProtocol.deserializeByteArray(buffer, false);
			valid = NetwiseProtocol.deserializeBoolean(buffer);
			outOfBandData = NetwiseProtocol.deserializeInteger(buffer);
		} finally {
			releaseByteBuffer(buffer);
		}
		checkForDeadlock(outOfBandData);
		checkForMessages(outOfBandData, throwErrors || !valid, flushOldMessages);
		if (!valid) {
			throw new UnknownServerResponseException(methodName, id,
					arguments);
		}
		return result;
	}

	/**
	 * The reply holds a type text, a collection id, an ignored flag, a maybe-more flag and the
	 * out-of-band word. A negative collection id marks an invalid reply. Type text containing a
	 * space is a full type description and is deserialized in place; a bare name is looked up
	 * through getType. An empty or null type text yields an empty iterator. For any other text,
	 * the iterator is bound to the current generation.
	 */
	public synchronized ITypedDataIterator applyForCollection(
			String methodName, IDfId id,  
			ITypedData arguments, int batchHint, boolean throwErrors,
			boolean flushOldMessages) throws DfException {
		int collectionId = -1;
		try {
			ByteBuffer buffer = getByteBuffer();
			int outOfBandData;
			boolean maybeMore;
			String result;

			try {
				int sequenceNumber = serializeApplyRequest(buffer, RPC_APPLY, methodName, id,
						arguments);
				sendMessage(buffer);
				receiveMessage(buffer);
				validateResponseHeader(buffer, sequenceNumber);
				result = NetwiseProtocol.deserializeString(buffer);
				collectionId = NetwiseProtocol.deserializeInteger(buffer);
				NetwiseProtocol.deserializeBoolean(buffer);  // ignored
				maybeMore = NetwiseProtocol.deserializeBoolean(buffer);
				outOfBandData = NetwiseProtocol.deserializeInteger(buffer);
			} finally {
				releaseByteBuffer(buffer);
			}

			boolean valid = collectionId >= 0;
			// Hands the out-of-band word to the object protocol before the deadlock and message
			// checks, which may throw.
			getObjectProtocol().receiveOutOfBandData(outOfBandData);
			checkForDeadlock(outOfBandData);
			checkForMessages(outOfBandData, throwErrors || !valid, flushOldMessages);
			if (!valid) {
				throw new UnknownServerResponseException(methodName, id,
						arguments);
			} else if (StringUtil.isEmptyOrNull(result) == false) {
				result = result.trim();
				ILiteType type;
				if (result.indexOf(" ") >= 0) {
					type = getObjectProtocol().deserializeType(result);
				} else {
					type = getObjectProtocol().getType(result);
				}
				ITypedDataIterator iterator = new TypedDataIterator(
						collectionId, m_generationId, type, maybeMore, batchHint);
				return iterator;
			} else {
				ITypedDataIterator iterator = new EmptyTypedDataIterator();
				return iterator;
			}
		} catch (DfException e) {
			if (collectionId != -1) {
				closeCollectionSilently(collectionId);
			}
			throw e;
		} catch (RuntimeException e) {
			if (collectionId != -1) {
				closeCollectionSilently(collectionId);
			}
			throw e;
		}
	}

	/**
	 * Swallows every exception from the close, so the exception that caused the cleanup is the one
	 * the caller sees.
	 */
	private void closeCollectionSilently(int collectionId) {
		try {
			closeCollection(collectionId);
		} catch (Exception e) {
		}
	}

	/**
	 * Same round trip and checks as applyForBool, decoding a double as the result.
	 */
	public synchronized double applyForDouble(String methodName,  
			IDfId id, ITypedData arguments, boolean throwErrors,
			boolean flushOldMessages) throws DfException {
		ByteBuffer buffer = getByteBuffer();
		int outOfBandData;
		boolean valid;
		double result;
		try {
			int sequenceNumber = serializeApplyRequest(buffer, RPC_APPLY_FOR_DOUBLE, methodName,
					id, arguments);
			sendMessage(buffer);
			receiveMessage(buffer);
			validateResponseHeader(buffer, sequenceNumber);
			result = NetwiseProtocol.deserializeDouble(buffer);
			valid = NetwiseProtocol.deserializeBoolean(buffer);
			outOfBandData = NetwiseProtocol.deserializeInteger(buffer);
		} finally {
			releaseByteBuffer(buffer);
		}
		checkForDeadlock(outOfBandData);
		checkForMessages(outOfBandData, throwErrors || !valid, flushOldMessages);
		if (!valid) {
			throw new UnknownServerResponseException(methodName, id, arguments);
		}
		return result;
	}

	/**
	 * Same round trip and checks as applyForBool, decoding an object id as the result.
	 */
	public synchronized IDfId applyForId(String methodName,  
			IDfId id, ITypedData arguments, boolean throwErrors,
			boolean flushOldMessages) throws DfException {
		ByteBuffer buffer = getByteBuffer();
		int outOfBandData;
		boolean valid;
		DfId result;
		try {
			int sequenceNumber = serializeApplyRequest(buffer, RPC_APPLY_FOR_ID, methodName, id,
					arguments);
			sendMessage(buffer);
			receiveMessage(buffer);
			validateResponseHeader(buffer, sequenceNumber);
			result = NetwiseProtocol.deserializeId(buffer);
			valid = NetwiseProtocol.deserializeBoolean(buffer);
			outOfBandData = NetwiseProtocol.deserializeInteger(buffer);
		} finally {
			releaseByteBuffer(buffer);
		}
		checkForDeadlock(outOfBandData);
		checkForMessages(outOfBandData, throwErrors || !valid, flushOldMessages);
		if (!valid) {
			throw new UnknownServerResponseException(methodName, id, arguments);
		}
		return result;
	}

	/**
	 * Shares the RPC_APPLY_FOR_LONG id with applyForLong but reads the result as an integer rather
	 * than a long.
	 */
	public synchronized int applyForInt(String methodName, 
			IDfId id, ITypedData arguments, boolean throwErrors,
			boolean flushOldMessages) throws DfException {
		ByteBuffer buffer = getByteBuffer();
		int outOfBandData;
		boolean valid;
		int result;
		try {
			int sequenceNumber = serializeApplyRequest(buffer, RPC_APPLY_FOR_LONG, methodName,
					id, arguments);
			sendMessage(buffer);
			receiveMessage(buffer);
			validateResponseHeader(buffer, sequenceNumber);
			result = NetwiseProtocol.deserializeInteger(buffer);
			valid = NetwiseProtocol.deserializeBoolean(buffer);
			outOfBandData = NetwiseProtocol.deserializeInteger(buffer);
		} finally {
			releaseByteBuffer(buffer);
		}
		checkForDeadlock(outOfBandData);
		checkForMessages(outOfBandData, throwErrors || !valid, flushOldMessages);
		if (!valid) {
			throw new UnknownServerResponseException(methodName, id, arguments);
		}
		return result;
	}

	/**
	 * Same id as applyForInt, but the result is read as a long; the reply width depends on which
	 * of the two is called.
	 */
	public synchronized long applyForLong(String methodName,  
			IDfId id, ITypedData arguments, boolean throwErrors,
			boolean flushOldMessages) throws DfException {
		ByteBuffer buffer = getByteBuffer();
		int outOfBandData;
		boolean valid;
		long result;
		try {
			int sequenceNumber = serializeApplyRequest(buffer, RPC_APPLY_FOR_LONG, methodName,
					id, arguments);
			sendMessage(buffer);
			receiveMessage(buffer);
			validateResponseHeader(buffer, sequenceNumber);
			result = NetwiseProtocol.deserializeLong(buffer);
			valid = NetwiseProtocol.deserializeBoolean(buffer);
			outOfBandData = NetwiseProtocol.deserializeInteger(buffer);
		} finally {
			releaseByteBuffer(buffer);
		}
		checkForDeadlock(outOfBandData);
		checkForMessages(outOfBandData, throwErrors || !valid, flushOldMessages);
		if (!valid) {
			throw new UnknownServerResponseException(methodName, id, arguments);
		}
		return result;
	}

	/**
	 * The reply holds the object bytes, the valid flag, an ignored flag and the out-of-band word.
	 * When the more-result bit is set, the remaining pieces are fetched before decoding. A null
	 * method name decodes through the entry-point object protocol; any other name uses the
	 * session's object protocol.
	 */
	public synchronized ITypedData applyForObject(String methodName,  
			IDfId id, ITypedData arguments, boolean throwErrors,
			boolean flushOldMessages) throws DfException {
		ByteBuffer buffer = getByteBuffer();
		int outOfBandData;
		boolean valid;
		byte[] result;
		try {
			int sequenceNumber = serializeApplyRequest(buffer, RPC_APPLY_FOR_OBJECT, methodName, id,
					arguments);
			sendMessage(buffer);
			receiveMessage(buffer);
			validateResponseHeader(buffer, sequenceNumber);
			result = NetwiseProtocol.deserializeByteArray(buffer, true);
			valid = NetwiseProtocol.deserializeBoolean(buffer);
			NetwiseProtocol.deserializeBoolean(buffer);  // ignored
			outOfBandData = NetwiseProtocol.deserializeInteger(buffer);
		} finally {
			releaseByteBuffer(buffer);
		}
		checkForDeadlock(outOfBandData);
		checkForMessages(outOfBandData, throwErrors || !valid, flushOldMessages);
		if (!valid) {
			throw new UnknownServerResponseException(methodName, id, arguments);
		}
		// Pieces are gathered only after validity is checked, so an invalid reply never triggers
		// RPC_GET_NEXT_PIECE calls.
		if (isMoreResultIndicated(outOfBandData)) {
			result = getCompleteResultBytes(result);
		}
		String resultString = NetwiseProtocol.toString(result);
		ITypedData typedData;
		if (methodName == null) {
			typedData = getEntryPointObjectProtocol().
				deserializeObjectWithPreamble(resultString);
		} else {
			typedData = getObjectProtocol().
			deserializeObjectWithPreamble(resultString);
		}
		return typedData;
	}

	private static boolean isMoreResultIndicated(int outOfBandData) {
		return (outOfBandData & OOB_MASK_MORE_RESULT) != 0;
	}

	/**
	 * Concatenates the first piece with each further piece, and drops one trailing zero byte from
	 * every piece that ends with one. The loop runs while the server's more flag stays true.
	 * Example: first [65,66,0], then [67,0] with more false, gives [65,66,67].
	 */
	private byte[] getCompleteResultBytes(byte[] result) throws DfException {
		ByteArrayBuilder builder = new ByteArrayBuilder();
		// result may need a fix if it ends with a delimiter
		byte[] currentResult = result;
		if (currentResult[currentResult.length - 1] == 0) {
			builder.append(currentResult, 0, currentResult.length - 1);
		} else {
			builder.append(currentResult);
		}
		BooleanHolder moreHolder = new BooleanHolder(true);
		while (moreHolder.value) {
			currentResult = getNextPiece(moreHolder);
			if (currentResult[currentResult.length - 1] == 0) {
				builder.append(currentResult, 0, currentResult.length - 1);
			} else {
				builder.append(currentResult);
			}
		}
		return builder.toByteArray();
	}

	/**
	 * Asks for the next piece of the pending result using only the session id. The reply has the
	 * bytes and a more flag and no out-of-band word, so no deadlock or message checks run here.
	 * The holder is optional.
	 */
	private synchronized byte[] getNextPiece(BooleanHolder moreHolder) throws DfException {
		ByteBuffer buffer = getByteBuffer();
		byte[] result;
		boolean more;

		try {
			int sequenceNumber = getNextSequenceNumber();
			serializeRequestHeader(buffer, sequenceNumber, RPC_GET_NEXT_PIECE);
			NetwiseProtocol.serializeString(buffer, m_sessionId);
			sendMessage(buffer);
			receiveMessage(buffer);
			validateResponseHeader(buffer, sequenceNumber);
			result = NetwiseProtocol.deserializeByteArray(buffer, true);
			more = NetwiseProtocol.deserializeBoolean(buffer);
		} finally {
			releaseByteBuffer(buffer);
		}
		if (moreHolder != null) {
			moreHolder.value = more;
		}
		return result;
	}

	/**
	 * Not synchronized itself; the locking happens in applyForStringInternal.
	 */
	public String applyForString(String methodName,  
			IDfId id, ITypedData arguments, boolean throwErrors,
			boolean flushOldMessages) throws DfException {
		return applyForStringInternal(methodName, id, arguments, throwErrors,
				flushOldMessages);
	}

	/**
	 * Sends the request with the string RPC id and reads the bytes, the valid flag and the
	 * out-of-band word. Bytes are gathered across pieces when flagged, then converted to a String.
	 */
	public synchronized String applyForStringInternal(String methodName,
			IDfId id, ITypedData arguments, boolean throwErrors,
			boolean flushOldMessages) throws DfException {
		ByteBuffer buffer = getByteBuffer();
		int outOfBandData;
		boolean valid;
		byte[] result;
		try {
			int sequenceNumber = serializeApplyRequest(buffer, RPC_APPLY_FOR_STRING, methodName, id,
					arguments);
			sendMessage(buffer);
			receiveMessage(buffer);
			validateResponseHeader(buffer, sequenceNumber);
			result = NetwiseProtocol.deserializeByteArray(buffer, true);
			valid = NetwiseProtocol.deserializeBoolean(buffer);
			outOfBandData = NetwiseProtocol
					.deserializeInteger(buffer);
		} finally {
			releaseByteBuffer(buffer);
		}

		// For PROCESS_NEW_SERVER_MESSAGE an invalid reply throws at once, before the deadlock and
		// message checks, so no message import is started for that call.
		if (!valid && methodName.equals("PROCESS_NEW_SERVER_MESSAGE")) {
			throw new UnknownServerResponseException(methodName, id, arguments);
		}

		checkForDeadlock(outOfBandData);
		checkForMessages(outOfBandData, throwErrors || !valid, flushOldMessages);
		if (!valid) {
			throw new UnknownServerResponseException(methodName, id, arguments);
		}
		if (isMoreResultIndicated(outOfBandData)) {
			result = getCompleteResultBytes(result);
		}
		String strResult = NetwiseProtocol.toString(result);
		return strResult;
	}

	/**
	 * The server sends the time as a long count of seconds; it is read like applyForLong and then
	 * converted.
	 */
	public synchronized IDfTime applyForTime(String methodName,  
			IDfId id, ITypedData arguments, boolean throwErrors,
			boolean flushOldMessages) throws DfException {
		ByteBuffer buffer = getByteBuffer();
		int outOfBandData;
		boolean valid;
		long result;
		try {
			int sequenceNumber = serializeApplyRequest(buffer, RPC_APPLY_FOR_TIME, methodName,
					id, arguments);
			sendMessage(buffer);
			receiveMessage(buffer);
			validateResponseHeader(buffer, sequenceNumber);
			result = NetwiseProtocol.deserializeLong(buffer);
			valid = NetwiseProtocol.deserializeBoolean(buffer);
			outOfBandData = NetwiseProtocol
					.deserializeInteger(buffer);
		} finally {
			releaseByteBuffer(buffer);
		}
		checkForDeadlock(outOfBandData);
		checkForMessages(outOfBandData, throwErrors || !valid, flushOldMessages);
		if (!valid) {
			throw new UnknownServerResponseException(methodName, id, arguments);
		}
		// Seconds times 1000 gives the milliseconds Date expects; for example 86400 becomes
		// 86,400,000 ms.
		DfTime time = new DfTime(new Date(result * 1000));   // seconds to milliseconds
		return time;
	}

	/**
	 * Fetches a type definition, through the FETCH_TYPE server method when
	 * the method map contains it, otherwise through the fetch type RPC.
	 */
	public synchronized ILiteType fetchType(String typeName, int cacheVStamp)
			throws DfException {
		// Only the apply path sends cacheVStamp; the fetch-type RPC path receives the type name
		// alone.
		if (m_methodMap.containsKey("FETCH_TYPE")) {
			return fetchTypeViaApply(typeName, cacheVStamp);
		}
		else {
			return fetchType(typeName);
		}
	}

	/**
	 * Sends the id given by the caller, not m_sessionId, and returns the server's reply text. No
	 * out-of-band word is read, and m_sessionId is left unchanged.
	 */
	public synchronized String closeSession(IDfId closeSessionId) throws DfException {
		ByteBuffer buffer = getByteBuffer();
		try {
			int sequenceNumber = getNextSequenceNumber();
			serializeRequestHeader(buffer, sequenceNumber, RPC_CLOSE_SESSION);
			NetwiseProtocol.serializeId(buffer, closeSessionId);
			sendMessage(buffer);
			receiveMessage(buffer);
			validateResponseHeader(buffer, sequenceNumber);
			String result = NetwiseProtocol.deserializeString(buffer);
			return result;
		} finally {
			releaseByteBuffer(buffer);
		}
	}

	/**
	 * The reply holds the type text, a type count and the out-of-band word. A count of zero or
	 * less throws DfNameNotFoundException. Otherwise the text is split into count types, and the
	 * last one must carry the requested name, or a ProtocolException is thrown.
	 */
	private ILiteType fetchType(String typeName) throws DfException {
		ByteBuffer buffer = getByteBuffer();
		int outOfBandData;
		String result;
		int count;
		try {
			int sequenceNumber = getNextSequenceNumber();
			serializeRequestHeader(buffer, sequenceNumber, RPC_FETCH_TYPE);
			NetwiseProtocol.serializeString(buffer, m_sessionId);
			NetwiseProtocol.serializeString(buffer, typeName);
			sendMessage(buffer);
			receiveMessage(buffer);
			validateResponseHeader(buffer, sequenceNumber);
			result = NetwiseProtocol.deserializeString(buffer);
			count = NetwiseProtocol.deserializeInteger(buffer);
			outOfBandData = NetwiseProtocol.deserializeInteger(buffer);
		} finally {
			releaseByteBuffer(buffer);
		}
		checkForDeadlock(outOfBandData);
		checkForMessages(outOfBandData, true, true);
		if (count <= 0) {
			throw new DfNameNotFoundException(typeName, "Type");
		} else {
			ILiteType[] componentTypes = getObjectProtocol().deserializePersistentTypes(result, count);
			// The requested type is expected last, after the other types the server sends along
			// with it.
			ILiteType typeResult = componentTypes[componentTypes.length - 1];
			if (!typeResult.getName().equals(typeName)) {
				throw new ProtocolException(
						"Need to change algorithm because server did something different");
			} else {
				return typeResult;
			}
		}
	}


	// Fetches a type through the FETCH_TYPE server method.
	private ILiteType fetchTypeViaApply(String typeName, int cacheVStamp) throws DfException {
		// Passes the type name and cache stamp as named arguments. applyForStringInternal is
		// called with errors thrown and old messages flushed, so server errors surface before
		// parsing.
		ITypedData arguments = new DynamicallyTypedData();
		arguments.setString("TYPE_NAME", typeName);
		arguments.setInt("CACHE_VSTAMP", cacheVStamp);
		String result = applyForStringInternal(
				"FETCH_TYPE", null, arguments, true, true);
		// The result starts with the type count
		NumberFormat nf = NumberFormat.getIntegerInstance();
		// ParsePosition still at 0 after parse means no leading number was found.
		ParsePosition pp = new ParsePosition(0);
		Number count = nf.parse(result, pp);
		if (pp.getIndex() == 0)
			throw new ProtocolException("FETCH_TYPE result is missing type count");
		if (count.intValue() <= 0)
			throw new DfNameNotFoundException(typeName, "Type");
		// Skips the count and one separator character after it. Example: for "2 xyz" the count is
		// 2, the index becomes 1, and parsing continues at "xyz".
		result = result.substring(pp.getIndex()+1);
		ILiteType[] componentTypes = getObjectProtocol().deserializePersistentTypes(result, count.intValue());
		ILiteType typeResult = componentTypes[componentTypes.length - 1];
		if (!typeResult.getName().equals(typeName)) {
			throw new ProtocolException(
					"Need to change algorithm because server did something different");
		} else {
			return typeResult;
		}
	}


	/**
	 * Releases a server collection by id. The reply text is read and discarded; messages are then
	 * checked with errors thrown but without flushing older messages, so messages held by the
	 * caller survive.
	 */
	public synchronized void closeCollection(int collectionId) throws DfException {
		ByteBuffer buffer = getByteBuffer();
		int outOfBandData;
		try {
			int sequenceNumber = getNextSequenceNumber();
			serializeRequestHeader(buffer, sequenceNumber, RPC_CLOSE_COLLECTION);
			NetwiseProtocol.serializeString(buffer, m_sessionId);
			NetwiseProtocol.serializeInteger(buffer, collectionId);
			sendMessage(buffer);
			receiveMessage(buffer);
			validateResponseHeader(buffer, sequenceNumber);
			NetwiseProtocol.deserializeString(buffer);
			outOfBandData = NetwiseProtocol
					.deserializeInteger(buffer);
		} finally {
			releaseByteBuffer(buffer);
		}
		checkForDeadlock(outOfBandData);
		checkForMessages(outOfBandData, true, false);
	}

	/**
	 * Requests up to maximumItems rows of a collection. The reply holds the row bytes, a row
	 * count, the maybe-more flag, the valid flag and the out-of-band word. throwErrors is passed
	 * through unchanged rather than forced on an invalid reply; an invalid reply then throws
	 * getLastChanceException. The holder is set only after validity passes and is optional.
	 */
	public synchronized ITypedData[] multiNext(int collectionId,
			ILiteType type, int maximumItems, BooleanHolder maybeMoreHolder, boolean throwErrors)
			throws DfException {
		ByteBuffer buffer = getByteBuffer();
		int outOfBandData;
		boolean valid;
		byte[] result;
		int count;
		boolean maybeMore;
		try {
			int sequenceNumber = getNextSequenceNumber();
			serializeRequestHeader(buffer, sequenceNumber, RPC_MULTI_NEXT);
			NetwiseProtocol.serializeString(buffer, m_sessionId);
			NetwiseProtocol.serializeInteger(buffer, collectionId);
			NetwiseProtocol.serializeInteger(buffer, maximumItems);
			sendMessage(buffer);
			receiveMessage(buffer);
			validateResponseHeader(buffer, sequenceNumber);
			result = NetwiseProtocol.deserializeByteArray(buffer, true);
			count = NetwiseProtocol.deserializeInteger(buffer);
			maybeMore = NetwiseProtocol.deserializeBoolean(buffer);
			valid = NetwiseProtocol.deserializeBoolean(buffer);
			outOfBandData = NetwiseProtocol.deserializeInteger(buffer);
		} finally {
			releaseByteBuffer(buffer);
		}
		checkForDeadlock(outOfBandData);
		checkForMessages(outOfBandData, throwErrors, false);
		if (!valid) {
			throw getLastChanceException("MultiNext", null, null);
		}
		if (isMoreResultIndicated(outOfBandData)) {
			result = getCompleteResultBytes(result);
		}
		if (maybeMoreHolder != null) {
			maybeMoreHolder.value = maybeMore;
		}
		ITypedData[] objects = getObjectProtocol().deserializeObjects(
				NetwiseProtocol.toString(result), type, count);
		return objects;
	}

	/**
	 * Prefers the error the message manager already holds, and falls back to a generic
	 * UnknownServerResponseException naming the RPC.
	 */
	private DfException getLastChanceException(String rpcName, IDfId id,
			ITypedData arguments) {
		DfException e = getMessageManager().getException();
		if (e != null) {
			return e;
		} else {
			return new UnknownServerResponseException(rpcName, id, arguments);
		}
	}

	/**
	 * Fetches one block for a puller handle, always with the RPC_GET_BLOCK5 id. The reply is a
	 * length, a last-block flag and the bytes. A length differing from the received byte count
	 * throws DfCriticalException; only a consistent reply sets the holder, which may be null.
	 */
	public synchronized byte[] getBlock(int pullerHandle, int blockNumber, BooleanHolder lastBlockHolder)
			throws DfException {
		ByteBuffer buffer = getByteBuffer();
		int length;
		boolean isLastBlock;
		byte[] block;
		try {
			int sequenceNumber = getNextSequenceNumber();
			serializeRequestHeader(buffer, sequenceNumber, RPC_GET_BLOCK5);
			NetwiseProtocol.serializeInteger(buffer, pullerHandle);
			NetwiseProtocol.serializeInteger(buffer, blockNumber);
			sendMessage(buffer);
			receiveMessage(buffer);
			validateResponseHeader(buffer, sequenceNumber);
			length = NetwiseProtocol.deserializeInteger(buffer);
			isLastBlock = NetwiseProtocol.deserializeBoolean(buffer);
			block = NetwiseProtocol.deserializeByteArray(buffer, false);
		} finally {
			releaseByteBuffer(buffer);
		}
		// Sanity check of the length field
		if (length != block.length) {
			throw new DfCriticalException(
					"The RPC length field does not seem right");
		} else if (lastBlockHolder != null) {
			lastBlockHolder.value = isLastBlock;
		}
		return block;
	}

	/**
	 * Starts a push for a pusher handle, then answers the server's block callbacks before the
	 * final reply arrives, which carries a success flag. Failure is reported only when the flag is
	 * false and bytes were sent. In that case messages are flushed and imported, and the manager's
	 * error is thrown or else a generic one. Example: false with 0 bytes sent returns 0 without
	 * throwing.
	 */
	public synchronized long doPush(int pusherHandle, InputStream inputStream)
			throws DfException {
		ByteBuffer buffer = getByteBuffer();
		long numberOfBytesTransferred;
		boolean result;
		try {
			int sequenceNumber = getNextSequenceNumber();
			serializeRequestHeader(buffer, sequenceNumber, RPC_DO_PUSH);
			NetwiseProtocol.serializeString(buffer, m_sessionId);
			NetwiseProtocol.serializeInteger(buffer, pusherHandle);
			sendMessage(buffer);
			// Must run between sending the request and reading the final reply, because the
			// server's callbacks arrive on the same connection in between.
			numberOfBytesTransferred = handleGetBlockCallbacks(buffer, inputStream);
			receiveMessage(buffer);
			validateResponseHeader(buffer, sequenceNumber);
			result = NetwiseProtocol.deserializeBoolean(buffer);
		} finally {
			releaseByteBuffer(buffer);
		}
		if(!result && numberOfBytesTransferred != 0) {
			getMessageManager().flushMessages();
			boolean messagesExist = getMessageManager().importMessagesFromServer();
			if(messagesExist) {
				throw getMessageManager().getException();
			} else {
				throw new UnknownServerResponseException("DO_PUSH", null, null);
			}
		}
		return numberOfBytesTransferred;
	}

	/**
	 * Serves server requests until the terminating id 17023. Each round reads a request header and
	 * answers with a header echoing its sequence number and status 0. It then adds a block whose
	 * maximum size depends on the callback id: 16384 for GET_BLOCK and GET_BLOCK4, 256, 1024 and
	 * 4096 for GET_BLOCK1 to 3, and 63000 for GET_BLOCK5. Returns the total bytes sent.
	 */
	private long handleGetBlockCallbacks(ByteBuffer buffer, InputStream inputStream)
			throws DfException {
		long numberOfBytesTransferred = 0;
		IntHolder sequenceNumber = new IntHolder();
		IntHolder rpcId = new IntHolder();
		int size;
		Exception savedException = null;
		do {
			receiveMessage(buffer);
			deserializeRequestHeader(buffer, sequenceNumber, rpcId);
			// The reply is built in a fresh pooled buffer after the request header has been read
			// from the old one.
			releaseByteBuffer(buffer);
			buffer = getByteBuffer();
			NetwiseProtocol.serializeResponseHeader(buffer, sequenceNumber.value, 0);
			try {
				switch (rpcId.value) {
				case RPC_GET_BLOCK:
				case RPC_GET_BLOCK4:
					size = serializeBlock(buffer, inputStream, 16 * 1024);
					break;
				case RPC_GET_BLOCK1:
					size = serializeBlock(buffer, inputStream, 256);
					break;
				case RPC_GET_BLOCK2:
					size = serializeBlock(buffer, inputStream, 1024);
					break;
				case RPC_GET_BLOCK3:
					size = serializeBlock(buffer, inputStream, 4 * 1024);
					break;
				case RPC_GET_BLOCK5:
					size = serializeBlock(buffer, inputStream, 63 * 1000);
					break;
				// Terminator: answered with a header only and no block; the loop condition then
				// ends the sequence.
				case 17023:
					// ends the callback sequence
					size = 0;
					break;
				default:
					throw new ProtocolException(
							"Unsupported RPC callback");
				}
			} catch (Exception e) {
				savedException = e;
				size = 0;
			}
			sendMessage(buffer);
			// Counts only bytes actually read from the stream; failed or terminating rounds add 0.
			numberOfBytesTransferred += size;
		} while (rpcId.value != 17023);
		// The saved exception surfaces only after the terminator, converted to a DfException.
		if (savedException != null) {
			// The final DO_PUSH reply still follows the callbacks and is read before throwing.
			receiveMessage(buffer);
			throw DfException.convert(savedException);
		}
		return numberOfBytesTransferred;
	}

	/**
	 * Passes null holders for the version fields, which are read past and not kept.
	 */
	private static void deserializeRequestHeader(ByteBuffer buffer,
			IntHolder sequenceNumberHolder, IntHolder rpcIdHolder)
			throws ProtocolException {
		NetwiseProtocol.deserializeRequestHeader(buffer, sequenceNumberHolder,
				rpcIdHolder, null, null, null);
	}

	/**
	 * Repeats read until the array is full or the stream ends, and returns the bytes read.
	 * Example: a 256-byte array, a read of 100, then end of stream returns 100.
	 */
	private int readFully(InputStream is, byte[] buf) throws IOException {
		int bytesToRead = buf.length;
		do {
			int bytesThisTime = is.read(buf, buf.length - bytesToRead,
					bytesToRead);
			if (bytesThisTime == -1)
				return buf.length - bytesToRead;
			bytesToRead -= bytesThisTime;
		} while (bytesToRead != 0);
		return buf.length;
	}

	/**
	 * Writes the length read, a last-block flag and the bytes. A short read marks the last block:
	 * asking 16384 and getting 5000 sends flag 1. A read that exactly fills the array sends flag
	 * 0, so a stream ending on a block boundary is closed by a following 0-byte block with flag 1.
	 * On a read failure an empty last block is still written before the exception is rethrown.
	 */
	private int serializeBlock(ByteBuffer buffer, InputStream inputStream,
			int maximumLength) throws Exception {
		boolean lastBlock = false;
		int actualLength;
		byte[] bytes;
		Exception savedException = null;
		try {
			bytes = new byte[maximumLength];
			actualLength = readFully(inputStream, bytes);
			if (actualLength < maximumLength) {
				lastBlock = true;
			}
		} catch (Exception e) {
			actualLength = 0;
			bytes = new byte[0];
			savedException = e;
		}
		NetwiseProtocol.serializeInteger(buffer, actualLength);
		NetwiseProtocol.serializeInteger(buffer, lastBlock || savedException != null ? 1 : 0);
		NetwiseProtocol.serializeByteArray(buffer, bytes, actualLength);
		if (savedException != null) {
			throw savedException;
		} else {
			return actualLength;
		}
	}

	/**
	 * Iterates over a server-side collection, fetching it in batches.
	 */
	private class TypedDataIterator implements IBatchedTypedDataIterator, ITraceString {
		/**
		 * Cleared by close(), which makes later close() calls do nothing.
		 */
		private boolean m_isOpen = true;

		private int m_collectionId;

		private ILiteType m_type;

		/**
		 * True while the server may hold more rows; both getNextBatch and close() only talk to the
		 * server while it is set.
		 */
		private boolean m_maybeMore;

		/**
		 * Starts empty, so the first hasNext() or next() fetches the first batch.
		 */
		private ITypedData[] m_currentBatch;

		private int m_cursor;

		/**
		 * Passed to multiNext as the maximum number of rows per batch.
		 */
		private int m_batchHint;

		/**
		 * Generation captured at creation and compared with the client's current one in next().
		 */
		private int m_innerGenerationId;

		TypedDataIterator(int collectionId, int generationId, ILiteType type,
				boolean maybeMore, int batchHint) {
			m_collectionId = collectionId;
			m_innerGenerationId = generationId;
			m_type = type;
			m_maybeMore = maybeMore;
			m_batchHint = batchHint;
			m_currentBatch = new TypedData[0];
		}

		/**
		 * Serves from the current batch first and fetches only once it is used up; unlike next(),
		 * it does not check the generation.
		 */
		public boolean hasNext() throws DfException {
			boolean b = m_cursor < m_currentBatch.length || getNextBatch();
			return b;
		}

		/**
		 * Fetches with throwErrors false, then checks the manager's exception itself. Any
		 * DfException closes the iterator before rethrowing. An empty batch also closes it and
		 * ends iteration. Once m_maybeMore is false, no further request is sent.
		 */
		private boolean getNextBatch() throws DfException {
			if (m_maybeMore) {
				try {
					BooleanHolder maybeMoreHolder = new BooleanHolder();
					m_currentBatch = multiNext(m_collectionId, m_type,
							m_batchHint, maybeMoreHolder, false);
					m_maybeMore = maybeMoreHolder.value;
					m_cursor = 0;
					// Errors of multiNext are reported through the message manager.
					DfException exception = getMessageManager().getException();
					if (exception != null) {
						throw exception;
					}
				} catch (DfException e) {
					close();
					throw e;
				}
				if (m_currentBatch.length == 0) {
					close();
					return false;
				} else {
					return true;
				}
			} else {
				return false;
			}
		}

		/**
		 * The generation check comes before any fetch, so after quiesce no request is sent for
		 * this collection.
		 */
		public ITypedData next() throws DfException, NoSuchElementException {
			if (!isGenerationStillValid()) {
				throw DfException.newQuerySessionClosedException();
			} else if (m_cursor >= m_currentBatch.length) {
				boolean stillMore = getNextBatch();
				if (!stillMore) {
					throw new java.util.NoSuchElementException();
				}
			}
			return m_currentBatch[m_cursor++];
		}

		/**
		 * Sends closeCollection only while the server may still hold rows. A failure is logged
		 * rather than thrown, and the finally block marks the iterator closed in every case.
		 */
		public void close() {
			if (m_isOpen) {
				try {
					if (m_maybeMore) {
						closeCollection(m_collectionId);
					}
				} catch (DfException e) {
					DfLogger.warn(this, "Failed to close collection, collection={0}",
						new Object[] { m_collectionId }, e);
				} finally {
					m_isOpen = false;
					m_maybeMore = false;
				}
			}
		}

		public ILiteType getType() {
			return m_type;
		}

		/**
		 * Returns the rest of the current batch, fetching a new one if it is used up, and moves
		 * the cursor to its end. Example: a batch of 10 with cursor 3 returns 7 items.
		 */
		public ITypedData[] getBatch() throws DfException {
			if (hasNext()) {
				int resultLength = m_currentBatch.length - m_cursor;
				ITypedData result[] = new TypedData[resultLength];
				System.arraycopy(m_currentBatch, m_cursor, result, 0, resultLength);
				m_cursor += resultLength;
				return result;
			} else {
				return new TypedData[0];
			}
		}

		/**
		 * Locks the outer client, the same lock quiesce holds while bumping the counter, so the
		 * comparison sees a current value.
		 */
		private boolean isGenerationStillValid() {
			boolean valid;
			synchronized (asContainer()) {
				valid = m_innerGenerationId == m_generationId;
			}
			return valid;
		}

		/**
		 * Reports only the collection id and the two state flags.
		 */
		public String toTraceString(boolean detailed) {
			StringBuilder b = new StringBuilder(64);
			b.append("TypedDataIterator{");
			b.append("collectionId=").append(m_collectionId);
			b.append(", open=").append(m_isOpen);
			b.append(", maybeMore=").append(m_maybeMore);
			b.append("}");
			return b.toString();
		}
	}	

	// Lock object the iterators use for the generation check.
	private NetwiseDocbaseRpcClient asContainer() {
		return this;
	}

	/**
	 * Tracing queries are forwarded to this object; while it is null they return null.
	 */
	public void setUserIdentifyingObject(IUserIdentifyingObject uio) {
		m_userIdentifyingObject = uio;
	}
	
	public String[] getUsersForTracing() {
		if (m_userIdentifyingObject != null)
			return m_userIdentifyingObject.getUsersForTracing();
		else
			return null;
	}
	
	private IUserIdentifyingObject m_userIdentifyingObject = null;
	/**
	 * The user argument is forwarded unchanged to the identifying object.
	 */
	public IUserTracingInfo getUserTracingInfo(String userArgIgnored) {
		if (m_userIdentifyingObject != null)
			return m_userIdentifyingObject.getUserTracingInfo(userArgIgnored);
		else
			return null;
	}
	
	/**
	 * Shared by every client until setMethodMap replaces it; with it, fetchType uses the
	 * fetch-type RPC path.
	 */
	private static final Map<String, Integer> NULL_METHOD_MAP = new HashMap<String, Integer>();
	

}
