package com.seldevia.registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.seldevia.com.DfClientX;
import com.seldevia.fc.common.DfId;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * The client registry, kept in the user directory of the preferences (dfc.data.user_dir), records a
 * checked-out file and finds it again by object id and by path after being reopened, until it is removed.
 */
public class DfClientRegistryTest
{
   @Test
   public void checkedOutFileIsRecordedAndFound() throws Exception
   {
      // The file is never created, because the registry keeps only its path.
      File file = new File(Files.createTempDirectory("dfccheckout").toFile(), "report.doc");
      DfId id = new DfId("0900000180000102");

      IDfClientRegistryInternal registry = (IDfClientRegistryInternal)new DfClientX().getClientRegistry();
      // other tests of the run may have left entries in the same registry
      int before = registry.getCheckedOutObjects().getCount();
      IDfCheckedOutObject checkedOut = registry.createCheckedOutObject(id);
      checkedOut.setFilePath(file.getPath());
      checkedOut.setDocbaseName("docbase");
      checkedOut.setVStamp(3);
      registry.addCheckedOutObject(checkedOut);

      // A new client reads the registry again, so the entry is found only if it was stored and not
      // just held in memory.
      registry = (IDfClientRegistryInternal)new DfClientX().getClientRegistry();
      // Looked up by the absolute form of the path it was recorded under.
      assertEquals(id.getId(), registry.getCheckedOutObjectByPath(file.getAbsolutePath()).getObjectId());
      IDfCheckedOutObject found = registry.getCheckedOutObjectById(id);
      assertEquals("docbase", found.getDocbaseName());
      assertEquals(3, found.getVStamp());
      assertEquals(before + 1, registry.getCheckedOutObjects().getCount());
      // An id one apart from the recorded one finds nothing.
      assertNull(registry.getCheckedOutObjectById(new DfId("0900000180000103")));

      registry.removeCheckedOutObject(found);
      // The removal is stored too, so a further new client finds no entry for the path.
      assertNull(new DfClientX().getClientRegistry().getCheckedOutObjectByPath(file.getPath()));
   }
}
