package com.seldevia.fc.impl;

import com.seldevia.fc.client.IDfPrincipalSupport;
import com.seldevia.fc.client.impl.connection.docbase.DocbaseConnectionFactory;
import com.seldevia.fc.client.impl.session.SessionFactory;
import com.seldevia.fc.client.impl.session.SessionRegistry;
import com.seldevia.fc.client.security.impl.IdentityManager;
import com.seldevia.fc.client.transaction.DfTransactionManager;
import com.seldevia.fc.client.transaction.IDfTransactionManager;

/**
 * What the whole process shares: the session factory and registry every client's session
 * managers use, the transaction manager, the identity manager and the principal support.
 */
public final class RuntimeContext
{
   /**
    * There is one instance per class loader, made when the class is initialised.
    */
   public static RuntimeContext getInstance()
   {
      return s_instance;
   }

   /**
    * The session registry, session factory and transaction manager are made eagerly here; the
    * identity manager is made later.
    */
   private RuntimeContext()
   {
      m_sessionRegistry = new SessionRegistry();
      m_sessionFactory = new SessionFactory(new DocbaseConnectionFactory());
      m_transactionManager = new DfTransactionManager();
   }

   public SessionFactory getSessionFactory()
   {
      return m_sessionFactory;
   }

   public SessionRegistry getSessionRegistry()
   {
      return m_sessionRegistry;
   }

   public IDfTransactionManager getTransactionManager()
   {
      return m_transactionManager;
   }

   /**
    * Made at the first call: reading the keystore is not needed until a connection is made.
    */
   public synchronized IdentityManager getIdentityManager()
   {
      // The method is synchronized, so concurrent first calls create only one IdentityManager.
      if (m_identityManager == null)
      {
         m_identityManager = new IdentityManager();
      }
      return m_identityManager;
   }

   /**
    * Uses the same instance lock as getIdentityManager.
    */
   public synchronized void setPrincipalSupport(IDfPrincipalSupport principalSupport)
   {
      m_principalSupport = principalSupport;
   }

   private final SessionFactory m_sessionFactory;
   private final SessionRegistry m_sessionRegistry;
   private final IDfTransactionManager m_transactionManager;
   private IdentityManager m_identityManager;
   private IDfPrincipalSupport m_principalSupport;

   private static final RuntimeContext s_instance = new RuntimeContext();
}
