/*
 * Builds a DfQueryBuilder over a proxy metadata manager and checks the exact DQL that
 * DQLQueryGenerator writes for it. This covers quoting and escaping of the value, the folder
 * clause, the added hidden filter and the result limit.
 */
package com.seldevia.fc.client.search.impl.generation.docbase.compilation.query;

import static org.junit.Assert.assertEquals;

import com.seldevia.fc.client.search.IDfSearchMetadataManager;
import com.seldevia.fc.client.search.IDfSearchSource;
import com.seldevia.fc.client.search.IDfSearchSourceMap;
import com.seldevia.fc.client.search.impl.definition.metadata.DfSearchSource;
import com.seldevia.fc.client.search.impl.definition.query.DfQueryBuilder;
import com.seldevia.fc.client.search.impl.definition.query.DfQueryManager;
import com.seldevia.fc.client.search.impl.generation.docbase.definition.QueryContext;
import com.seldevia.fc.common.IDfValue;

import java.lang.reflect.Proxy;

import org.junit.Test;

/**
 * A query built with an attribute condition, a folder scope, a result attribute and a sort order
 * turns into the DQL run against a docbase.
 */
public class DQLQueryGeneratorTest
{
   @Test
   public void attributeConditionBecomesDql() throws Exception
   {
      // One proxy serves as both metadata manager and source map: getSourceMap returns the proxy
      // itself, getSource returns a docbase source of the given name, and any other call returns
      // null.
      IDfSearchMetadataManager metadata = (IDfSearchMetadataManager)Proxy.newProxyInstance(
         getClass().getClassLoader(), new Class<?>[] { IDfSearchMetadataManager.class, IDfSearchSourceMap.class },
         (proxy, method, args) -> method.getName().equals("getSourceMap") ? proxy
            : method.getName().equals("getSource") ? new DfSearchSource((String)args[0], IDfSearchSource.SRC_TYPE_DOCBASE, null)
            : null);
      DfQueryBuilder builder = new DfQueryBuilder(metadata, "dm_document");
      // it's_ shows the escaping: the quote is doubled, the underscore gets a backslash, and % is
      // appended for begins-with.
      builder.getRootExpressionSet().addSimpleAttrExpression("object_name", IDfValue.DF_STRING, 7 /* begins with */,
         true, false, "it's_");
      builder.addResultAttribute("object_name");
      // false sorts descending; r_modify_date also joins the selected columns after r_object_id
      // and object_name.
      builder.addOrderByAttribute("r_modify_date", false);
      // true becomes DESCEND in the FOLDER clause.
      builder.addLocationScope("docbase", "/Temp", true);
      builder.setMaxResultCount(50);

      String dql = DQLQueryGenerator.getInstance().getQueryStatement(DfQueryManager.getQueryStructure(builder),
         new QueryContext(builder, null, "docbase"));
      // The generator also adds a_is_hidden = FALSE, and the maximum result count of 50 becomes
      // RETURN_TOP 50.
      assertEquals("SELECT r_object_id, object_name, r_modify_date FROM dm_document"
         + " WHERE (object_name LIKE 'it''s\\_%' ESCAPE '\\') AND (FOLDER('/Temp', DESCEND)) AND a_is_hidden = FALSE"
         + " ORDER BY r_modify_date DESC ENABLE (RETURN_TOP 50)", dql);
   }
}
