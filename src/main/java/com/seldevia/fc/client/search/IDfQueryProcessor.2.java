/*
 * Declares a query runner that registers IDfQueryListener objects and writes into a
 * caller-supplied modifiable results set. It offers a search and stop pair that return nothing,
 * plus blockingSearch, which takes a timeout and returns an IDfResultsSet.
 */
package com.seldevia.fc.client.search;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

@Visibility(visibility = VisibilityType.PUBLIC)
public abstract interface IDfQueryProcessor
{
  public abstract void addListener(IDfQueryListener listener);

  public abstract void removeListener(IDfQueryListener listener);

  public abstract void setResultsSet(IDfModifiableResultsSet resultsSet);

  public abstract void search();

  public abstract void stop();

  public abstract IDfResultsSet blockingSearch(long timeout)
    throws InterruptedException, DfSearchException;

  public abstract IDfQueryStatus getQueryStatus();

  public abstract IDfResultsSet getResults();

  /**
   * Results can be fetched with no bound, with a count, or with a from and count pair, and
   * getResultsSize gives the total those arguments range over.
   */
  public abstract IDfResultsSet getResults(int count);

  public abstract IDfResultsSet getResults(int from, int count);

  public abstract int getResultsSize();

  public abstract void setResultRaterFactory(IDfResultRaterFactory factory);
}
