/*
 * Keeps, per docbase name, a cached list of servers built from the docbroker client's server map
 * and sorted by ascending proximity, plus a list of open servers whose proximity is at least 9000.
 * getInstance hands out one shared instance per name. Each choice getter refreshes the cache when
 * it is empty or older than 300000 ms, then returns the current array and stores a rotated copy,
 * so repeated calls cycle through servers of equal proximity. Every method that touches the cached
 * arrays is synchronized on the instance.
 */
package com.seldevia.fc.client.impl.connection.docbase;

import com.seldevia.fc.client.IDfServerMap;
import com.seldevia.fc.client.impl.docbase.DocbaseSpec;
import com.seldevia.fc.client.impl.docbase.IDocbaseSpec;
import com.seldevia.fc.client.impl.docbroker.DocbrokerClient;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.internal.util.SoftwareVersion;

import java.io.Serializable;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ServerChoiceManager
{
  /**
   * Returns the array as it stands, then replaces the field with a new rotated array, so the
   * returned array is not reordered later and the next caller gets a different first entry when
   * several share the lowest proximity.
   */
  synchronized ServerEntry[] getServerChoices()
    throws DfException
  {
    updateServerChoicesIfNecessary();
    ServerEntry[] result = this.m_serverChoices;
    this.m_serverChoices = rotateChoices(this.m_serverChoices);
    return result;
  }

  /**
   * Same rotation scheme over the content-server list, which can be empty even when the general
   * list is not.
   */
  synchronized ServerEntry[] getContentServerChoices()
    throws DfException
  {
    updateServerChoicesIfNecessary();
    ServerEntry[] result = this.m_contentServerChoices;
    this.m_contentServerChoices = rotateChoices(this.m_contentServerChoices);
    return result;
  }

  /**
   * Moves the first entry behind the run of following entries whose proximity is no greater than
   * its own and leaves the rest in place. Proximities A=1, B=1, C=1, D=5 become B, C, A, D; arrays
   * of zero or one entry come back unchanged. Because the input is sorted ascending, that run
   * holds only equal-proximity peers.
   */
  private ServerEntry[] rotateChoices(ServerEntry[] choices)
  {
    if (choices.length <= 1) {
      return choices;
    }
    ServerEntry[] rotatedChoices = new ServerEntry[choices.length];
    int i = 1; int j = 0; for (; (i < choices.length) && (choices[i].getProximity() <= choices[0].getProximity());
    ++j)
    {
      rotatedChoices[j] = choices[i];
      ++i;
    }

    // j now points just past the run, where the old first entry goes; the loop below copies the
    // remainder in order.
    rotatedChoices[(j++)] = choices[0];

    while (i < choices.length)
    {
      rotatedChoices[j] = choices[i];
      ++i;
      ++j;
    }

    return rotatedChoices;
  }

  /**
   * An empty list forces a refresh on every call, so a docbase with no listed servers queries the
   * server map each time; otherwise the lists are rebuilt once their age exceeds 300000 ms.
   */
  private synchronized void updateServerChoicesIfNecessary() throws DfException
  {
    if (this.m_serverChoices.length == 0)
    {
      updateServerChoices();
    }
    else
    {
      long current = System.currentTimeMillis();
      long diff = current - this.m_lastServerChoiceUpdate;

      if (diff > 300000L)
        updateServerChoices();
    }
  }

  /**
   * Each server in the map becomes one ServerEntry with its spec, the map's docbase id, proximity,
   * parsed addresses and version.
   */
  synchronized void updateServerChoices()
    throws DfException
  {
    List<ServerEntry> serverChoices = new ArrayList<ServerEntry>();
    List<ServerEntry> contentServerChoices = new ArrayList<ServerEntry>();
    List<ServerEntry> badServerChoices = new ArrayList<ServerEntry>();
    IDfServerMap serverMap = (IDfServerMap)DocbrokerClient.getGlobalInstance().getServerMap(this.m_docbaseName);

    int limit = serverMap.getServerCount();

    for (int i = 0; i < limit; ++i)
    {
      IDocbaseSpec docbaseSpec = new DocbaseSpec(this.m_docbaseName, serverMap.getServerName(i), serverMap.getHostName(i));

      int proximity = serverMap.getClientProximity(i);

      Object[] addresses = parseAddressFromDocbroker(serverMap.getConnectionAddress(i), serverMap.getConnectionAddress6(i));
      SoftwareVersion serverVersion = new SoftwareVersion(serverMap.getServerVersion(i));

      ServerEntry entry = new ServerEntry(docbaseSpec, serverMap.getDocbaseId(), proximity, addresses, serverVersion);

      // Only a last status of exactly "Open" counts as usable; of those, proximity 9000 or more
      // also qualifies as a content server.
      if (serverMap.getLastStatus(i).equals("Open"))
      {
        serverChoices.add(entry);

        if (proximity >= 9000)
        {
          contentServerChoices.add(entry);
        }

      }
      else
      {
        badServerChoices.add(entry);
      }
    }

    // With no open server, the non-open ones become the general list so callers still have
    // candidates; the content list stays empty then.
    if (serverChoices.size() == 0)
    {
      serverChoices = badServerChoices;
    }

    Collections.sort(serverChoices, new ServerProximityComparator());
    Collections.sort(contentServerChoices, new ServerProximityComparator());

    this.m_serverChoices = serverChoices.toArray(new ServerEntry[serverChoices.size()]);
    this.m_contentServerChoices = contentServerChoices.toArray(new ServerEntry[contentServerChoices.size()]);

    // updateServerChoicesIfNecessary measures the 300000 ms age from this stamp.
    this.m_lastServerChoiceUpdate = System.currentTimeMillis();

    if (DfLogger.isDebugEnabled(this))
      DfLogger.debug(this, "Updated Server Choices for ''{0}''. {1} servers found. {2} content servers found", new Object[] { this.m_docbaseName, Integer.valueOf(this.m_serverChoices.length), Integer.valueOf(this.m_contentServerChoices.length) }, null);
  }

  private ServerChoiceManager(String docbaseName)
  {
    this.m_docbaseName = docbaseName;
    this.m_serverChoices = new ServerEntry[0];
    this.m_contentServerChoices = new ServerEntry[0];
    this.m_lastServerChoiceUpdate = 0L;
  }

  private final String m_docbaseName;
  private ServerEntry[] m_serverChoices;
  private ServerEntry[] m_contentServerChoices;
  private long m_lastServerChoiceUpdate;
  private static Map<String, ServerChoiceManager> s_instances = new HashMap<String, ServerChoiceManager>();

  private static final int s_maximumAgeForServerChoices = 300000;

  /**
   * Lazily creates one manager per docbase name in a static map guarded by the class lock; nothing
   * is ever removed from the map.
   */
  static synchronized ServerChoiceManager getInstance(String docbaseName)
  {
    assert (docbaseName != null);
    ServerChoiceManager instance = s_instances.get(docbaseName);
    if (instance == null)
    {
      instance = new ServerChoiceManager(docbaseName);
      s_instances.put(docbaseName, instance);
    }

    return instance;
  }

  private static class ServerProximityComparator
    implements Comparator<ServerEntry>, Serializable
  {
    static final long serialVersionUID = 7397435743535991482L;

    public int compare(ServerEntry o1, ServerEntry o2)
    {
      return o1.getProximity() - o2.getProximity();
    }
  }

  /**
   * Index 0 comes from address and index 1 from address6; a null address6 is parsed as an empty
   * string.
   */
  private static Object[] parseAddressFromDocbroker(String address, String address6)
  {
    Object[] addresses = new Object[2];

    if (address6 != null)
      addresses[1] = parseAddressFromDocbrokerInternal(address6);
    else
    {
      addresses[1] = parseAddressFromDocbrokerInternal("".intern());
    }

    addresses[0] = parseAddressFromDocbrokerInternal(address);

    return addresses;
  }

  /**
   * Strings without the prefix come back unchanged as a String, so callers receive either a String
   * or an InetSocketAddress.
   */
  private static Object parseAddressFromDocbrokerInternal(String address)
  {
    if (!address.startsWith("INET_ADDR:")) {
      return address;
    }
    try
    {
      // The port is the hexadecimal token between the second and third spaces, and the host is the
      // text after the last space: "INET_ADDR: x 1F90 h" gives port 8080, host "h". A missing
      // third space or a non-hex port becomes IllegalArgumentException.
      int begin = address.indexOf(32, address.indexOf(32) + 1) + 1;
      int end = address.indexOf(32, begin);
      int port = Integer.parseInt(address.substring(begin, end), 16);
      String host = address.substring(address.lastIndexOf(32) + 1);
      return new InetSocketAddress(host, port);
    }
    catch (StringIndexOutOfBoundsException e)
    {
      throw new IllegalArgumentException("address");
    }
    catch (NumberFormatException e)
    {
      throw new IllegalArgumentException("address");
    }
  }
}
