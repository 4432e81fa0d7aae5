package com.seldevia.fc.client.search.impl.rater;

import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.search.IDfPerceptualRaterConfig;
import com.seldevia.fc.client.search.IDfResultRaterConfig;
import com.seldevia.fc.client.search.IDfSearchSourceMap;
import com.seldevia.fc.client.search.impl.result.DfResultEntry;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfTime;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rates the results of a query from 0 to 1. The rating mixes the rank of the result in its
 * source (as far as that rank is trusted), how many of the query terms it matches, and how recent
 * it is, by the weights of the perceptual configuration; the source weight then scales it.
 */
public class PerceptualRater
{
    private static final double DAYS_PER_YEAR = 365.0;
    private static final double MILLIS_PER_DAY = 24.0 * 3600 * 1000;

    /**
     * @param queryTerms the terms of the query, to count those a result matches.
     * @param isRankTrusted whether the rank given by the sources is used.
     */
    public PerceptualRater(IDfSearchSourceMap sourceMap, IDfResultRaterConfig resultRaterConfig,
        IDfPerceptualRaterConfig perceptualRaterConfig, List queryTerms, boolean isRankTrusted)
    {
        m_sourceMap = sourceMap;
        m_resultRaterConfig = resultRaterConfig;
        m_perceptualRaterConfig = perceptualRaterConfig;
        m_queryTermCount = queryTerms == null ? 0 : queryTerms.size();
        m_isRankTrusted = isRankTrusted;
        m_sources = new HashMap<String, SourceCharacteristics>();
    }

    /**
     * Builds at most one SourceCharacteristics per source name and shares it across all rate
     * calls. The lock keeps two threads from building the same one twice.
     */
    private synchronized SourceCharacteristics getSourceCharacteristics(String sourceName)
    {
        SourceCharacteristics source = m_sources.get(sourceName);
        if (source == null)
        {
            source = new SourceCharacteristics(sourceName, m_sourceMap, m_resultRaterConfig, m_perceptualRaterConfig,
                m_isRankTrusted);
            m_sources.put(sourceName, source);
        }
        return source;
    }

    /**
     * Computes the score of the result and sets it.
     */
    public double rate(DfResultEntry result)
    {
        SourceCharacteristics source = getSourceCharacteristics(result.getSource());

        // rank in the source: the first results rate best, as far as the rank is trusted
        int seqNumber = Math.max(0, result.getSeqNumber());
        double rankScore = 1.0 / (1.0 + seqNumber / 10.0);
        double confidence = source.getRankConfidence();
        // Confidence 1 keeps the rank score as it is, while confidence 0 gives a flat 0.5 whatever
        // the rank. Example: confidence 0.5 at seq 30 gives 0.5 * 0.25 + 0.5 * 0.5 = 0.375.
        double scope = confidence * rankScore + (1.0 - confidence) * 0.5;

        // terms of the query found in the result, with the bonus of the source
        int matched = 0;
        // The terms are only counted, by stepping through the enumeration; their values are not
        // used.
        for (IDfEnumeration terms = result.getMatchingTerms(); terms.hasMoreElements(); terms.nextElement())
            matched++;
        // With no query terms the accuracy is a neutral 0.5. More matches than terms still gives
        // at most 1.
        double accuracy = m_queryTermCount == 0 ? 0.5 : Math.min(1.0, (double) matched / m_queryTermCount);
        // The full-text bonus applies once any term matched, and the attribute bonus otherwise.
        // The bonus is clamped to 0..1 before it is weighted.
        double bonus = matched > 0 ? source.getSourceBonusFullText() : source.getSourceBonusAttribute();

        double currency = getCurrency(result);

        float scopeWeight = m_perceptualRaterConfig.getScopeWeight();
        float accuracyWeight = m_perceptualRaterConfig.getAccuracyValidityWeight();
        float currencyWeight = m_perceptualRaterConfig.getCurrencyWeight();
        float qualityWeight = m_perceptualRaterConfig.getSourceQualityWeight();
        // The weights are divided by their sum, so only their ratios count. A sum of zero or less
        // gives a score of 0.
        double total = scopeWeight + accuracyWeight + currencyWeight + qualityWeight;
        double score = total <= 0 ? 0 : (scopeWeight * scope + accuracyWeight * accuracy + currencyWeight * currency
            + qualityWeight * Math.min(1.0, Math.max(0.0, bonus))) / total;
        // The source weight is applied after the mix. The clamp that follows keeps a weight above
        // 1 from pushing the score past 1.
        score *= source.getRatingWeight();
        score = Math.max(0.0, Math.min(1.0, score));
        if (DfLogger.isDebugEnabled(PerceptualRater.class))
            trace("rate " + result.getSource() + ":" + seqNumber + " scope=" + scope + " accuracy=" + accuracy
                + " currency=" + currency + " bonus=" + bonus + " => " + score);
        result.setScore(score);
        return score;
    }

    /**
     * @return 1 for a result modified now, less for an older one, 0.5 when the date is unknown.
     */
    private static double getCurrency(DfResultEntry result)
    {
        // A missing attribute, one of another data type, or an empty time all give the neutral
        // 0.5.
        if (!result.hasAttr("r_modify_date") || result.getAttrDataType("r_modify_date") != 4)
            return 0.5;
        IDfTime time = result.getTime("r_modify_date");
        if (time == null || time.getDate() == null)
            return 0.5;
        // A date in the future counts as age 0, which gives currency 1. A result one year old
        // gives 0.5, and one two years old gives about 0.33.
        double ageDays = Math.max(0, (System.currentTimeMillis() - time.getDate().getTime()) / MILLIS_PER_DAY);
        return 1.0 / (1.0 + ageDays / DAYS_PER_YEAR);
    }

    /**
     * This does not check the debug level itself, so callers check it first to avoid building the
     * message.
     */
    static void trace(String message)
    {
        DfLogger.debug(PerceptualRater.class, message, null, null);
    }

    static void trace(String message, Throwable t)
    {
        DfLogger.debug(PerceptualRater.class, message, null, t);
    }

    private final IDfSearchSourceMap m_sourceMap;
    private final IDfResultRaterConfig m_resultRaterConfig;
    private final IDfPerceptualRaterConfig m_perceptualRaterConfig;
    private final int m_queryTermCount;
    private final boolean m_isRankTrusted;
    private final Map<String, SourceCharacteristics> m_sources;
}
