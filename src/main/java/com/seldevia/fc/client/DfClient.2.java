package com.seldevia.fc.client;
import com.seldevia.fc.client.impl.docbroker.DocbrokerClient;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfPreferences;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfLoginInfo;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.fc.impl.RuntimeContext;

@Visibility(visibility=VisibilityType.PUBLIC)
public class DfClient
  implements IDfClient
{
  private static final class ClientImpl
    implements IDfClient
  {
    private IDfDocbrokerClient m_docbrokerClient;
    
    public IDfSession findSession(String sessionId)
    {
      // Rejects null up front, so the NullPointerException names the argument before any registry
      // lookup happens.
      if (sessionId == null) {
        throw new NullPointerException("sessionId");
      }
      return RuntimeContext.getInstance().getSessionRegistry().getWeakHandle(sessionId);
    }
    
    public void authenticate(String docbaseName, IDfLoginInfo loginInfo)
      throws DfException
    {
      // The session is opened only to check the credentials and is disconnected right after, so
      // callers get no session back.
      IDfSession session = newSession(docbaseName, loginInfo);
      session.authenticate(loginInfo);
      session.disconnect();
    }
    
    public void setPrincipalSupport(IDfPrincipalSupport principalSupport)
    {
      // Applies to the process-wide RuntimeContext, not just this client.
      RuntimeContext.getInstance().setPrincipalSupport(principalSupport);
    }
    
    public IDfTypedObject getClientConfig()
    {
      // Returns the DfPreferences singleton itself rather than a per-client configuration.
      return DfPreferences.getInstance();
    }
    
    public IDfTypedObject getDocbrokerMap()
      throws DfException
    {
      return getDocbrokerClient().getDocbrokerMap();
    }
    
    /**
     * Synchronized so concurrent first calls create exactly one DocbrokerClient; every docbroker
     * query in this class goes through this shared instance.
     */
    private synchronized IDfDocbrokerClient getDocbrokerClient()
    {
      if (this.m_docbrokerClient == null) {
        this.m_docbrokerClient = new DocbrokerClient();
      }
      return this.m_docbrokerClient;
    }
    
    public IDfDocbaseMap getDocbaseMap()
      throws DfException
    {
      return getDocbrokerClient().getDocbaseMap();
    }
    
    public IDfDocbaseMap getDocbaseMapEx(String protocol, String hostName, String portNumber)
      throws DfException
    {
      return getDocbrokerClient().getDocbaseMapFromSpecificDocbroker(protocol, hostName, portNumber);
    }
    
    public IDfTypedObject getServerMap(String docbaseName)
      throws DfException
    {
      return getDocbrokerClient().getServerMap(docbaseName);
    }
    
    public IDfTypedObject getServerMapEx(String docbaseName, String protocol, String hostName, String portNumber)
      throws DfException
    {
      return getDocbrokerClient().getServerMapFromSpecificDocbroker(docbaseName, protocol, hostName, portNumber);
    }
    
    public String getDocbaseNameFromId(IDfId objectId)
      throws DfException
    {
      return getDocbrokerClient().getDocbaseNameFromId(objectId);
    }
  }
}
