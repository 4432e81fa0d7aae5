/*
 * Checks the URL an export request builds for reading one content through an ACS server. The
 * content info carries the read command, object id, format, page, time values, cache id, base
 * path, file info, the server's base info, sizes and the mime type. RequestUtil with an export
 * request factory turns the single content into a request. Options are then set on that request,
 * and makeURL appends them all as query parameters after the server URL.
 */
package com.seldevia.fc.client.acs.impl.common.request.impl;

import static org.junit.Assert.assertEquals;

import com.seldevia.fc.client.acs.IDfAcsRequest;
import com.seldevia.fc.client.acs.impl.internal.AcsUrlCommandFactory;
import com.seldevia.fc.client.acs.impl.outbound.export.content.AcsExportContentInfo;
import com.seldevia.fc.client.acs.impl.outbound.export.content.DataAndResourceContentInfo;
import com.seldevia.fc.client.acs.impl.outbound.export.request.ExportRequestFactory;
import com.seldevia.fc.client.content.internal.AcsServerType;
import com.seldevia.fc.common.DfId;

import org.junit.Test;

/**
 * A content to read through an ACS server becomes a request whose URL names the server's content
 * URL, the command, the object, the content and the request's options.
 */
public class RequestUtilTest
{
   @Test
   public void exportRequestMakesAcsUrl()
   {
      AcsExportContentInfo content = new AcsExportContentInfo(AcsUrlCommandFactory.getReadCommand(),
         new DfId("0900000180000102"), "pdf", 0, null, "1700000000", "3600", "c1", "/store 1", "f1",
         new AcsServerBaseInfoBean("acs1", "http", "http://localhost:9080/ACS/servlet/ACS", AcsServerType.ACS, 7, 2),
         1, 2, 10, "application/pdf", null, null);
      // getRequestArray returns one request per content info. The only one here is taken at index
      // 0 and cast to the request interface.
      IDfAcsRequest request = (IDfAcsRequest)new RequestUtil(new ExportRequestFactory())
         .getRequestArray(new DataAndResourceContentInfo[] { new DataAndResourceContentInfo(content, null) })[0];
      request.setCompression(true);
      request.addTransientField("user", "tester");

      // Values are URL-encoded. The base path's slash becomes %2F and its space becomes +, and the
      // mime type's slash becomes %2F. The transient field is written as name=value with the
      // equals sign encoded as %3D.
      assertEquals("http://localhost:9080/ACS/servlet/ACS?command=read&objectId=0900000180000102&time=1700000000"
         + "&mode=2&format=pdf&page=0&cacheId=c1&basePath=%2Fstore+1&fileInfo=f1&compression=true&length=10"
         + "&mimeType=application%2Fpdf&transient=user%3Dtester", request.makeURL());
   }
}
