/*
 * Writes DTD declarations back out as text while a SAX parse reports them. DocPrinter receives the
 * DOCTYPE, element, attribute, entity and notation events and prints each one through its print,
 * formatDoctypeURL and bracket helpers, then flushes and closes its writer when the document ends.
 * Its state is the writer and the current Operation, which lets externalEntityDecl leave out
 * entities named by a "RemoveEntity" operation. Every callback is wrapped in the same tracing
 * pattern: when BaseTracingAspect.ajc$if_0() is true, TracingAspect gets a before hook, an
 * after-returning hook with a null result, or an after-throwing hook followed by a rethrow.
 */
package com.seldevia.vdm.impl;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.xml.sax.SAXException;
import org.xml.sax.ext.DeclHandler;
import org.xml.sax.ext.LexicalHandler;
import org.xml.sax.helpers.DefaultHandler;

public class VDFileManagerInternal
{
    /**
     * Inside DocPrinter this field is hidden by DocPrinter's own m_writer, so the writer that
     * endDocument flushes and closes is the inner one, not this one.
     */
    private BufferedWriter m_writer;
    /**
     * Static join-point parts of the outer class, numbered 1 to 9; DocPrinter declares its own
     * parts with the same names, which hide these inside the inner class.
     */
    private static final JoinPoint.StaticPart ajc$tjp_1;
    private static final JoinPoint.StaticPart ajc$tjp_2;
    private static final JoinPoint.StaticPart ajc$tjp_3;
    private static final JoinPoint.StaticPart ajc$tjp_4;
    private static final JoinPoint.StaticPart ajc$tjp_5;
    private static final JoinPoint.StaticPart ajc$tjp_6;
    private static final JoinPoint.StaticPart ajc$tjp_7;
    private static final JoinPoint.StaticPart ajc$tjp_8;
    private static final JoinPoint.StaticPart ajc$tjp_9;

    /**
     * Inner, non-static class, so each instance belongs to an enclosing VDFileManagerInternal.
     * DefaultHandler supplies endDocument, notationDecl and unparsedEntityDecl, LexicalHandler
     * supplies startDTD and endDTD, and DeclHandler supplies the element, attribute and entity
     * declarations. For the LexicalHandler and DeclHandler events to arrive, the instance must be
     * set as the reader's lexical and declaration handler properties, since registering it only as
     * a content handler does not deliver them.
     */
    class DocPrinter extends DefaultHandler implements LexicalHandler, DeclHandler
    {

        /** actual writer */
        private BufferedWriter m_writer;

        /** Currently executing operation */
        private VDFileManagerInternal.Operation m_operation;

        /**
         * One static part per traced method, in method order: endDocument uses 1, startDTD 2,
         * endDTD 3, elementDecl 4, attributeDecl 5, internalEntityDecl 6, externalEntityDecl 7,
         * notationDecl 8 and unparsedEntityDecl 9.
         */
        private static final JoinPoint.StaticPart ajc$tjp_1;
        private static final JoinPoint.StaticPart ajc$tjp_2;
        private static final JoinPoint.StaticPart ajc$tjp_3;
        private static final JoinPoint.StaticPart ajc$tjp_4;
        private static final JoinPoint.StaticPart ajc$tjp_5;
        private static final JoinPoint.StaticPart ajc$tjp_6;
        private static final JoinPoint.StaticPart ajc$tjp_7;
        private static final JoinPoint.StaticPart ajc$tjp_8;
        private static final JoinPoint.StaticPart ajc$tjp_9;

        @Override
        public void endDocument()
            throws SAXException
        {
            // The join point starts null and is built at most once, by whichever hook runs first;
            // later hooks in the same call reuse it. It is only built when ajc$if_0() returns
            // true.
            JoinPoint point = null;
            try
            {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        // makeJP gets this as both the executing object and the target, with no
                        // arguments because endDocument takes none.
                        point = Factory.makeJP(ajc$tjp_1, this, this);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
                try
                {
                    // With no writer set there is nothing to flush or close, and the call only
                    // runs the tracing hooks.
                    if (m_writer != null)
                    {
                        // Flushes and then closes. BufferedWriter rejects later writes with an
                        // IOException, so nothing may be printed through this writer after
                        // endDocument.
                        m_writer.flush();
                        m_writer.close();
                    }
                }
                catch (IOException ioe)
                {
                    // ContentHandler.endDocument may only throw SAXException, so the IOException
                    // is wrapped as its cause.
                    throw new SAXException(ioe);
                }
                // The method is void, so the after-returning hook always receives null as the
                // result.
                Object result = null;
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        point = Factory.makeJP(ajc$tjp_1, this, this);
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
                }
            }
            catch (Throwable throwable)
            {
                // This also catches the SAXException from the wrapped IOException and any runtime
                // exception, and reports it to the after-throwing hook before it propagates.
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        point = Factory.makeJP(ajc$tjp_1, this, this);
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
                }
                // Rethrown unchanged, so the parser sees the same exception object that the hook
                // saw.
                throw throwable;
            }
            return;
        }

        public void startDTD(String name, String publicId, String systemId)
            throws SAXException
        {
            // Copies of the arguments are kept for the join point, and every hook builds its
            // argument array from them.
            String nameArg = name;
            String publicIdArg = publicId;
            String systemIdArg = systemId;
            JoinPoint point = null;
            try
            {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        org.aspectj.lang.JoinPoint.StaticPart part = ajc$tjp_2;
                        // With three or more arguments the values are packed into an Object array.
                        // Methods with two arguments, such as elementDecl, pass them to makeJP
                        // directly.
                        Object args[] = new Object[3];
                        args[0] = nameArg;
                        args[1] = publicIdArg;
                        args[2] = systemIdArg;
                        point = Factory.makeJP(part, this, this, args);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
                // Each part is written only when its identifier is non-null. With name "doc",
                // publicId null and systemId "doc.dtd", the output is "<!DOCTYPE doc", then "
                // SYSTEM", then " ", then formatDoctypeURL("doc.dtd").
                if (name != null)
                {
                    print("<!DOCTYPE ");
                    print(name);
                }
                if (publicId != null)
                {
                    print(" PUBLIC ");
                    print(formatDoctypeURL(publicId));
                }
                if (systemId != null)
                {
                    // SYSTEM is written only when there is no public identifier, because in the
                    // PUBLIC form the system identifier follows the public one with just a space.
                    if (publicId == null)
                    {
                        print(" SYSTEM");
                    }
                    print(" ");
                    print(formatDoctypeURL(systemId));
                }
                // Runs even when all three arguments are null, and in that case it is the only
                // output this method produces.
                print("", true);
                Object result = null;
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        org.aspectj.lang.JoinPoint.StaticPart part = ajc$tjp_2;
                        Object args[] = new Object[3];
                        args[0] = nameArg;
                        args[1] = publicIdArg;
                        args[2] = systemIdArg;
                        point = Factory.makeJP(part, this, this, args);
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
                }
            }
            catch (Throwable throwable)
            {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        org.aspectj.lang.JoinPoint.StaticPart part = ajc$tjp_2;
                        Object args[] = new Object[3];
                        args[0] = nameArg;
                        args[1] = publicIdArg;
                        args[2] = systemIdArg;
                        point = Factory.makeJP(part, this, this, args);
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
                }
                throw throwable;
            }
            return;
        }

        public void endDTD()
            throws SAXException
        {
            JoinPoint point = null;
            try
            {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        // Uses static part 3 and carries no arguments, because endDTD takes none.
                        point = Factory.makeJP(ajc$tjp_3, this, this);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
                // The only work done here. Each declaration writer except externalEntityDecl calls
                // handleLeftBracket before its text, and the DTD ends with this call.
                handleRightBracket();
                Object result = null;
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        point = Factory.makeJP(ajc$tjp_3, this, this);
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
                }
            }
            catch (Throwable throwable)
            {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        point = Factory.makeJP(ajc$tjp_3, this, this);
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
                }
                throw throwable;
            }
            return;
        }

        public void elementDecl(String name, String model)
            throws SAXException
        {
            String nameArg = name;
            String modelArg = model;
            JoinPoint point = null;
            try
            {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        // Two arguments, so this uses the makeJP overload that takes them
                        // separately rather than as an array.
                        point = Factory.makeJP(ajc$tjp_4, this, this, nameArg, modelArg);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
                // Called before any declaration text is written, as in attributeDecl,
                // internalEntityDecl, notationDecl and unparsedEntityDecl.
                handleLeftBracket();
                print("<!ELEMENT ");
                print(name);
                print(" ");
                // The content model is printed as received. For name "para" and model "(#PCDATA)"
                // the text is "<!ELEMENT para (#PCDATA)>", followed by the string from
                // access$000().
                print(model);
                // The declaration ends with ">" and the access$000() string, passed with the flag
                // true, which is the same ending the other declaration writers use.
                print(">" + VDFileManagerInternal.access$000(), true);
                Object result = null;
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        point = Factory.makeJP(ajc$tjp_4, this, this, nameArg, modelArg);
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
                }
            }
            catch (Throwable throwable)
            {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        point = Factory.makeJP(ajc$tjp_4, this, this, nameArg, modelArg);
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
                }
                throw throwable;
            }
        }

        /**
         * Writes an <!ATTLIST element attribute type [default] ["value"]> declaration.
         */
        public void attributeDecl(String eName, String aName, String type, String valueDefault, String value)
            throws SAXException
        {
            // These copies are what the tracing hooks receive, and they are unaffected by anything
            // printed below.
            String eNameArg = eName;
            String aNameArg = aName;
            String typeArg = type;
            String valueDefaultArg = valueDefault;
            String valueArg = value;
            JoinPoint point = null;
            try
            {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        org.aspectj.lang.JoinPoint.StaticPart part = ajc$tjp_5;
                        Object args[] = new Object[5];
                        args[0] = eNameArg;
                        args[1] = aNameArg;
                        args[2] = typeArg;
                        args[3] = valueDefaultArg;
                        args[4] = valueArg;
                        point = Factory.makeJP(part, this, this, args);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
                // Called before the attribute declaration text, as in the other declaration
                // writers.
                handleLeftBracket();
                print("<!ATTLIST ");
                print(eName);
                print(" ");
                print(aName);
                print(" ");
                print(type);
                // The default declaration and the attribute value are each written only when
                // non-null; the value is written in quotes.
                if (valueDefault != null)
                {
                    print(" ");
                    print(valueDefault);
                }
                // For eName "img", aName "alt", type "CDATA", valueDefault "#IMPLIED" and value
                // null, the output is "<!ATTLIST img alt CDATA #IMPLIED>". With "#FIXED" and value
                // "x" it ends in #FIXED "x">.
                if (value != null)
                {
                    print(" \"");
                    print(value);
                    print("\"");
                }
                print(">" + VDFileManagerInternal.access$000(), true);
                Object result = null;
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        org.aspectj.lang.JoinPoint.StaticPart part = ajc$tjp_5;
                        Object args[] = new Object[5];
                        args[0] = eNameArg;
                        args[1] = aNameArg;
                        args[2] = typeArg;
                        args[3] = valueDefaultArg;
                        args[4] = valueArg;
                        point = Factory.makeJP(part, this, this, args);
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
                }
            }
            catch (Throwable throwable)
            {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        org.aspectj.lang.JoinPoint.StaticPart part = ajc$tjp_5;
                        Object args[] = new Object[5];
                        args[0] = eNameArg;
                        args[1] = aNameArg;
                        args[2] = typeArg;
                        args[3] = valueDefaultArg;
                        args[4] = valueArg;
                        point = Factory.makeJP(part, this, this, args);
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
                }
                throw throwable;
            }
        }

        public void internalEntityDecl(String name, String value)
            throws SAXException
        {
            // The copy matters because value is reassigned after quote replacement. valueArg keeps
            // the argument as passed, so the after hooks see the original text.
            String nameArg = name;
            String valueArg = value;
            JoinPoint point = null;
            try
            {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        point = Factory.makeJP(ajc$tjp_6, this, this, nameArg, valueArg);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
                handleLeftBracket();
                // name and value must be non-null. A null value makes indexOf throw
                // NullPointerException, which the catch reports to the after-throwing hook and
                // rethrows.
                int pos = value.indexOf("\"");
                StringBuffer newValue;
                int start;
                // When the value has no quote, no buffer is built and the value is printed
                // unchanged.
                if (pos != -1)
                {
                    newValue = new StringBuffer(value.length() + 5);
                    start = 0;
                    // Replaces every double quote with &quot; so the value cannot end the quoted
                    // literal written below. For example, a"b"c becomes a&quot;b&quot;c. The
                    // capacity of length + 5 is only a starting size, and the buffer grows when
                    // more quotes are found.
                    do
                    {
                        newValue.append(value.substring(start, pos));
                        newValue.append("&quot;");
                        start = pos + 1;
                        pos = value.indexOf("\"", pos + 1);
                        // Once no further quote is found, the remaining tail is appended and the
                        // value is replaced, which also ends the loop. A trailing quote works too:
                        // for ab", start becomes 3, which equals the length, so the tail is empty
                        // and the result is ab&quot;.
                        if (pos == -1)
                        {
                            newValue.append(value.substring(start, value.length()));
                            value = newValue.toString();
                        }
                    } while (pos != -1);
                }
                // SAX reports parameter entity names with a leading '%'. That mark is split off
                // and written as "% " before the bare name, so "%common" becomes <!ENTITY % common
                // "…">.
                if (name.startsWith("%"))
                {
                    print("<!ENTITY % ");
                    print(name.substring(1));
                    print(" \"");
                    print(value);
                }
                else
                {
                    print("<!ENTITY ");
                    print(name);
                    print(" \"");
                    print(value);
                }
                // The closing quote of the literal and the ">" are written together, followed by
                // the access$000() string.
                print("\">" + VDFileManagerInternal.access$000(), true);
                Object result = null;
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        point = Factory.makeJP(ajc$tjp_6, this, this, nameArg, valueArg);
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
                }
            }
            catch (Throwable throwable)
            {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        point = Factory.makeJP(ajc$tjp_6, this, this, nameArg, valueArg);
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
                }
                throw throwable;
            }
        }

        public void externalEntityDecl(String name, String publicId, String systemId)
            throws SAXException
        {
            String nameArg = name;
            String publicIdArg = publicId;
            String systemIdArg = systemId;
            JoinPoint point = null;
            try
            {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        org.aspectj.lang.JoinPoint.StaticPart part = ajc$tjp_7;
                        Object args[] = new Object[3];
                        args[0] = nameArg;
                        args[1] = publicIdArg;
                        args[2] = systemIdArg;
                        point = Factory.makeJP(part, this, this, args);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
                // An entity is printed by default. It is left out only when the current operation
                // asks for it to be removed.
                boolean bToPrint = true;
                // m_operation must not be null here. The name is matched exactly as the parser
                // reports it, so to remove the parameter entity "%x" its key in m_args must
                // include the '%'. A removed entity has nothing written at all, which drops it
                // from the output DTD.
                if (m_operation.m_operation.equals("RemoveEntity") && m_operation.m_args.containsKey(name))
                {
                    bToPrint = false;
                }
                if (bToPrint)
                {
                    // All of the writing, including any bracket handling, is done by
                    // printExternalEntityDecl. This method does not call handleLeftBracket itself.
                    printExternalEntityDecl(name, publicId, systemId);
                }
                Object result = null;
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        org.aspectj.lang.JoinPoint.StaticPart part = ajc$tjp_7;
                        Object args[] = new Object[3];
                        args[0] = nameArg;
                        args[1] = publicIdArg;
                        args[2] = systemIdArg;
                        point = Factory.makeJP(part, this, this, args);
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
                }
            }
            catch (Throwable throwable)
            {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        org.aspectj.lang.JoinPoint.StaticPart part = ajc$tjp_7;
                        Object args[] = new Object[3];
                        args[0] = nameArg;
                        args[1] = publicIdArg;
                        args[2] = systemIdArg;
                        point = Factory.makeJP(part, this, this, args);
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
                }
                throw throwable;
            }
            return;
        }

        @Override
        public void notationDecl(String name, String publicId, String systemId)
            throws SAXException
        {
            String nameArg = name;
            String publicIdArg = publicId;
            String systemIdArg = systemId;
            JoinPoint point = null;
            try
            {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        org.aspectj.lang.JoinPoint.StaticPart part = ajc$tjp_8;
                        Object args[] = new Object[3];
                        args[0] = nameArg;
                        args[1] = publicIdArg;
                        args[2] = systemIdArg;
                        point = Factory.makeJP(part, this, this, args);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
                // Called before the notation text is written, like the other declaration writers.
                handleLeftBracket();
                print("<!NOTATION ");
                print(name);
                // If there is no public identifier, SYSTEM is written. For name "gif", publicId
                // null and systemId "v.exe", the text is "<!NOTATION gif SYSTEM", then two spaces,
                // then formatDoctypeURL("v.exe"), then ">". With both identifiers null it is
                // "<!NOTATION gif SYSTEM>".
                if (publicId != null)
                {
                    print(" PUBLIC ");
                    print(formatDoctypeURL(publicId));
                }
                else
                {
                    print(" SYSTEM");
                }
                if (systemId != null)
                {
                    // Both the PUBLIC and the SYSTEM form put two spaces before the system
                    // identifier.
                    print("  ");
                    print(formatDoctypeURL(systemId));
                }
                print(">" + VDFileManagerInternal.access$000(), true);
                Object result = null;
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        org.aspectj.lang.JoinPoint.StaticPart part = ajc$tjp_8;
                        Object args[] = new Object[3];
                        args[0] = nameArg;
                        args[1] = publicIdArg;
                        args[2] = systemIdArg;
                        point = Factory.makeJP(part, this, this, args);
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
                }
            }
            catch (Throwable throwable)
            {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        org.aspectj.lang.JoinPoint.StaticPart part = ajc$tjp_8;
                        Object args[] = new Object[3];
                        args[0] = nameArg;
                        args[1] = publicIdArg;
                        args[2] = systemIdArg;
                        point = Factory.makeJP(part, this, this, args);
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
                }
                throw throwable;
            }
            return;
        }

        @Override
        public void unparsedEntityDecl(String name, String publicId, String systemId, String notationName)
            throws SAXException
        {
            // systemId is reassigned below, while systemIdArg keeps the full identifier as passed,
            // so the tracing hooks see the unshortened value.
            String nameArg = name;
            String publicIdArg = publicId;
            String systemIdArg = systemId;
            String notationNameArg = notationName;
            JoinPoint point = null;
            try
            {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        org.aspectj.lang.JoinPoint.StaticPart part = ajc$tjp_9;
                        Object args[] = new Object[4];
                        args[0] = nameArg;
                        args[1] = publicIdArg;
                        args[2] = systemIdArg;
                        args[3] = notationNameArg;
                        point = Factory.makeJP(part, this, this, args);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
                handleLeftBracket();
                if (systemId.indexOf("dctm://") == -1)
                {
                    File newSystemIdFileSpec = new File(systemId);
                    systemId = newSystemIdFileSpec.getName();
                }
                print("<!ENTITY ");
                print(name);
                // For name "logo", publicId null, systemId "/a/logo.png" and notationName "png",
                // the output is "<!ENTITY logo SYSTEM ", then formatDoctypeURL("logo.png"), then "
                // NDATA png>".
                if (publicId == null)
                {
                    print(" SYSTEM ");
                }
                else
                {
                    print(" PUBLIC ");
                    print(formatDoctypeURL(publicId));
                    print(" ");
                }
                print(formatDoctypeURL(systemId));
                // NDATA and the notation name are written only when a notation name is given.
                if (notationName != null)
                {
                    print(" NDATA ");
                    print(notationName);
                }
                // Ends the entity declaration the same way as the other declaration writers.
                print(">" + VDFileManagerInternal.access$000(), true);
                Object result = null;
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        org.aspectj.lang.JoinPoint.StaticPart part = ajc$tjp_9;
                        Object args[] = new Object[4];
                        args[0] = nameArg;
                        args[1] = publicIdArg;
                        args[2] = systemIdArg;
                        args[3] = notationNameArg;
                        point = Factory.makeJP(part, this, this, args);
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
                }
            }
            catch (Throwable throwable)
            {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        org.aspectj.lang.JoinPoint.StaticPart part = ajc$tjp_9;
                        Object args[] = new Object[4];
                        args[0] = nameArg;
                        args[1] = publicIdArg;
                        args[2] = systemIdArg;
                        args[3] = notationNameArg;
                        point = Factory.makeJP(part, this, this, args);
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
                }
                throw throwable;
            }
        }

    }
}
