/*
 * A document is created through the fixture, its row is read with a DQL read query, and
 * DfBasicAttributes is built from that row. After the collection is closed the title is changed on
 * the attributes object and then applied to the document object.
 */
package com.seldevia.fc.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.standin.StandInFixture;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The basic attributes of a document as a client caches them from a query row, changes them and
 * writes them back to the document once it has fetched it.
 */
public class DfBasicAttributesTest
{
   private static StandInFixture s_fixture;

   @BeforeClass
   public static void startServer() throws Exception
   {
      s_fixture = new StandInFixture("standin_basicattrs", null, null);
   }

   @AfterClass
   public static void stopServer()
   {
      s_fixture.stop();
   }

   @Test
   public void attributesReadFromAQueryRowAreWrittenToTheDocument() throws Exception
   {
      IDfSession session = s_fixture.newSession();
      try
      {
         IDfSysObject document = s_fixture.newDocument(session, "quarterly", null);
         IDfQuery query = new DfQuery();
         query.setDQL("select r_object_id, object_name, title from dm_document where object_name = 'quarterly'");
         IDfCollection row = query.execute(session, IDfQuery.DF_READ_QUERY);
         DfBasicAttributes attributes;
         try
         {
            // The constructor reads the row the collection is positioned on, so next must return
            // true first.
            assertTrue(row.next());
            attributes = new DfBasicAttributes(row, session);
         }
         finally
         {
            // Closing the collection before setTitle and setSysObject shows that neither needs the
            // open row.
            row.close();
         }
         attributes.setTitle("figures of the quarter");

         // setSysObject puts the changed title on the document object, and the test reads it back
         // without a save.
         attributes.setSysObject(document);

         assertEquals("figures of the quarter", document.getTitle());
      }
      finally
      {
         StandInFixture.release(session);
      }
   }
}
