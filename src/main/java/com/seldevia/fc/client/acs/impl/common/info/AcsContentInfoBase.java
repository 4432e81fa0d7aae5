/*
 * Describes content served through an ACS server: proximity, mode, hash code, server info and an
 * ordered list of content-info data elements. The copy constructor can swap the server info used
 * for protocol lookups while keeping the source's ACS server info. Parallel-streaming support is
 * read from and written to that ACS server info object, so any other holder of the same object
 * sees a change. Subclasses can extend a data string with the signable element values, joined by a
 * separator.
 */
package com.seldevia.fc.client.acs.impl.common.info;

import com.seldevia.fc.client.acs.impl.DfAcsLogger;
import com.seldevia.fc.client.acs.impl.common.config.cache.IAcsServerBaseInfo;
import com.seldevia.fc.client.acs.internal.IContentInfoDataElement;
import com.seldevia.fc.client.acs.internal.IDocbaseId;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AcsContentInfoBase {
    public AcsContentInfoBase(IAcsServerBaseInfo acsServerBaseInfo, int proximity, int mode, String hashCode) {
        m_serverBaseInfo = acsServerBaseInfo;
        // Both fields get the same object here, so getServerBaseInfo and getAcsServerBaseInfo
        // return the same instance.
        m_acsServerBaseInfo = acsServerBaseInfo;
        m_proximity = proximity;
        m_mode = mode;
        m_hashCode = hashCode;
        m_elements = new ListT<IContentInfoDataElement>();
    }

    public AcsContentInfoBase(AcsContentInfoBase acsContentInfo, IAcsServerBaseInfo acsServerBaseInfo) {
        // Only m_serverBaseInfo takes the new argument, so getProtocol uses the new server.
        m_serverBaseInfo = acsServerBaseInfo;
        m_proximity = acsContentInfo.m_proximity;
        m_mode = acsContentInfo.m_mode;
        m_hashCode = acsContentInfo.m_hashCode;
        // Parallel-streaming reads and writes still go to the source's ACS server info, not to the
        // new argument.
        m_acsServerBaseInfo = acsContentInfo.getAcsServerBaseInfo();
        // The element list is copied, so adding to the copy leaves the source's list unchanged,
        // though both hold the same element objects.
        m_elements = new ListT<IContentInfoDataElement>(acsContentInfo.m_elements);
    }

    public int getProximity() {
        return m_proximity;
    }

    public int getMode() {
        return m_mode;
    }

    public String getHashCode() {
        return m_hashCode;
    }

    public IAcsServerBaseInfo getServerBaseInfo() {
        return m_serverBaseInfo;
    }

    public IAcsServerBaseInfo getAcsServerBaseInfo() {
        return m_acsServerBaseInfo;
    }

    public String getProtocol() {
        return m_serverBaseInfo.getProtocol();
    }

    public Iterator<IContentInfoDataElement> contentInfoDataElementIterator() {
        return m_elements.iterator();
    }

    public void add(IContentInfoDataElement element) {
        m_elements.add(element);
    }

    /**
     * A null array throws NullPointerException. Elements are appended in array order.
     */
    public void add(IContentInfoDataElement[] array) {
        for (IContentInfoDataElement element : array) {
            add(element);
        }
    }

    public boolean isParallelStreamingSupported() {
        return m_acsServerBaseInfo.isParallelStreamingSupported();
    }

    public void setParallelStreamingSupported(boolean parallelStreamingSupported) {
        m_acsServerBaseInfo.setParallelStreamingSupported(parallelStreamingSupported);
    }

    /**
     * With data "a", signable values "x" and "y", and separator "|", the result is "a|x|y". With
     * no signable elements the result is just "a".
     */
    protected String addSignableDataElements(String data, String separator) {
        return append(data, getSignableDataElements(separator), separator);
    }

    protected void checkParallelStreamingSupport(boolean parallelStreamingSupported, IDocbaseId docbaseId) {
        IAcsServerBaseInfo acsServerBaseInfo = getAcsServerBaseInfo();
        boolean parallelStreamingSupportedByAcs = acsServerBaseInfo.isParallelStreamingSupported();
        // Warns and turns parallel streaming off only when the ACS server reports support and the
        // caller passes false; nothing is logged or changed otherwise.
        if (parallelStreamingSupportedByAcs && !parallelStreamingSupported) {
            DfAcsLogger.warn("DFC_ACS_PARALLEL_STREAMING_NOT_SUPPORTED", new Object[]{
                    docbaseId, acsServerBaseInfo.getServerName()});
            // The flag is cleared on the server info object, not on this instance, so later checks
            // through that object also see false.
            acsServerBaseInfo.setParallelStreamingSupported(false);
        }
    }

    private String getSignableDataElements(String separator) {
        boolean addSeparator = false;
        final StringBuffer sb = new StringBuffer();
        IContentInfoDataElement element;
        for (Iterator<IContentInfoDataElement> iterator = contentInfoDataElementIterator(); iterator.hasNext(); ) {
            element = iterator.next();
            // Non-signable elements are skipped entirely and leave no empty slot between
            // separators.
            if (element.isSignable()) {
                // The separator goes before every signable value except the first, so there is no
                // leading or trailing separator.
                if (addSeparator) {
                    sb.append(separator);
                } else {
                    addSeparator = true;
                }
                String value = element.getValue();
                // A null value still takes a slot: values "x", null and "z" with separator "|"
                // give "x||z".
                if (value == null) {
                    value = ""; // NON-NLS
                }
                sb.append(value);
            }
        }
        return sb.toString();
    }

    /**
     * Empty elements leave data unchanged, so no trailing separator is added when there are no
     * signable elements.
     */
    private static String append(String data, String elements, String separator) {
        return (elements.length() == 0) ? data : data + separator + elements;
    }

    private final IAcsServerBaseInfo m_serverBaseInfo;
    private final IAcsServerBaseInfo m_acsServerBaseInfo;
    private final int m_proximity;
    private final int m_mode;
    private final String m_hashCode;
    private final ListT<IContentInfoDataElement> m_elements;

    /**
     * ListT wraps an ArrayList and exposes only add, iteration and a shallow copy.
     */
    private static class ListT<T> {
        public ListT() {
            m_list = new ArrayList<T>();
        }

        public ListT(ListT<T> list) {
            m_list = new ArrayList<T>(list.m_list);
        }

        public void add(T element) {
            m_list.add(element);
        }

        public Iterator<T> iterator() {
            return m_list.iterator();
        }

        private final List<T> m_list;
    }
}
