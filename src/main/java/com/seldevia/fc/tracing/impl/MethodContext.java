/*
 * Holds what tracing records about one call: target and class, method name, annotated element,
 * exclusion flag, and one of arguments, return value with type, or throwable. Getters apply @Mask
 * by putting MASKED_VALUE in place of masked arguments or the masked return value. User identity
 * is resolved lazily and cached: the IUserIdentifyingObject is asked with tracing disabled on the
 * thread, the Tracer's thread user info is the fallback, and results are shared with
 * ThreadTraceContext. dump renders a multi-line diagnostic text that shows class names and
 * identity hashes instead of argument contents.
 */
package com.seldevia.fc.tracing.impl;

import com.seldevia.fc.tracing.IUserIdentifyingObject;
import com.seldevia.fc.tracing.IUserTracingInfo;
import com.seldevia.fc.tracing.impl.annotation.Mask;
import com.seldevia.fc.tracing.impl.annotation.TracingVerbosity;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Method;
import java.util.Arrays;

public class MethodContext
{
   /**
    * Call-entry form: records the arguments, and leaves return value, return type and throwable
    * null.
    */
   public MethodContext( Object    target,
                         Class     targetClass,
                         String    methodName,
                         AnnotatedElement  annotatedElement,
                         IUserIdentifyingObject uio,
                         boolean   excluded,
                         Object [] args )
   {
      this( target, targetClass, methodName, annotatedElement, uio, excluded );
      m_args = args;
   }

   /**
    * Return form: records the value and its declared type, and leaves args null.
    */
   public MethodContext( Object    target,
                         Class     targetClass,
                         String    methodName,
                         AnnotatedElement  annotatedElement,
                         IUserIdentifyingObject uio,
            			 boolean   excluded,
                         Object    returnValue,
                         Class     returnType )
   {
      this( target, targetClass, methodName, annotatedElement, uio, excluded );
      m_returnValue = returnValue;
      m_returnType  = returnType;
   }

   /**
    * Exception form: records only the throwable.
    */
   public MethodContext( Object    target,
                         Class     targetClass,
                         String    methodName,
                         AnnotatedElement  annotatedElement,
                         IUserIdentifyingObject uio,
                         boolean   excluded,
                         Throwable t )
   {
      this( target, targetClass, methodName, annotatedElement, uio, excluded );
      m_throwable = t;
   }

   /**
    * Shared field setup used by all three public constructors.
    */
   private MethodContext( Object  target,
                          Class   targetClass,
                          String  methodName,
                          AnnotatedElement annotatedElement,
                          IUserIdentifyingObject uio,
                          boolean excluded )
   {
      m_target          = target;
      m_targetClass     = targetClass;
      m_methodName      = methodName;
      m_annotatedElement     = annotatedElement;
      m_excluded        = excluded;
      m_userIdObject    = uio;
   }

   public Object getTarget()
   {
      return m_target;
   }

   public Class getTargetClass()
   {
      return m_targetClass;
   }

   /**
    * Example: a target of class com.x.Foo with identity hash 0x1b6d3586 yields
    * "com.x.Foo@1b6d3586". A null target gives hash 0, so only the class name is returned.
    */
   public String getIdentityName()
   {
      String qualifiedClassName = getTargetClassName();
      int hash = getIdentityHashcode();
      if (hash == 0) {
         return qualifiedClassName;
      }
      // The 12 extra chars cover the '@' and up to eight hex digits.
      StringBuilder b = new StringBuilder(qualifiedClassName.length() + 12);
      b.append(qualifiedClassName).append('@').append(Integer.toHexString(hash));
      return b.toString();
   }

   public int getIdentityHashcode()
   {
      // System.identityHashCode returns 0 for a null target.
      return System.identityHashCode(m_target);
   }

   public String getTargetClassName()
   {
      return m_targetClass.getName();
   }

   public String getMethodName()
   {
      return m_methodName;
   }

   public boolean hasTracingAnnotations()
   {
      return m_annotatedElement != null;
   }

   public boolean isExcluded()
   {
      return m_excluded;
   }

   public Object [] getArgs()
   {
      if( hasTracingAnnotations() && (m_annotatedElement instanceof Method) ) {
         Method m = (Method) m_annotatedElement;
         Annotation[][] list = m.getParameterAnnotations();

         final int limit = m_args.length;
         for( int i = 0; i < limit; ++i )
         {
            for( Annotation anno : list[i] )
            {
               if( anno instanceof Mask )
               {
                  m_args[i] = MASKED_VALUE;
               }
            }
         }
      }

      return m_args;
   }

   public Object getReturnValue()
   {
      return m_returnValue;
   }

   public void setReturnValue( MethodContext anotherMethodContext )
   {
      if( isReturnValueMasked() )
      {
         m_returnValue = MASKED_VALUE;
      }
      else
      {
         m_returnValue = anotherMethodContext.getReturnValue();
      }
   }

   public Class getReturnType()
   {
      return m_returnType;
   }

   public void setReturnType( MethodContext anotherMethodContext )
   {
      m_returnType = anotherMethodContext.getReturnType();
   }

   public Throwable getThrowable()
   {
      return m_throwable;
   }

   public void setThrowable( MethodContext anotherMethodContext )
   {
      m_throwable = anotherMethodContext.getThrowable();
   }

   /**
    * Result is cached in m_users. With a null tracer nothing is queried and EMPTY_LIST is returned
    * without caching, so a later call with a tracer can still query. With a tracer, an absent
    * answer is cached as EMPTY_LIST, and exactly one user also fills m_user.
    */
   public String[] getUsers( Tracer tracer ) {
      if( m_users == null ) {
         if( m_userIdObject != null && tracer != null ) {
        	 // Tracing is switched off around the user lookup so the lookup's own calls are not
        	 // traced; finally turns it back on even if the lookup throws.
        	 tracer.disableTracingOnThread();
        	 try {
        		 m_users = m_userIdObject.getUsersForTracing();
        	 } finally {
        		 tracer.enableTracingOnThread();
        	 }
         }
         if( m_users == null ) {
        	 if( tracer == null ) {
        		 return EMPTY_LIST;
        	 }
        	 m_users = EMPTY_LIST;
         } else if( m_users.length == 1 ) {
        	 m_user = m_users[0];
         }
      }
      return m_users;
   }

   /**
    * A null m_user triggers getUserInfo, which may fill it. With a null tracer it stays null.
    */
   public String getUser( Tracer tracer)
   {
	  if( m_user == null ) {
		 getUserInfo(tracer);
	  }
	  return m_user;
   }
   
   public void setUser( String user )
   {
	  m_user  = user;
   }
   
   /**
    * Works both ways: this context takes the thread's user name when it has none, otherwise it
    * gives its own name to the thread if the thread has none.
    */
   public void setUser( ThreadTraceContext ttc )
   {
	   if( m_user == null ) {
		   m_user  = ttc.getThreadUserName();
	   } else {
		   if( ttc.getThreadUserName() == null ) {
			   ttc.setThreadUserName(m_user);
		   }
	   }
   }

   /**
    * Asks the user object first, then the tracer's thread user info when either the info or the
    * user is still missing; a non-null thread value replaces m_userInfo. It runs again on later
    * calls only while m_userInfo stays null.
    */
   public IUserTracingInfo getUserInfo( Tracer tracer )
   {
	  if( m_userInfo == null && tracer != null) {
		 setUserInfoFromObject(tracer);
		 
		 if( m_userInfo == null || m_user == null ) {
			 IUserTracingInfo tui = tracer.getThreadUserInfo();
		     if( tui != null ) {
		        m_userInfo = tui; 
		     }
         }

		 if( m_userInfo != null && m_user == null ) {
			 m_user = m_userInfo.getUser();
		 }
	  }
	  return m_userInfo;
   }

   /**
    * Passes the current m_user, possibly null, to the lookup. A non-null result also fills m_user
    * if empty and is stored on the thread's trace context.
    */
   protected void setUserInfoFromObject( Tracer tracer) {
     if( m_userIdObject != null ) {
       tracer.disableTracingOnThread();
       try {
	        m_userInfo = m_userIdObject.getUserTracingInfo(m_user);
        if( m_userInfo != null ) {
	          if( m_user == null ) {
	            m_user = m_userInfo.getUser();
	          }
	          tracer.getThreadTraceContext().setThreadUserInfo(m_userInfo);
        }
       } finally {
	        tracer.enableTracingOnThread();
       }
     }
   }

   public boolean isReturnValueMasked()
   {
      return hasTracingAnnotations()
         && m_annotatedElement.isAnnotationPresent(Mask.class);
   }

   /**
    * A class-level TracingVerbosity overrides one on the element. The result is null when no
    * element is set or neither carries the annotation.
    */
   public Verbosity getTracingVerbosity()
   {
      if( !hasTracingAnnotations() )
      {
         return null;
      }

      TracingVerbosity tv = getVerbosityAnnotation(m_targetClass);
      if( tv == null )
      {
         tv = getVerbosityAnnotation(m_annotatedElement);
      }

      return (tv == null) ? null : tv.verbosity();
   }

   private static TracingVerbosity getVerbosityAnnotation( AnnotatedElement e )
   {
      return e.getAnnotation(TracingVerbosity.class);
   }

   String dump()
   {
      String nl = System.getProperty("line.separator");
      StringBuilder b = new StringBuilder(512);
      b.append("Target: ").append(m_targetClass.getName()).append(nl);
      b.append("Method: ").append(m_methodName).append(nl);
      b.append("Args: ");
      getArgsAsString(b); b.append(nl);
      b.append("Return: ");
      getArgAsString(m_returnValue, b); b.append(nl);
      b.append("User ID Object: ");
      getArgAsString(m_userIdObject, b); b.append(nl);
      // Arrays.toString prints "null" while users have not been resolved.
      b.append("Users: ").append(Arrays.toString(m_users)).append(nl);
      b.append("User: ").append(m_user).append(nl);

      return b.toString();
   }

   private void getArgsAsString( StringBuilder b )
   {
      String sep = "";
      for( Object o : m_args )
      {
         b.append(sep);
         getArgAsString(o, b);
         sep = ",";
      }
   }

   /**
    * Non-null values reaching the else branch are written as class name, '@' and the decimal
    * identity hash, so their contents do not appear in the dump.
    */
   private void getArgAsString( Object o, StringBuilder b )
   {
      if( o == null )
      {
         b.append("null");
      }
      else if( o.getClass().isPrimitive() )
      {
         b.append(o.toString());
      }
      else
      {
         b.append(o.getClass().getName()).append("@")
            .append(System.identityHashCode(o));
      }
   }

   protected Object         m_target;
   protected Class          m_targetClass;
   protected String         m_methodName;
   protected AnnotatedElement        m_annotatedElement;
   protected boolean        m_excluded;
   protected Object []      m_args;
   protected Object         m_returnValue;
   protected Class          m_returnType;
   protected Throwable      m_throwable;
   protected IUserIdentifyingObject  m_userIdObject;
   /**
    * Null until getUsers resolves it, then the cached list or EMPTY_LIST.
    */
   protected String []      m_users;
   protected String         m_user;
   protected IUserTracingInfo m_userInfo;

   public static final String MASKED_VALUE   = "******";
   /**
    * Shared zero-length result used when no users are known.
    */
   private static final String[] EMPTY_LIST  =  new String[0];
}
