/*
 * Defines the contract for an RPC client connection: open and close state, counters for sends,
 * receives and bytes, security status, and which object protocols it uses.
 */
package com.seldevia.fc.client.impl.connection;

import com.seldevia.fc.client.impl.objectprotocol.IObjectProtocol;

public interface IAbstractRpcClient
{
  boolean isOpen();
  void close();
  void quiesce();
  int getNumberOfSends();
  int getNumberOfBytesSent();
  int getNumberOfReceives();
  int getNumberOfBytesReceived();
  
  boolean isSecure();
  void setObjectProtocol(IObjectProtocol protocol);
  void setEntryPointObjectProtocol(IObjectProtocol protocol);
}
