/*
 * Adds four result entries to a result set rated by a PerceptualRater and compares their scores.
 * The cases are rank against rank, a matched term against none, and a preset score.
 */
package com.seldevia.fc.client.search.impl.rater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.seldevia.fc.client.search.IDfPerceptualRaterConfig;
import com.seldevia.fc.client.search.IDfResultRaterConfig;
import com.seldevia.fc.client.search.IDfSearchSource;
import com.seldevia.fc.client.search.impl.definition.metadata.DfSearchSource;
import com.seldevia.fc.client.search.impl.result.DfResultEntry;
import com.seldevia.fc.client.search.impl.result.DfResultsSet;
import com.seldevia.fc.common.DfList;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.junit.Test;

/**
 * Results added to a rated result set get a score from 0 to 1: better ranked results and results
 * matching the query terms rate higher; a result that already has a score keeps it.
 */
public class PerceptualRaterTest
{
   @Test
   public void resultsAreRatedByRankAndMatchedTerms() throws Exception
   {
      // Every float setting of the proxy config returns 1.0 and every other call returns false;
      // one object serves as both configs.
      Object config = Proxy.newProxyInstance(getClass().getClassLoader(),
         new Class<?>[] { IDfResultRaterConfig.class, IDfPerceptualRaterConfig.class },
         (proxy, method, args) -> method.getReturnType() == float.class ? (Object)1.0f : (Object)false);
      DfResultsSet results = new DfResultsSet();
      results.setRater(new PerceptualRater(null, (IDfResultRaterConfig)config, (IDfPerceptualRaterConfig)config,
         Arrays.asList("contract"), true));

      DfResultEntry first = result(0);
      DfResultEntry last = result(30);
      // matching has the same rank as last, so only its matched term can raise it above last; the
      // term is Contract while the query term is contract.
      DfResultEntry matching = result(30);
      DfList terms = new DfList();
      terms.appendString("Contract");
      matching.addMatchingTerms(terms);
      DfResultEntry scored = result(0);
      // A preset score must survive being added.
      scored.setScore(0.2);
      for (DfResultEntry result : new DfResultEntry[] { first, last, matching, scored })
         results.add(result);

      // Scores are read right after add, so the set rates each entry as it is added.
      assertTrue(first.getScore() <= 1.0);
      assertTrue(first.getScore() > last.getScore());
      assertTrue(matching.getScore() > last.getScore());
      assertTrue(last.getScore() > 0.0);
      assertEquals(0.2, scored.getScore(), 0.0);
   }

   private static DfResultEntry result(int rank)
   {
      DfResultEntry result = new DfResultEntry(new DfSearchSource("web", IDfSearchSource.SRC_TYPE_EXTERNAL, null));
      // The sequence number is the rank the rater uses; 0 is the best rank here and 30 a worse
      // one.
      result.setSeqNumber(rank);
      return result;
   }
}
