package com.seldevia.fc.client.impl.session;

import com.seldevia.dmcl.impl.DmclApi;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.impl.util.StringUtil;
import com.seldevia.fc.impl.util.holders.IntHolder;
import com.seldevia.fc.tracing.impl.annotation.Mask;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

final class Session
  implements IDfSession, ISession
{
  private SessionManager m_sessionManager;

  /**
   * Builds "method,sessionId,arguments,bufferAttribute" and always includes both trailing fields,
   * so null arguments and a null attribute give "method,s0,," rather than omitting the fields as
   * the apiSet/apiExec variants do.
   */
  public ByteArrayInputStream apiGetBytes(String method, String arguments, String bufferAttribute, String bufferValue, int bufferSize)
    throws DfException
  {
    StringBuilder sb = new StringBuilder(method);
    sb.append(',').append(getSessionId());
    sb.append(',').append(arguments == null ? "" : arguments);
    sb.append(',').append(bufferAttribute == null ? "" : bufferAttribute);
    optionallyWarnAboutDirectDMCLCall("apiGetBytes", sb.toString());
    byte[] bytes = DmclApi.getInstance().getBytes(sb.toString());
    return new ByteArrayInputStream(bytes);
  }

  public boolean apiSet(String method, String arguments, String value) throws DfException {
    StringBuilder sb = new StringBuilder(method);
    sb.append(',').append(getSessionId());
    // An empty or null argument string drops the field entirely: ("set", "s0", null) gives
    // "set,s0", not "set,s0,".
    if (!(StringUtil.isEmptyOrNull(arguments))) {
      sb.append(',').append(arguments);
    }
    optionallyWarnAboutDirectDMCLCall("apiSet", sb.toString());
    // The value travels as a separate parameter and never becomes part of the comma-joined
    // command.
    return DmclApi.getInstance().set(sb.toString(), value);
  }

  public boolean apiSetBytes(String method, String arguments, ByteArrayOutputStream value) throws DfException
  {
    StringBuilder sb = new StringBuilder(method);
    sb.append(',').append(getSessionId());
    if (!(StringUtil.isEmptyOrNull(arguments))) {
      sb.append(',').append(arguments);
    }
    optionallyWarnAboutDirectDMCLCall("apiSetBytes", sb.toString());
    return DmclApi.getInstance().setBytes(sb.toString(), value.toByteArray());
  }

  public boolean apiExec(String method, String arguments) throws DfException
  {
    StringBuilder sb = new StringBuilder(method);
    sb.append(',').append(getSessionId());
    if (!(StringUtil.isEmptyOrNull(arguments))) {
      sb.append(',').append(arguments);
    }
    optionallyWarnAboutDirectDMCLCall("apiExec", sb.toString());
    return DmclApi.getInstance().exec(sb.toString());
  }

  /**
   * The command is passed through unchanged, without the session id being prepended.
   */
  public IDfList apiDesc(String command) throws DfException {
    optionallyWarnAboutDirectDMCLCall("apiDesc", command);
    IntHolder code = new IntHolder();
    IntHolder type = new IntHolder();
    IntHolder classification = new IntHolder();
    String name = DmclApi.getInstance().desc(command, code, type, classification);

    // The list order is fixed: name, code, type, classification.
    IDfList result = new DfList();
    result.append(name);
    result.append(code.value);
    result.append(type.value);
    result.append(classification.value);
    return result;
  }

  public boolean resetTicketKey() throws DfException {
    // Ticket key operations need a 5.3 or later server; older servers get
    // DM_DFC_E_NOT_SUPPORTED_BY_SERVER before anything is sent.
    if (!(DfUtil.isServerVersion53rHigher(this))) {
      throw new DfException("DM_DFC_E_NOT_SUPPORTED_BY_SERVER", new Object[] { "resetTicketKey", "5.3" }, null);
    }

    getDocbaseApi().resetTicketKey();
    return true;
  }

  public String exportTicketKey(@Mask String password) throws DfException {
    if (!(DfUtil.isServerVersion53rHigher(this))) {
      throw new DfException("DM_DFC_E_NOT_SUPPORTED_BY_SERVER", new Object[] { "exportTicketKey", "5.3" }, null);
    }

    return getDocbaseApi().exportTicketKey(password);
  }

  public boolean importTicketKey(String key, @Mask String password) throws DfException {
    if (!(DfUtil.isServerVersion53rHigher(this))) {
      throw new DfException("DM_DFC_E_NOT_SUPPORTED_BY_SERVER", new Object[] { "importTicketKey", "5.3" }, null);
    }

    getDocbaseApi().importTicketKey(key, password);
    return true;
  }

  public void addDynamicGroup(String groupName) throws DfException {
    // The config is updated first, so the client info re-sent below is fetched after the change.
    getSessionManager().getConfig().addDynamicGroup(groupName);

    setClientInfo(m_sessionManager.getClientInfo(), true);
  }

  public void removeDynamicGroup(String groupName) throws DfException {
    getSessionManager().getConfig().removeDynamicGroup(groupName);

    setClientInfo(m_sessionManager.getClientInfo(), true);
  }

  public int getDynamicGroupCount() throws DfException {
    return getDynamicGroups().size(); }
}
