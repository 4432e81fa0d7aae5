/*
 * Builds one DMS message for a set of content-access requests aimed at an ACS or BOCS server. The
 * static getMessage creates a single-use instance holding its inputs, and the instance getMessage
 * checks them, fills in type, priority, object id, name and content size, attaches one
 * destination, and sets a body made of the requests' URLs. The docbase name read from the session
 * is stored first, so that both the destination lookup and any error report can use it. Failures
 * surface as a DfException that carries the message context together with a reason. Each method
 * except rethrow$, and the constructor, reports entry, normal return and thrown exceptions to a
 * tracing aspect when tracing is enabled.
 */
package com.seldevia.fc.client.acs.impl.dms.acs.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.acs.IDfAcsRequest;
import com.seldevia.fc.client.acs.impl.dms.message.IAcsDmsMessage;
import com.seldevia.fc.client.acs.impl.dms.message.IAcsDmsMessageDestination;
import com.seldevia.fc.client.acs.impl.dms.message.IAcsDmsMessagePriority;
import com.seldevia.fc.client.acs.impl.dms.message.impl.AcsDmsMessageFactory;
import com.seldevia.fc.client.acs.internal.IAcsDmsMessageType;
import com.seldevia.fc.client.content.internal.AcsServerType;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Package-private and built only through the static getMessage, because the constructor is
 * private; each instance serves exactly one message build and is then dropped.
 */
class MessageFactory {
    /**
     * Must be non-null and non-empty by the time getMessage(session) runs, or it throws; each
     * element becomes one line of the message body, in array order.
     */
    private final IDfAcsRequest[] m_requests;
    private final String m_serverConfigName;
    private final AcsServerType m_serverType;
    /**
     * Never null after construction, because a null argument is replaced by an empty string; this
     * keeps the default message name and the error arguments free of a literal null.
     */
    private final String m_objectId;
    private final IAcsDmsMessageType m_messageType;
    private final String m_messageName;
    private final IAcsDmsMessagePriority m_priority;
    /**
     * Copied onto the message unchanged; no range check is applied here.
     */
    private final long m_contentSize;
    /**
     * Not final because it is filled from the session in getMessage(session), not in the
     * constructor; it stays null until that call.
     */
    private String m_docbaseName;
    /**
     * Static descriptions of the traced constructor and methods, one per field, built once in the
     * static initializer and reused by every call when join points are created.
     */
    private static final JoinPoint.StaticPart ajc$tjp_0;
    private static final JoinPoint.StaticPart ajc$tjp_1;
    private static final JoinPoint.StaticPart ajc$tjp_2;
    private static final JoinPoint.StaticPart ajc$tjp_3;
    private static final JoinPoint.StaticPart ajc$tjp_4;
    private static final JoinPoint.StaticPart ajc$tjp_5;

    // Static join point descriptions used by the tracing aspect
    static {
        // Class.forName declares a checked exception, which a static initializer may not throw, so
        // any Throwable here is passed through rethrow$ to escape unchecked.
        try {
            Factory factory = new Factory("MessageFactory.java", Class.forName("com.seldevia.fc.client.acs.impl.dms.acs.impl.MessageFactory"));
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("8", "getMessage", "com.seldevia.fc.client.acs.impl.dms.acs.impl.MessageFactory", "com.seldevia.fc.client.IDfSession:[Lcom.seldevia.fc.client.acs.IDfAcsRequest;:java.lang.String:com.seldevia.fc.client.content.internal.AcsServerType:java.lang.String:com.seldevia.fc.client.acs.internal.IAcsDmsMessageType:java.lang.String:com.seldevia.fc.client.acs.impl.dms.message.IAcsDmsMessagePriority:long:", "session:requests:serverConfigName:serverType:objectId:messageType:messageName:priority:contentSize:", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.acs.impl.dms.message.IAcsDmsMessage"), 38);
            ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getMessage", "com.seldevia.fc.client.acs.impl.dms.acs.impl.MessageFactory", "com.seldevia.fc.client.IDfSession:", "session:", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.acs.impl.dms.message.IAcsDmsMessage"), 65);
            ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setDestinations", "com.seldevia.fc.client.acs.impl.dms.acs.impl.MessageFactory", "com.seldevia.fc.client.IDfSession:com.seldevia.fc.client.acs.impl.dms.message.IAcsDmsMessage:", "session:message:", "com.seldevia.fc.common.DfException:", "void"), 99);
            ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "throwException", "com.seldevia.fc.client.acs.impl.dms.acs.impl.MessageFactory", "java.lang.String:", "text:", "com.seldevia.fc.common.DfException:", "void"), 124);
            ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getBody", "com.seldevia.fc.client.acs.impl.dms.acs.impl.MessageFactory", "", "", "", "java.lang.String"), 132);
            ajc$tjp_5 = factory.makeSJP("initialization", factory.makeConstructorSig("2", "com.seldevia.fc.client.acs.impl.dms.acs.impl.MessageFactory", "[Lcom.seldevia.fc.client.acs.IDfAcsRequest;:java.lang.String:com.seldevia.fc.client.content.internal.AcsServerType:java.lang.String:com.seldevia.fc.client.acs.internal.IAcsDmsMessageType:java.lang.String:com.seldevia.fc.client.acs.impl.dms.message.IAcsDmsMessagePriority:long:", "requests:serverConfigName:serverType:objectId:messageType:messageName:priority:contentSize:", ""), 53);
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Entry point: it builds a fresh instance from the arguments and delegates to the instance
     * getMessage, so that instance's fields are touched by only one call.
     */
    static IAcsDmsMessage getMessage(IDfSession session, IDfAcsRequest[] requests, String serverConfigName, AcsServerType serverType, String objectId, IAcsDmsMessageType messageType, String messageName, IAcsDmsMessagePriority priority, long contentSize) throws DfException {
        JoinPoint joinPoint = null;
        try {
            // When tracing is enabled, the join point is built lazily on first need and then
            // reused for the before and after reports of the same call. The long contentSize is
            // boxed with Conversions.longObject because the argument array holds objects.
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_0, null, null, new Object[]{session, requests, serverConfigName, serverType, objectId, messageType, messageName, priority, Conversions.longObject(contentSize)});
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            MessageFactory messageFactory = new MessageFactory(requests, serverConfigName, serverType, objectId, messageType, messageName, priority, contentSize);
            IAcsDmsMessage message = messageFactory.getMessage(session);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_0, null, null, new Object[]{session, requests, serverConfigName, serverType, objectId, messageType, messageName, priority, Conversions.longObject(contentSize)});
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(message, joinPoint);
            }
            return message;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_0, null, null, new Object[]{session, requests, serverConfigName, serverType, objectId, messageType, messageName, priority, Conversions.longObject(contentSize)});
                }
                // The exception is reported to the tracing aspect first and then rethrown
                // unchanged, so callers see the same DfException or runtime exception.
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    /**
     * Only copies arguments into fields and normalizes objectId; all validation is deferred to
     * getMessage(session), so constructing with bad input never fails here.
     */
    private MessageFactory(IDfAcsRequest[] requests, String serverConfigName, AcsServerType serverType, String objectId, IAcsDmsMessageType messageType, String messageName, IAcsDmsMessagePriority priority, long contentSize) {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_5, this, this, new Object[]{requests, serverConfigName, serverType, objectId, messageType, messageName, priority, Conversions.longObject(contentSize)});
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            this.m_requests = requests;
            this.m_serverConfigName = serverConfigName;
            this.m_serverType = serverType;
            // For example, a null objectId is stored as "", so the default name later becomes the
            // type name followed by a single space.
            this.m_objectId = objectId == null ? "" : objectId;
            this.m_messageType = messageType;
            this.m_messageName = messageName;
            this.m_priority = priority;
            this.m_contentSize = contentSize;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_5, this, this, new Object[]{requests, serverConfigName, serverType, objectId, messageType, messageName, priority, Conversions.longObject(contentSize)});
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(joinPoint);
            }
            return;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_5, this, this, new Object[]{requests, serverConfigName, serverType, objectId, messageType, messageName, priority, Conversions.longObject(contentSize)});
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    /**
     * Checks the inputs, fills a new message and returns it; any failed check ends the build by
     * throwing from throwException, so no half-filled message is returned.
     */
    private IAcsDmsMessage getMessage(IDfSession session) throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_1, this, this, session);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // Read before the checks so that an error thrown by them already includes the docbase
            // name; setDestinations also depends on this value.
            this.m_docbaseName = session.getDocbaseName();
            // An empty array is rejected along with null, since it would produce a message with no
            // request URLs.
            if (this.m_requests == null || this.m_requests.length == 0) {
                this.throwException("Array of requests is null or empty");
            }
            // Checked before m_messageType.getName() is used for the default name, where a null
            // type would otherwise fail with a NullPointerException.
            if (this.m_messageType == null) {
                this.throwException("Message type id is null");
            }
            IAcsDmsMessage message = AcsDmsMessageFactory.getInstance().newMessage();
            message.setType(this.m_messageType);
            message.setPriority(this.m_priority);
            message.setObjectId(this.m_objectId);
            // With no explicit name, the type name and object id are joined by a space; for
            // example, a type named X with object id 0a01 gives "X 0a01".
            String messageName = this.m_messageName == null ? this.m_messageType.getName() + " " + this.m_objectId : this.m_messageName;
            message.setName(messageName);
            message.setContentSize(this.m_contentSize);
            // Destinations are resolved before the body is built, so a missing destination fails
            // before any request URL is generated.
            this.setDestinations(session, message);
            String body = this.getBody();
            if (body.length() == 0) {
                this.throwException("Message has no body");
            }
            message.setBody(body);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_1, this, this, session);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(message, joinPoint);
            }
            return message;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_1, this, this, session);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    /**
     * Picks the destination lookup by server type and sets a list holding exactly that one
     * destination on the message.
     */
    private void setDestinations(IDfSession session, IAcsDmsMessage message) throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_2, this, this, session, message);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            IAcsDmsMessageDestination messageDestination = null;
            if (this.m_serverType == AcsServerType.ACS) {
                messageDestination = AcsMessageFactoryFactory.getInstance().getAcsDestination(session, this.m_docbaseName, this.m_serverConfigName);
            } else if (this.m_serverType == AcsServerType.BOCS) {
                messageDestination = AcsMessageFactoryFactory.getInstance().getBocsDestination(session, this.m_docbaseName, this.m_serverConfigName);
            }
            // Also covers a null server type or any type other than ACS and BOCS, because neither
            // branch then assigns a destination.
            if (messageDestination == null) {
                this.throwException("Message has no destinations");
            }
            // The message takes a list even though only one destination is ever added here.
            ArrayList<IAcsDmsMessageDestination> destinations = new ArrayList<IAcsDmsMessageDestination>();
            destinations.add(messageDestination);
            message.setDestinations(destinations);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_2, this, this, session, message);
                }
                // null is reported as the return value because this method returns nothing.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
            }
            return;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_2, this, this, session, message);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    /**
     * Never returns normally: it always throws, so the code after each call to it in the other
     * methods runs only when the checked condition was false.
     */
    private void throwException(String text) throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_3, this, this, text);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // The message type may still be null when the type check itself fails, so the text
            // "null" is substituted instead of calling getName().
            String messageTypeName = this.m_messageType == null ? "null" : this.m_messageType.getName();
            // The arguments always go in this order: type name, object id, docbase name, server
            // type, server config name and reason text.
            throw new DfException("DFC_ACS_DMS_MESSAGE_ERROR", new Object[]{messageTypeName, this.m_objectId, this.m_docbaseName, this.m_serverType, this.m_serverConfigName, text});
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_3, this, this, text);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    /**
     * Joins the URLs of all requests, each followed by a newline; for two requests the result is
     * "url1\nurl2\n", including the trailing newline.
     */
    private String getBody() {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_4, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // One request URL per line
            StringBuffer sb = new StringBuffer(1000);
            for (IDfAcsRequest request : this.m_requests) {
                sb.append(request.makeURL()).append('\n');
            }
            String body = sb.toString();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_4, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(body, joinPoint);
            }
            return body;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_4, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    /**
     * Casting to the type parameter T lets any Throwable, checked or not, be thrown without being
     * declared. The declared RuntimeException return type lets callers write throw rethrow$(e), so
     * the compiler treats that line as ending the block.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
