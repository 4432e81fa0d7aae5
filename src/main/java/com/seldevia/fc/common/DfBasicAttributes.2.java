package com.seldevia.fc.common;
import java.util.Vector;

public class DfBasicAttributes
      implements IDfProperties, IDfBasicAttributes
{
   static final private String ATTRVALUES = "ATTRVALUES".intern();

   protected static int s_mandatoryAttrsCount = 14;
   protected static Vector s_mandatoryAttributeList = new Vector();

   /**
    * Must stay below the list field, since static initializers run in textual order.
    */
   static
   {
      populateMandatoryAttributes();
   }
}
