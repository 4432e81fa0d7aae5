/*
 * Builds the export-side objects requested through the generic request factory interface: empty or
 * sized DfAcsRequest arrays, requests that pair a data element with a resource element, and
 * content request elements that wrap export content info together with a handler.
 */
package com.seldevia.fc.client.acs.impl.outbound.export.request;

import com.seldevia.fc.client.acs.impl.common.request.IContentInfoElement;
import com.seldevia.fc.client.acs.impl.common.request.IContentRequestElement;
import com.seldevia.fc.client.acs.impl.common.request.IRequestFactory;
import com.seldevia.fc.client.acs.impl.outbound.export.content.AcsExportContentInfo;
import com.seldevia.fc.client.acs.internal.IDfAcsContentRequestHandler;

public class ExportRequestFactory implements IRequestFactory
{
  private static final DfAcsRequest[] EMPTY_ARRAY = new DfAcsRequest[0];

  public DfAcsRequest[] newRequestArray(int size)
  {
    // A size of zero returns one shared empty array, so repeated empty calls allocate nothing; a
    // negative size throws NegativeArraySizeException.
    return size == 0 ? EMPTY_ARRAY : new DfAcsRequest[size];
  }

  public DfAcsRequest newRequestInstance(IContentRequestElement data, IContentRequestElement resource)
  {
    // Both elements must be DfAcsContentRequest instances, or the cast throws ClassCastException;
    // null passes the cast unchanged.
    return new DfAcsRequest((DfAcsContentRequest)data, (DfAcsContentRequest)resource);
  }

  public DfAcsContentRequest newRequestElementInstance(IContentInfoElement contentInfoElement, IDfAcsContentRequestHandler acsContentRequestHandler)
  {
    // The content info must be an AcsExportContentInfo, so info from a non-export path fails here
    // with ClassCastException.
    return new DfAcsContentRequest((AcsExportContentInfo)contentInfoElement, acsContentRequestHandler);
  }
}
