/*
 * Accepts only contents whose data length is at least the configured size, and logs each
 * rejection. When the same object id is rejected several times in a row, it logs only once.
 */
package com.seldevia.operations.impl.precache;

import com.seldevia.fc.client.acs.impl.common.util.Filter;
import com.seldevia.fc.client.acs.impl.outbound.export.content.AcsExportContentInfo;
import com.seldevia.fc.client.acs.impl.outbound.export.content.DataAndResourceContentInfo;
import com.seldevia.fc.common.DfLogger;

public class ContentSizeInfoFilter implements Filter<DataAndResourceContentInfo> {
  public ContentSizeInfoFilter(long contentSize) {
    m_contentSize = contentSize;
  }

  public boolean accept(DataAndResourceContentInfo acsRequest) {
    AcsExportContentInfo acsExportContentInfo = acsRequest.getData();
    long cur = acsExportContentInfo.getLength();
    // Equal length passes: with a size of 1024, a 1024-byte content is accepted and a 1023-byte
    // one is rejected.
    boolean rc = cur >= m_contentSize;
    if (!rc) {
      String id = acsExportContentInfo.getObjectId().getId();
      // log only once per object, not for every rejected content of the same object
      if ((m_id == null) || (!(m_id.equals(id)))) {
        m_id = id;
        DfLogger.info(this, "DFC_ACS_PRECACHING_CONTENT_SIZE",
                new String[] { id, String.valueOf(cur), String.valueOf(m_contentSize) }, null);
      }
    }
    return rc;
  }

  private long m_contentSize;

  /**
   * Object id of the last logged rejection. Only consecutive repeats are suppressed, so
   * alternating ids are logged every time.
   */
  private String m_id;
}
