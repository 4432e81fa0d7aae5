/*
 * Collects search results into a keyed result set and folds together entries that share a
 * deduplication key. addResult stores a result as new (status 2) when its source is unknown, lacks
 * duplicate removal support, or has no stored match. Otherwise a copy of the stored entry absorbs
 * the newcomer's sources, attributes, collect date and higher score, replaces the stored entry if
 * anything changed, and the call returns 1. m_discardResult is reset on each call and set when
 * merging fails, so treatException can choose between dropping and keeping the result.
 */
package com.seldevia.fc.client.search.impl.result;

import com.seldevia.fc.client.search.IDfResultEntry;
import com.seldevia.fc.client.search.IDfSearchSource;
import com.seldevia.fc.client.search.IDfSearchSourceMap;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.DfValue;
import com.seldevia.fc.common.IDfAttr;
import com.seldevia.fc.common.IDfTime;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class DfDuplicateRemover extends DfResultsSet
{
  /**
   * Scores within 0.001 of each other count as equal, for example 0.5 and 0.5008, so refreshScore
   * reports no change for them.
   */
  private static final double EPSILON = 0.001D;
  /**
   * Only meaningful within one addResult call: set by mergeResults on failure and read by
   * treatException.
   */
  private boolean m_discardResult = false;
  private IDfSearchSourceMap m_sourceMap;

  public DfDuplicateRemover(IDfSearchSourceMap sourceMap)
  {
    m_sourceMap = sourceMap;
  }

  public void add(IDfResultEntry result)
  {
    addResult((DfResultEntry)result);
  }

  /**
   * Keeps only results whose status is not 1, so merged and discarded ones are left out; for input
   * [a, b, a2] where a2 shares a's key, the output is [a, b].
   */
  public List addResultsGetFiltered(List results)
  {
    List filtered = new ArrayList(results.size());

    for (int i = 0; i < results.size(); ++i)
    {
      DfResultEntry r = (DfResultEntry)results.get(i);

      if (addResult(r) == 1)
        continue;
      filtered.add(r);
    }

    return filtered;
  }

  public int addResult(IDfResultEntry r)
  {
    DfResultEntry res = (DfResultEntry)r;
    int status = 1;
    // Reset so that a failure flagged in an earlier call cannot turn this call's exception into a
    // discard.
    m_discardResult = false;
    try
    {
      IDfSearchSource searchSource = getSearchSource(r.getSource());
      // Results from such sources skip deduplication entirely and are stored even when their key
      // repeats.
      if ((searchSource == null) || (!searchSource.hasCapability("duplicate_removal_support")))
      {
        if (DfLogger.isDebugEnabled(this))
        {
          trace("addResult - duplicates not supported by "
            + (searchSource == null ? r.getSource() : searchSource.getName()), null, null);
        }

        addValidResult(res);
        status = 2;
      }
      else
      {
        DfResultEntry old = findDuplicate(res);
        if (old == null)
        {
          addValidResult(res);
          status = 2;
        }
        else
        {
          // Merging works on a copy, so the stored entry changes only if replaceResult swaps the
          // copy in.
          DfResultEntry mergedResult = new DfResultEntry(old);
          boolean merged = mergeResults(res, mergedResult);
          if (merged)
          {
            // setStatus applies 3 only while the copy still has status 1.
            setStatus(mergedResult, 3);

            replaceResult(mergedResult);
          }
          // Returned even when nothing changed, because the incoming result is never stored on
          // this path.
          status = 1;
        }
      }
    }
    catch (DfException e)
    {
      // A flagged merge failure yields 1; any other DfException with a message yields 2 and marks
      // the entry with status 2.
      status = treatException(e, res);
    }
    if (DfLogger.isDebugEnabled(this))
    {
      trace("addResult - [" + res.getClearDeDuplKey() + "](" + 
        res.getDeDuplAttr() + ") => status=" + status, null, 
        null);
    }

    return status;
  }

  private IDfSearchSource getSearchSource(String source)
    throws DfException
  {
    IDfSearchSource searchSrc = m_sourceMap.getSource(source);
    return searchSrc;
  }

  /**
   * Only overwrites status 1, so an entry that already carries another status keeps it.
   */
  private void setStatus(DfResultEntry r, int status)
  {
    if (getStatus(r) == 1)
    {
      r.setStatus(status);
    }
  }

  private int getStatus(DfResultEntry r)
  {
    return r.getStatus();
  }

  /**
   * Sources are merged outside the try, so a failure there is thrown without setting
   * m_discardResult; only a failure in the recency check or the attribute merge flags a discard.
   */
  private boolean mergeResults(DfResultEntry currentResult, DfResultEntry oldResult)
    throws DfException
  {
    boolean sourceChanged = mergeSources(currentResult, oldResult);
    boolean attrChanged = false;
    try
    {
      boolean moreRecent = ResultComparer.isResultMoreRecent(m_sourceMap, currentResult, oldResult);
      attrChanged = merge(currentResult, oldResult, moreRecent);
    }
    catch (DfException e)
    {
      if (DfLogger.isDebugEnabled(this))
      {
        trace("mergeResults - failed to merge results", null, e);
      }

      m_discardResult = true;
      throw e;
    }

    if (DfLogger.isDebugEnabled(this))
    {
      trace("mergeResults - [" + currentResult.getClearDeDuplKey() + "] additional source=" + 
        sourceChanged + 
        ", attr changed=" + attrChanged, null, 
        null);
    }

    return ((sourceChanged) || (attrChanged));
  }

  /**
   * Sets the old entry's r_additional_sources to the collected set, or leaves it untouched when
   * that set is empty; for example, old source A with extras {B} and new source C with extras {A}
   * give {B, C}.
   */
  private boolean mergeSources(DfResultEntry newResult, DfResultEntry oldResult)
    throws DfException
  {
    boolean oldResultChanged = false;
    Set currentSourcesSet = getUniqueAdditionalSources(oldResult, newResult);

    if ((currentSourcesSet == null) || (currentSourcesSet.isEmpty()))
    {
      return oldResultChanged;
    }

    refreshAdditionalSources(oldResult, currentSourcesSet);

    return oldResultChanged;
  }

  /**
   * Attributes missing from the old entry are always copied; existing ones are overwritten only
   * when the new result is more recent. The two source attributes are skipped because mergeSources
   * handles them.
   */
  private boolean merge(DfResultEntry newRes, DfResultEntry oldResult, boolean isNewResultMoreRecent)
  {
    boolean oldResultModified = false;
    // Taken before the loop from both current scores, for example max(0.4, 0.7) = 0.7.
    double mergedScore = computeMergedScore(newRes, oldResult);

    int attrCount = newRes.getAttrCount();
    for (int i = 0; i < attrCount; ++i)
    {
      IDfAttr newAttr = newRes.getAttr(i);
      String newAttrName = newAttr.getName();

      if ((newAttrName.equals("r_source")) || (newAttrName.equals("r_additional_sources")))
      {
        continue;
      }

      IDfAttr oldAttr = oldResult.getAttr(newAttrName);

      if (oldAttr == null)
      {
        oldResult.addAttribute(newAttrName, newAttr.isRepeating(), newAttr.getDataType());
        oldResult.setValue(newAttrName, newRes.getValue(newAttrName));
        oldResultModified = true;
      }
      else
      {
        if (!isNewResultMoreRecent)
          continue;
        oldResult.setValue(newAttrName, newRes.getValue(newAttrName));
        oldResultModified = true;
      }

    }

    // When the new result is not more recent, its collect date is still copied onto the old entry
    // if the new one has a non-null value.
    if ((!isNewResultMoreRecent) && 
      (refreshResultDate(newRes, oldResult)))
    {
      oldResultModified = true;
    }

    if (refreshScore(oldResult, mergedScore))
    {
      oldResultModified = true;
    }

    return oldResultModified;
  }

  private double computeMergedScore(DfResultEntry currentResult, DfResultEntry oldResult)
  {
    return Math.max(currentResult.getScore(), oldResult.getScore());
  }

  private boolean refreshScore(DfResultEntry result, double newScore)
  {
    double oldScore = result.getScore();
    boolean equal = areEqual(oldScore, newScore);
    if (!equal)
    {
      result.setScore(newScore);
    }
    return (!(equal));
  }

  private boolean refreshResultDate(DfResultEntry currentResult, DfResultEntry oldResult)
  {
    boolean oldModified = false;
    if (currentResult.hasAttr("r_collect_date"))
    {
      IDfTime newDate = currentResult.getTime("r_collect_date");
      if (newDate != null)
      {
        if (!(oldResult.hasAttr("r_collect_date")))
        {
          oldResult.addAttribute("r_collect_date", false, 4);
        }

        oldResult.setValue("r_collect_date", new DfValue(newDate));
        oldModified = true;
      }
    }
    return oldModified;
  }

  /**
   * Unions both entries' additional sources with the new r_source, ignoring nulls, then removes
   * the old r_source so the primary source never appears among its own additional sources.
   */
  private Set getUniqueAdditionalSources(DfResultEntry oldResult, DfResultEntry newResult)
  {
    Set currentSourcesSet = new HashSet(10);

    if (oldResult.hasAttr("r_additional_sources"))
    {
      addAllStringValues(oldResult, "r_additional_sources", currentSourcesSet);
    }
    if (newResult.hasAttr("r_additional_sources"))
    {
      addAllStringValues(newResult, "r_additional_sources", currentSourcesSet);
    }

    String newSourceValue = newResult.getString("r_source");
    addValue(newSourceValue, currentSourcesSet);

    String oldSourceValue = oldResult.getString("r_source");
    currentSourcesSet.remove(oldSourceValue);

    return currentSourcesSet;
  }

  private void refreshAdditionalSources(DfResultEntry oldResult, Set currentSourcesSet)
    throws DfException
  {
    if (!(oldResult.hasAttr("r_additional_sources")))
    {
      oldResult.addAttribute("r_additional_sources", true, 2);
    }

    DfList sourceList = new DfList(1025);
    Iterator additionalSourcesIter = currentSourcesSet.iterator();
    while (additionalSourcesIter.hasNext())
    {
      String source = (String)additionalSourcesIter.next();
      sourceList.appendValue(new DfValue(source));
    }
    // Rewrites the whole repeating attribute from the set, so value order follows HashSet
    // iteration, not insertion.
    oldResult.setValue("r_additional_sources", new DfValue(sourceList, 2));
  }

  private void addValidResult(DfResultEntry r)
  {
    if (DfLogger.isDebugEnabled(this))
    {
      trace("addValidResult - [" + r.getClearDeDuplKey() + "]", null, null);
    }

    super.add(r);
  }

  /**
   * Replaces the first entry whose key equals the deduplication key; if none matches, the set is
   * left unchanged.
   */
  private void replaceResult(DfResultEntry res)
  {
    String key = res.getDeDuplicationKey();

    int size = size();
    for (int index = 0; index < size; ++index)
    {
      IDfResultEntry entry = getResultAt(index);

      if (!(entry.getKey().equals(key))) continue;
      setResultAt(index, res); break;
    }
  }

  private DfResultEntry findDuplicate(DfResultEntry res)
  {
    String key = res.getDeDuplicationKey();

    // A result without a key is never treated as a duplicate and is stored as new.
    if (key == null)
    {
      return null;
    }

    return (DfResultEntry)getResultByKey(key);
  }

  /**
   * Reads every value of a repeating attribute, or the single value otherwise, and reports whether
   * at least one was new to the collector.
   */
  private boolean addAllStringValues(DfResultEntry res, String attrName, Set collector)
  {
    boolean added = false;

    if (res != null)
    {
      if (res.isAttrRepeating(attrName))
      {
        for (int index = 0; index < res.getValueCount(attrName); ++index)
        {
          String value = res.getRepeatingString(attrName, index);
          // addValue comes first so the short-circuit || cannot skip it once added is true.
          added = (addValue(value, collector)) || (added);
        }
      }
      else
      {
        String value = res.getString(attrName);
        added = addValue(value, collector);
      }
    }

    return added;
  }

  private boolean addValue(String newValue, Set currentValues)
  {
    if (newValue == null)
    {
      return false;
    }
    boolean added = currentValues.add(newValue);
    return added;
  }

  private int treatException(Exception e, DfResultEntry r)
  {
    String exceptionMessage = e.getMessage();
    int status = 1;

    // With no message the result gets 1 regardless of m_discardResult, and its status is left
    // unchanged.
    if (exceptionMessage != null)
    {
      StringBuffer errorMessage = new StringBuffer("ResultFilterer: " + exceptionMessage + " - ");
      if (m_discardResult)
      {
        status = 1;
        errorMessage.append("discarded");
      }
      else
      {
        status = 2;
        setStatus(r, 2);
        errorMessage.append("added");
      }

      if (DfLogger.isDebugEnabled(this))
      {
        trace("treatException - " + errorMessage, null, null);
      }
    }

    return status;
  }

  private void trace(String msg, String[] comp, Throwable ex)
  {
    DfLogger.debug(this, msg, comp, ex);
  }

  private boolean areEqual(double oldScore, double newScore)
  {
    // The comparison is inclusive, so a difference of exactly EPSILON still counts as equal.
    return (Math.abs(oldScore - newScore) <= EPSILON);
  }
}
