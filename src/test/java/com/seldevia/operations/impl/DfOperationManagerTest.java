/*
 * Checks that DfClientX builds an operation from its type string, returning an object of the
 * matching operation interface for each known name and throwing DfException for a name it does not
 * know.
 */
package com.seldevia.operations.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.seldevia.com.DfClientX;
import com.seldevia.fc.common.DfException;
import com.seldevia.operations.IDfCheckoutOperation;
import com.seldevia.operations.IDfImportOperation;
import com.seldevia.operations.IDfOperation;
import com.seldevia.operations.IDfXMLTransformOperation;

import org.junit.Test;

/**
 * The client hands out the operation named: the operations of the operation manager, the older
 * ones, and none for an unknown name.
 */
public class DfOperationManagerTest
{
   @Test
   public void operationIsMadeByName() throws Exception
   {
      DfClientX client = new DfClientX();
      IDfOperation importOperation = client.getOperation("Import");
      assertTrue(importOperation instanceof IDfImportOperation);
      // The operation reports the same type string that it was requested by.
      assertEquals("Import", importOperation.getOperationType());
      assertTrue(client.getOperation("Checkout") instanceof IDfCheckoutOperation);
      assertTrue(client.getOperation("XMLTransform") instanceof IDfXMLTransformOperation);
      try
      {
         // The test passes only if this call throws DfException; if an operation is returned, the
         // next line fails the test.
         client.getOperation("Unknown");
         fail("an unknown operation was made");
      }
      catch (DfException expected)
      {
      }
   }
}
