package com.seldevia.fc.client.search.impl.result;

import static org.junit.Assert.assertEquals;

import com.seldevia.fc.client.search.IDfSearchSource;
import com.seldevia.fc.client.search.IDfSearchSourceMap;
import com.seldevia.fc.client.search.impl.definition.metadata.DfSearchSource;
import com.seldevia.fc.common.IDfValue;

import java.lang.reflect.Proxy;

import org.junit.Test;

/**
 * Results of the same repository object found in two docbases are merged into one entry: the more
 * recent values and the higher score are kept and the second docbase is listed as an additional
 * source. Results of a source without duplicate removal are all kept.
 */
public class DfDuplicateRemoverTest
{
   @Test
   public void duplicatesAreMerged()
   {
      // Every source name resolves through source(): names starting with "doc" are docbases and
      // the rest are external.
      IDfSearchSourceMap sources = (IDfSearchSourceMap)Proxy.newProxyInstance(getClass().getClassLoader(),
         new Class<?>[] { IDfSearchSourceMap.class }, (proxy, method, args) -> source((String)args[0]));
      DfDuplicateRemover results = new DfDuplicateRemover(sources);
      // These two rows share an object id across docA and docB. They merge into one entry that
      // keeps docA, the first source added.
      results.add(result("docA", "0900000180000102", "old", "2024-01-01", 0.7));
      results.add(result("docB", "0900000180000102", "new", "2024-06-01", 0.4));
      // Same docbase but a different id, so this row stays a separate entry.
      results.add(result("docA", "0900000180000103", "other", "2024-01-01", 0.5));
      // Results of the external source are not merged even when identical. That gives 1 merged + 1
      // + 2 = 4 entries.
      results.add(result("web", "0900000180000102", "copy", "2024-01-01", 0.5));
      results.add(result("web", "0900000180000102", "copy", "2024-01-01", 0.5));

      assertEquals(4, results.size());
      DfResultEntry merged = (DfResultEntry)results.getResultAt(0);
      assertEquals("docA", merged.getSource());
      // The name comes from the docB row, which has the later modify date. The score 0.7 is the
      // higher of 0.7 and 0.4.
      assertEquals("new", merged.getString("object_name"));
      assertEquals(0.7, merged.getScore(), 0.0001);
      assertEquals("docB", merged.getAllRepeatingStrings("r_additional_sources", ","));
   }

   private static DfSearchSource source(String name)
   {
      return new DfSearchSource(name, name.startsWith("doc") ? IDfSearchSource.SRC_TYPE_DOCBASE
         : IDfSearchSource.SRC_TYPE_EXTERNAL, null);
   }

   private static DfResultEntry result(String source, String id, String name, String modified, double score)
   {
      DfResultEntry result = new DfResultEntry(source(source));
      result.addAttribute("r_object_id", IDfValue.DF_ID, id);
      result.addAttribute("object_name", IDfValue.DF_STRING, name);
      result.addDateAttribute("r_modify_date", modified, "yyyy-MM-dd");
      result.setScore(score);
      return result;
   }
}
