package com.seldevia.fc.client;

import com.seldevia.fc.client.impl.bof.classmgmt.ModuleManager;
import com.seldevia.fc.client.impl.crypto.CryptoUtils;
import com.seldevia.fc.client.impl.session.tokendiagnostics.ApplicationToken;
import com.seldevia.fc.client.impl.session.tokendiagnostics.LoginTicket;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.fc.tracing.impl.annotation.Mask;

@Visibility(visibility = VisibilityType.PUBLIC)
public class DfClient implements IDfClient
{
    /**
     * The only state kept here is the lazily created dbor; every other call delegates to a shared
     * singleton.
     */
    private static final class ClientImpl implements IDfClient
    {
        public String getDocbaseNameFromDocbaseId(long docbaseId) throws DfException
        {
            String docbaseName = getDocbrokerClient().getDocbaseNameFromDocbaseId(docbaseId);
            // A null name means the docbroker does not know this id, so it is turned into an
            // exception and callers never receive null.
            if( docbaseName == null)
                throw DfException.newBadDocbaseScopeIdException(docbaseId);
            return docbaseName;
        }

        public IDfService newService(String serviceName, IDfSessionManager sessionMgr)
            throws DfServiceException
        {
            try
            {
                return ModuleManager.getInstance().newService(serviceName, sessionMgr);
            }
            catch (DfException e)
            {
                // The DfException is converted because this method may only throw
                // DfServiceException.
                throw DfServiceException.convertToServiceException(e);
            }
        }

        public IDfModule newModule(String usageDocbase, String moduleClassName, IDfSessionManager sessionMgr)
            throws DfServiceException
        {
            try
            {
                // The usage docbase is passed last here, not first as it arrives, so the argument
                // order must be kept when editing.
                return ModuleManager.getInstance().newModule(moduleClassName, sessionMgr, usageDocbase);
            }
            catch (DfException e)
            {
                throw DfServiceException.convertToServiceException(e);
            }
        }

        /**
         * Synchronized so that concurrent first calls create only one DfSimpleDbor, and every
         * later caller sees that same instance rather than a half-published field.
         */
        public synchronized IDfDbor getDbor()
        {
            if (m_dbor == null)
            {
                m_dbor = new DfSimpleDbor();
            }
            return m_dbor;
        }

        public void initCrypto(String cryptoKeyFile) throws DfException
        {
            CryptoUtils.getInstance().initCrypto(cryptoKeyFile);
        }

        public void initCryptoEx(String cryptoKeyFile, String cryptoKeyFileEncrPassword)
            throws DfException
        {
            CryptoUtils.getInstance().initCryptoEx(cryptoKeyFile, cryptoKeyFileEncrPassword);
        }

        // ---------------------------------------------------------------------
        // Diag methods

        public String getApplicationTokenDiagnostics(String encodedApplicationToken) throws DfException
        {
            ApplicationToken applicationToken = ApplicationToken.makeFromEncodedForm(encodedApplicationToken);
            return applicationToken.toString();
        }

        public String getLoginTicketDiagnostics(String encodedLoginTicket) throws DfException
        {
            LoginTicket loginTicket = LoginTicket.makeFromEncodedForm(encodedLoginTicket);
            return loginTicket.toString();
        }

        // ------------------------------------------
        // encryption methods

        public String encryptPassword(@Mask String password) throws DfException
        {
            return CryptoUtils.getInstance().encryptPassword(password);
        }
        
        public String encryptText(@Mask String clearText, @Mask String password) throws DfException
        {
            return CryptoUtils.getInstance().encryptText(clearText, password);
        }


        @Mask
        public String decryptText(String cipherText, String password) 
          throws DfException
        {
            return CryptoUtils.getInstance().decryptText(cipherText, password);
        }       

        /**
         * Only getDbor reads or writes this, always under the instance lock; it stays null until
         * the first call.
         */
        private IDfDbor m_dbor;
    }
}
