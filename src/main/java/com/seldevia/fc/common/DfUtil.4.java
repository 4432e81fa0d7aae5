package com.seldevia.fc.common;

import com.seldevia.fc.common.impl.ExceptionCompatability;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.JoinPoint.StaticPart;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/** 
*  Provides utility functions.
 */

 public class DfUtil {

	/**
	 * Each join-point descriptor belongs to one method: 31 buildArgs, 32 getTypeString, 33
	 * getDFCBundleString, 34 getBundleString, 35 getFormattedBundleString, 36 formatString, 37
	 * substStringParams, 38 sessionFormatToJavaFormat.
	 */
	private static final StaticPart ajc$tjp_31;
	private static final StaticPart ajc$tjp_32;
	private static final StaticPart ajc$tjp_33;
	private static final StaticPart ajc$tjp_34;
	private static final StaticPart ajc$tjp_35;
	private static final StaticPart ajc$tjp_36;
	private static final StaticPart ajc$tjp_37;
	private static final StaticPart ajc$tjp_38;

	/**
	 * Joins up to nine arguments with commas. Null or empty arguments after the last non-empty one
	 * are dropped, but earlier ones keep their slot, so ("a", null, "c") gives "a,,c". An empty
	 * arg1 leaves a leading comma, so (null, "b") gives ",b". If all are empty the result is "".
	 */
	public static String buildArgs(String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9)
	{
		// The join point is built lazily, at most once per call, and only while tracing is
		// enabled. The before, after-returning and after-throwing hooks all share it.
		JoinPoint point = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect = TracingAspect.aspectOf();
				if(point == null)
					point = Factory.makeJP(ajc$tjp_31, (Object)null, (Object)null, new Object[] { arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9 });
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
			}
			String argList = "";
			// Building from arg9 backwards means trailing empty arguments add nothing.
			if(arg9 != null && arg9.length() != 0)
				argList = "," + arg9;
			if(arg8 != null && arg8.length() != 0)
				argList = "," + arg8 + argList;
			else
			if(!argList.equals(""))
				argList = "," + argList;
			if(arg7 != null && arg7.length() != 0)
				argList = "," + arg7 + argList;
			else
			if(!argList.equals(""))
				argList = "," + argList;
			if(arg6 != null && arg6.length() != 0)
				argList = "," + arg6 + argList;
			else
			if(!argList.equals(""))
				argList = "," + argList;
			if(arg5 != null && arg5.length() != 0)
				argList = "," + arg5 + argList;
			else
			if(!argList.equals(""))
				argList = "," + argList;
			if(arg4 != null && arg4.length() != 0)
				argList = "," + arg4 + argList;
			else
			if(!argList.equals(""))
				argList = "," + argList;
			if(arg3 != null && arg3.length() != 0)
				argList = "," + arg3 + argList;
			else
			if(!argList.equals(""))
				argList = "," + argList;
			if(arg2 != null && arg2.length() != 0)
				argList = "," + arg2 + argList;
			else
			if(!argList.equals(""))
				argList = "," + argList;
			if(arg1 != null && arg1.length() != 0)
				argList = arg1 + argList;
			String result = argList;
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect1 = TracingAspect.aspectOf();
				if(point == null)
					point = Factory.makeJP(ajc$tjp_31, (Object)null, (Object)null, new Object[] { arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9 });
				aspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
			}
			return result;
		}
		catch(Throwable throwable)
		{
			// Tracing only observes the failure; the same throwable is rethrown.
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect2 = TracingAspect.aspectOf();
				if(point == null)
					point = Factory.makeJP(ajc$tjp_31, (Object)null, (Object)null, new Object[] { arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9 });
				aspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
			}
			throw throwable;
		}
	}


	/**
	 * Maps an attribute type code to a type name; any code not listed gives "".
	 */
	public static String getTypeString(int attr)
	{
		JoinPoint point = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(point == null)
					point = Factory.makeJP(ajc$tjp_32, (Object)null, (Object)null, Conversions.intObject(attr));
				tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
			}
			String retval = "";
			switch(attr)
			{
			case 0: // '\0'
				retval = "boolean";
				break;
		
			case 1: // '\001'
				retval = "int";
				break;
			case 2: // '\002'
				retval = "String";
				break;
			case 3: // '\003'
				retval = "IDfId";
				break;
			case 4: // '\004'
				retval = "IDfTime";
				break;
			case 5: // '\005'
				retval = "double";
				break;
			case 1024: 
				retval = "Object";
				break;
			case 1025: 
				retval = "IDfValue";
				break;
			case 4096: 
				retval = "IDfList";
				break;
			}
			String result = retval;
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect1 = TracingAspect.aspectOf();
				if(point == null)
					point = Factory.makeJP(ajc$tjp_32, (Object)null, (Object)null, Conversions.intObject(attr));
				aspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
			}
			return result;
		}
		catch(Throwable throwable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect2 = TracingAspect.aspectOf();
				if(point == null)
					point = Factory.makeJP(ajc$tjp_32, (Object)null, (Object)null, Conversions.intObject(attr));
				aspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
			}
			throw throwable;
		}
	}

	/**
	 * A message missing from the bundle comes back as its message id rather than failing.
	 */
	public static String getDFCBundleString(int errorCode)
	{
		JoinPoint point = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(point == null)
					point = Factory.makeJP(ajc$tjp_33, (Object)null, (Object)null, Conversions.intObject(errorCode));
				tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
			}
			String result = getBundleString(DfcMessages.getResourceBundle(), ExceptionCompatability.mapErrorCodeToMessageId(errorCode));
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect1 = TracingAspect.aspectOf();
				if(point == null)
					point = Factory.makeJP(ajc$tjp_33, (Object)null, (Object)null, Conversions.intObject(errorCode));
				aspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
			}
			return result;
		}
		catch(Throwable throwable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect2 = TracingAspect.aspectOf();
				if(point == null)
					point = Factory.makeJP(ajc$tjp_33, (Object)null, (Object)null, Conversions.intObject(errorCode));
				aspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
			}
			throw throwable;
		}
	}

	/**
	 * A key not in the bundle is returned as the result, so callers always get a string to show.
	 */
	public static String getBundleString(ResourceBundle bundle, String key)
	{
		JoinPoint point = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(point == null)
					point = Factory.makeJP(ajc$tjp_34, null, null, bundle, key);
				tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
			}
			String result;
			try
			{
				result = bundle.getString(key);
			}
	
			catch(MissingResourceException mre)
			{
				result = key;
			}
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect1 = TracingAspect.aspectOf();
				if(point == null)
					point = Factory.makeJP(ajc$tjp_34, null, null, bundle, key);
				aspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
			}
			return result;
		}
		catch(Throwable throwable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect2 = TracingAspect.aspectOf();
				if(point == null)
					point = Factory.makeJP(ajc$tjp_34, null, null, bundle, key);
				aspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
			}
			throw throwable;
		}
	}

	/**
	 * A missing key comes back as itself, so the key is then used as the pattern and still gets
	 * the arguments substituted.
	 */
	public static String getFormattedBundleString(ResourceBundle bundle, String key, Object msgArgs[])
	{
		JoinPoint point = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(point == null)
					point = Factory.makeJP(ajc$tjp_35, null, null, new Object[] { bundle, key, msgArgs });
				tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
			}
			String result = formatString(getBundleString(bundle, key), msgArgs);
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect1 = TracingAspect.aspectOf();
				if(point == null)
					point = Factory.makeJP(ajc$tjp_35, null, null, new Object[] { bundle, key, msgArgs });
				aspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
			}
			return result;
		}
		catch(Throwable throwable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect2 = TracingAspect.aspectOf();
				if(point == null)
					point = Factory.makeJP(ajc$tjp_35, null, null, new Object[] { bundle, key, msgArgs });
				aspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
			}
			throw throwable;
		}
	}

	/**
	 * The pattern picks the syntax: any "%1" means %n placeholders, otherwise MessageFormat's {n}.
	 * A pattern with only %2 or %3 therefore goes through MessageFormat and keeps them as literal
	 * text. The pattern must not be null.
	 */
	public static String formatString(String pattern, Object args[])
	{
		// the join point always reports the arguments as passed in
		Object originalArgs[] = args;
		JoinPoint point = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(point == null)
					point = Factory.makeJP(ajc$tjp_36, null, null, pattern, originalArgs);
				tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
			}
			String result = null;
			// Null args count as no arguments. %n placeholders then become empty, while
			// MessageFormat leaves {n} as written.
			if(args == null)
				args = new Object[0];
			if(pattern.indexOf("%1") >= 0)
	
				result = substStringParams(pattern, args);
			else
			try
			{
				result = MessageFormat.format(pattern, args);
			}
			catch(IllegalArgumentException e)
			{
				// An invalid pattern is logged and returned unformatted instead of throwing.
				DfLogger.error(com.seldevia.fc.common.DfUtil.class, "The message being set has an invalid Java MessageFormat Pattern.", null, null);
				result = pattern;
			}
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect1 = TracingAspect.aspectOf();
				if(point == null)
					point = Factory.makeJP(ajc$tjp_36, null, null, pattern, originalArgs);
				aspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
			}
			return result;
		}
		catch(Throwable throwable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect2 = TracingAspect.aspectOf();
				if(point == null)
					point = Factory.makeJP(ajc$tjp_36, null, null, pattern, originalArgs);
				aspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
			}
			throw throwable;
		}
	}

//  Format a message string.  This routine substitutes %1, %2 and %3 with
//    arguments 0, 1 and 2; a missing argument becomes an empty string.
	private static String substStringParams(String msg, Object args[])
	{
		JoinPoint point = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(point == null)
					point = Factory.makeJP(ajc$tjp_37, null, null, msg, args);
				tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
			}
			StringBuffer buffer = new StringBuffer(msg.length() + 256);
			// This is the last index that can still be followed by a digit, so a '%' at the very
			// end is copied as plain text.
			int len = msg.length() - 1;
			int index = 0;
			int high = 0;
			Object tmpStr = null;
			int inc = 0;
			// high marks the start of text not yet copied. i moves past each "%n", or by one past
			// any other '%', and is capped at len so the loop ends. Example: "File %1 in %2" with
			// args {"a"} gives "File a in ".
			for(int i = 0; i < len && (index = msg.indexOf("%", i)) >= i; i = Math.min(index + inc, len))
			{
				boolean isReplace = true;
				char indexChar = index >= len ? ' ' : msg.charAt(index + 1);
				inc = 2;
				switch(indexChar)
				{
				// Any other character after '%', including %4 and above, stays as written.
				// Stepping by only one lets "%%1" become "%" followed by args[0].
				default:
					isReplace = false;
					inc = 1;
					break;
	
				case 49: // '1'
					tmpStr = args.length <= 0 ? ((Object) (""))
	
							: args[0];
					break;
	
				case 50: // '2'
					tmpStr = args.length <= 1 ? ((Object) (""))
	
							: args[1];
					break;
	
				case 51: // '3'
					tmpStr = args.length <= 2 ? ((Object) (""))
	
							: args[2];
					break;
				}
				if(isReplace)
				{
					buffer.append(msg.substring(high, index));
					buffer.append(toString(tmpStr));
					high = index + inc;
				}
			}
	
			// Copies everything after the last replaced placeholder, or the whole message if none
			// was found.
			buffer.append(msg.substring(high));
			String retval = buffer.toString();
	
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect1 = TracingAspect.aspectOf();
				if(point == null)
					point = Factory.makeJP(ajc$tjp_37, null, null, msg, args);
				aspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(retval, point);
			}
			return retval;
		}
		catch(Throwable throwable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect2 = TracingAspect.aspectOf();
				if(point == null)
					point = Factory.makeJP(ajc$tjp_37, null, null, msg, args);
				aspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
			}
			throw throwable;
		}
	}


//  This method translates a session date format string to a Java format string.
//  The date part is made of numeric fields (12 = month, 31 = day, 95 or 1995 = year);
//  an optional time part follows after a space (12 or 24 = hour, 0 = minutes then seconds).
	public static String sessionFormatToJavaFormat(String dateFormatString, boolean enforceFourDigitYear)
	{
		JoinPoint point = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(point == null)
					point = Factory.makeJP(ajc$tjp_38, null, null, dateFormatString, Conversions.booleanObject(enforceFourDigitYear));
				tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
			}
			String result;
			// A null format gives "".
			if(dateFormatString == null)
			{
				result = "";
			}
			else
			{
				StringBuffer javaPattern = new StringBuffer();
				// Only the first two space-separated tokens are read, date then time; any further
				// tokens are ignored. An empty or all-space format has no token, so nextToken
				// throws NoSuchElementException.
				StringTokenizer tokenizer = new StringTokenizer(dateFormatString, " ");
				String str = tokenizer.nextToken();
				int i = 0;
				int startIndex = 0;
				int length = str.length();
				boolean more;
				for(more = true; more; more = i < length)
				{
					// collect the digits of the next field; ch is the separator after it
					char ch;
					for(ch = str.charAt(i); Character.isDigit(ch); ch = ++i < length ? str.charAt(i) : '\0') { }
					// Only exact field values are recognised. Any other number emits nothing, but
					// its separator is still copied. Example: "12/31/1995 12:00:00" gives
					// "MM/dd/yyyy hh:mm:ss a".
					String dateVal = str.substring(startIndex, i);
					switch(toInt(dateVal))
					{
					default:
						break;
	
					case 1995: 
						javaPattern.append("yyyy");
						break;
	
					case 95:
						// 95 gives a two-digit year unless a four-digit year is enforced.
						if(enforceFourDigitYear)
							javaPattern.append("yyyy");
						else
							javaPattern.append("yy");
						break;
	
					case 12:
						javaPattern.append("MM");
						break;
	
					case 31:
						javaPattern.append("dd");
						break;
					}
					if(ch != '\0')
						javaPattern.append(ch);
					// Skips the separator already appended. At the end of the token this pushes i
					// past length and ends the loop.
					i++;
					startIndex = i;
				}
				if(tokenizer.hasMoreTokens())
				{
					javaPattern.append(" ");
					String timePostfix = "";
					boolean firstPart = true;
					str = tokenizer.nextToken();
					i = 0;
					startIndex = 0;
					length = str.length();
					for(more = true; more; more = i < length)
					{
						char ch;
						for(ch = str.charAt(i); Character.isDigit(ch); ch = ++i < length ? str.charAt(i) : '\0') { }
						String dateVal = str.substring(startIndex, i);
						switch(toInt(dateVal))
						{
						default:
							break;
	
						// The first field equal to 0 becomes minutes; every later one becomes
						// seconds.
						case 0:
							if(firstPart)
							{
								javaPattern.append("mm");
								firstPart = false;
							} else
							{
								javaPattern.append("ss");
							}
							break;
	
						case 12:
							javaPattern.append("hh");
							// The AM/PM marker is held back and appended after the whole time
							// part, wherever the hour field appears.
							timePostfix = " a";
							break;
	
						case 24:
							javaPattern.append("HH");
							// A 24-hour field adds no AM/PM marker.
							break;
						}
						if(ch != '\0')
							javaPattern.append(ch);
						i++;
						startIndex = i;
					}
					javaPattern.append(timePostfix);
				}
				result = javaPattern.toString();
			}
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect1 = TracingAspect.aspectOf();
				if(point == null)
					point = Factory.makeJP(ajc$tjp_38, null, null, dateFormatString, Conversions.booleanObject(enforceFourDigitYear));
				aspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
			}
			return result;
		}
		catch(Throwable throwable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect2 = TracingAspect.aspectOf();
				if(point == null)
					point = Factory.makeJP(ajc$tjp_38, null, null, dateFormatString, Conversions.booleanObject(enforceFourDigitYear));
				aspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
			}
			throw throwable;
		}
	}

}
