/*
 * Hands out plain message and destination objects from one instance created at class load.
 * Messages are mutable and filled in by setters: they start with no destinations, a zero content
 * size and every other field null. Destinations are fixed once built. Both implement the
 * interfaces whose getters DfDmsFactory reads when it posts a message.
 */
package com.seldevia.fc.client.acs.impl.dms.message.impl;

import com.seldevia.fc.client.acs.impl.dms.message.IAcsDmsMessage;
import com.seldevia.fc.client.acs.impl.dms.message.IAcsDmsMessageDestination;
import com.seldevia.fc.client.acs.impl.dms.message.IAcsDmsMessageDestinationDeliveryType;
import com.seldevia.fc.client.acs.impl.dms.message.IAcsDmsMessagePriority;
import com.seldevia.fc.client.acs.internal.IAcsDmsMessageType;
import java.util.ArrayList;
import java.util.List;

/**
 * Makes messages and message destinations.
 */
public final class AcsDmsMessageFactory
{
	private AcsDmsMessageFactory()
	{
	}

	public static AcsDmsMessageFactory getInstance()
	{
		return s_instance;
	}

	public IAcsDmsMessage newMessage()
	{
		return new Message();
	}

	public IAcsDmsMessageDestination newDestination(String serverName, String docbaseName, IAcsDmsMessageDestinationDeliveryType deliveryType)
	{
		return new Destination(serverName, docbaseName, deliveryType);
	}

	private static final class Message implements IAcsDmsMessage
	{
		public IAcsDmsMessageType getType()
		{
			return m_type;
		}

		public void setType(IAcsDmsMessageType type)
		{
			m_type = type;
		}

		public IAcsDmsMessagePriority getPriority()
		{
			return m_priority;
		}

		public void setPriority(IAcsDmsMessagePriority priority)
		{
			m_priority = priority;
		}

		public String getObjectId()
		{
			return m_objectId;
		}

		public void setObjectId(String objectId)
		{
			m_objectId = objectId;
		}

		public String getName()
		{
			return m_name;
		}

		public void setName(String name)
		{
			m_name = name;
		}

		public long getContentSize()
		{
			return m_contentSize;
		}

		public void setContentSize(long contentSize)
		{
			m_contentSize = contentSize;
		}

		public List<IAcsDmsMessageDestination> getDestinations()
		{
			// Returns the message's own list, so callers may add destinations to it directly. It
			// is never null, because the field starts as an empty list and setDestinations always
			// stores a new one.
			return m_destinations;
		}

		public void setDestinations(List<IAcsDmsMessageDestination> destinations)
		{
			// Copies the list, so later changes to the caller's list do not reach the message; a
			// null list throws NullPointerException from the ArrayList constructor.
			m_destinations = new ArrayList<IAcsDmsMessageDestination>(destinations);
		}

		public String getBody()
		{
			return m_body;
		}

		public void setBody(String body)
		{
			m_body = body;
		}

		private IAcsDmsMessageType m_type;
		private IAcsDmsMessagePriority m_priority;
		private String m_objectId;
		private String m_name;
		/**
		 * Defaults to 0, which DfDmsFactory still posts, since a long is never skipped as null.
		 */
		private long m_contentSize;
		private List<IAcsDmsMessageDestination> m_destinations = new ArrayList<IAcsDmsMessageDestination>();
		private String m_body;
	}

	private static final class Destination implements IAcsDmsMessageDestination
	{
		Destination(String serverName, String docbaseName, IAcsDmsMessageDestinationDeliveryType deliveryType)
		{
			m_serverName = serverName;
			m_docbaseName = docbaseName;
			m_deliveryType = deliveryType;
		}

		public String getServerName()
		{
			return m_serverName;
		}

		public String getDocbaseName()
		{
			return m_docbaseName;
		}

		public IAcsDmsMessageDestinationDeliveryType getDeliveryType()
		{
			return m_deliveryType;
		}

		public String toString()
		{
			// Uses the same server@docbase form that DfDmsFactory posts for each destination.
			return m_serverName + "@" + m_docbaseName;
		}

		private final String m_serverName;
		private final String m_docbaseName;
		private final IAcsDmsMessageDestinationDeliveryType m_deliveryType;
	}

	/**
	 * Created eagerly when the class loads, so getInstance needs no locking.
	 */
	private static final AcsDmsMessageFactory s_instance = new AcsDmsMessageFactory();
}
