/*
 * Holds the settings a result rater needs for one named search source, and answers rating
 * questions by passing the source name and type to two rater configs. The constructor stores the
 * name and both configs first. It then resolves the source type once through the private
 * getSourceType overload, which reads those fields, so the order of assignment matters. The public
 * getters return the stored name or type, or forward to the result-rater config (rank confidence,
 * full-text and attribute bonuses) or the perceptual config (rating weight). The constructor and
 * each getter, the private lookup included, report entry, normal return and thrown failures to
 * TracingAspect whenever BaseTracingAspect.ajc$if_0() is true.
 */
package com.seldevia.fc.client.search.impl.rater;

import com.seldevia.fc.client.search.IDfPerceptualRaterConfig;
import com.seldevia.fc.client.search.IDfResultRaterConfig;
import com.seldevia.fc.client.search.IDfSearchSource;
import com.seldevia.fc.client.search.IDfSearchSourceMap;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Package-private and without setters; every instance field is assigned only in the constructor.
 */
class SourceCharacteristics {
    /**
     * Key passed, together with m_sourceType, to every config query below.
     */
    private String                       m_sourceName;
    private IDfResultRaterConfig         m_resultRaterConfig;
    private IDfPerceptualRaterConfig     m_perceptualRaterConfig;
    /**
     * Stays 0 when no config needs the type, when the source is unknown or when the lookup raised
     * DfException; otherwise it holds the type the source map reported.
     */
    private int                          m_sourceType;
    /**
     * Gates getRankConfidence: while false the result-rater config is not consulted for
     * confidence.
     */
    private boolean                      m_isRankTrusted;
    /**
     * Static join-point descriptions, one per traced getter, one for the private lookup and one
     * for the constructor; they are built once in the static initializer and handed to
     * Factory.makeJP on each traced call.
     */
    private static final JoinPoint.StaticPart getSourceNameJp;
    private static final JoinPoint.StaticPart getSourceTypeJp;
    private static final JoinPoint.StaticPart getRatingWeightJp;
    private static final JoinPoint.StaticPart getRankConfidenceJp;
    private static final JoinPoint.StaticPart getSourceBonusFullTextJp;
    private static final JoinPoint.StaticPart getSourceBonusAttributeJp;
    private static final JoinPoint.StaticPart privateGetSourceTypeJp;
    private static final JoinPoint.StaticPart constructorJp;

    static {
        try {
            // Factory builds the descriptions from this class and signature strings; Class.forName
            // declares a checked exception, which an initializer cannot let through without the
            // catch below.
            Factory factory = new Factory("SourceCharacteristics.java",
                    Class.forName("com.seldevia.fc.client.search.impl.rater.SourceCharacteristics"));
            getSourceNameJp = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getSourceName",
                            "com.seldevia.fc.client.search.impl.rater.SourceCharacteristics",
                            "", "", "", "java.lang.String"), 43);
            getSourceTypeJp = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getSourceType",
                            "com.seldevia.fc.client.search.impl.rater.SourceCharacteristics",
                            "", "", "", "int"), 48);
            getRatingWeightJp = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getRatingWeight",
                            "com.seldevia.fc.client.search.impl.rater.SourceCharacteristics",
                            "", "", "", "float"), 53);
            getRankConfidenceJp = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getRankConfidence",
                            "com.seldevia.fc.client.search.impl.rater.SourceCharacteristics",
                            "", "", "", "float"), 58);
            getSourceBonusFullTextJp = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getSourceBonusFullText",
                            "com.seldevia.fc.client.search.impl.rater.SourceCharacteristics",
                            "", "", "", "float"), 63);
            getSourceBonusAttributeJp = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getSourceBonusAttribute",
                            "com.seldevia.fc.client.search.impl.rater.SourceCharacteristics",
                            "", "", "", "float"), 68);
            // Describes the private getSourceType overload, so its signature lists the
            // IDfSearchSourceMap parameter type and name, unlike the no-argument getters above.
            privateGetSourceTypeJp = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "getSourceType",
                            "com.seldevia.fc.client.search.impl.rater.SourceCharacteristics",
                            "com.seldevia.fc.client.search.IDfSearchSourceMap:",
                            "searchSourceMap:", "", "int"), 73);
            // Uses the "initialization" kind and lists all five constructor parameter types and
            // names, matching the Object array the constructor passes to makeJP.
            constructorJp = factory.makeSJP("initialization",
                    factory.makeConstructorSig("0",
                            "com.seldevia.fc.client.search.impl.rater.SourceCharacteristics",
                            "java.lang.String:com.seldevia.fc.client.search.IDfSearchSourceMap:com.seldevia.fc.client.search.IDfResultRaterConfig:com.seldevia.fc.client.search.IDfPerceptualRaterConfig:boolean:",
                            "sourceName:searchSourceMap:resultRaterConfig:perceptualRaterConfig:isRankkTrusted:",
                            ""), 29);
        } catch (Throwable e) {
            // rethrow always throws, so writing throw here tells the compiler this path never
            // completes normally; the original throwable propagates and class initialization
            // fails.
            throw rethrow(e);
        }
    }

    /**
     * The source map is used only for the type lookup during construction and is not kept.
     */
    SourceCharacteristics(String sourceName, IDfSearchSourceMap searchSourceMap,
            IDfResultRaterConfig resultRaterConfig,
            IDfPerceptualRaterConfig perceptualRaterConfig, boolean isRankkTrusted) {
        // jp stays null unless tracing is active. ajc$if_0 is evaluated again at each later point,
        // so the later blocks build jp on demand when tracing turned on after the entry check.
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                // The boolean is boxed with Conversions.booleanObject so all five arguments fit
                // the Object array recorded in the join point.
                jp = Factory.makeJP(SourceCharacteristics.constructorJp, this, this,
                        new Object[] { sourceName, searchSourceMap, resultRaterConfig,
                                perceptualRaterConfig, Conversions.booleanObject(isRankkTrusted) });
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            m_isRankTrusted = false;
            m_sourceName = sourceName;
            m_resultRaterConfig = resultRaterConfig;
            m_perceptualRaterConfig = perceptualRaterConfig;
            // Must come after the three assignments above, because the private lookup reads
            // m_sourceName and both config fields; moved earlier, it would dereference null
            // configs and throw NullPointerException.
            m_sourceType = getSourceType(searchSourceMap);
            m_isRankTrusted = isRankkTrusted;
            if (BaseTracingAspect.ajc$if_0()) {
                if (jp == null) {
                    jp = Factory.makeJP(SourceCharacteristics.constructorJp, this, this,
                            new Object[] { sourceName, searchSourceMap, resultRaterConfig,
                                    perceptualRaterConfig, Conversions.booleanObject(isRankkTrusted) });
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(jp);
            }
        } catch (Throwable e) {
            // Any throwable from the body, including one from the type lookup, is reported to the
            // tracer before being rethrown as is.
            if (BaseTracingAspect.ajc$if_0()) {
                if (jp == null) {
                    jp = Factory.makeJP(SourceCharacteristics.constructorJp, this, this,
                            new Object[] { sourceName, searchSourceMap, resultRaterConfig,
                                    perceptualRaterConfig, Conversions.booleanObject(isRankkTrusted) });
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    public String getSourceName() {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                // The join point is created inline as the argument, so jp is non-null after this
                // block only when tracing was on at entry.
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
                        jp = Factory.makeJP(SourceCharacteristics.getSourceNameJp, this, this));
            }
            String result = m_sourceName;
            if (BaseTracingAspect.ajc$if_0()) {
                if (jp == null) {
                    jp = Factory.makeJP(SourceCharacteristics.getSourceNameJp, this, this);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                        result, jp);
            }
            return result;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (jp == null) {
                    jp = Factory.makeJP(SourceCharacteristics.getSourceNameJp, this, this);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    public int getSourceType() {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
                        jp = Factory.makeJP(SourceCharacteristics.getSourceTypeJp, this, this));
            }
            int result = m_sourceType;
            if (BaseTracingAspect.ajc$if_0()) {
                // Boxing happens only inside the tracing branch, so untraced calls return the
                // primitive without allocating.
                Object boxed = Conversions.intObject(result);
                if (jp == null) {
                    jp = Factory.makeJP(SourceCharacteristics.getSourceTypeJp, this, this);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                        boxed, jp);
            }
            return result;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (jp == null) {
                    jp = Factory.makeJP(SourceCharacteristics.getSourceTypeJp, this, this);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    public float getRatingWeight() {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
                        jp = Factory.makeJP(SourceCharacteristics.getRatingWeightJp, this, this));
            }
            // Looked up on every call rather than cached here; the type passed is the one fixed at
            // construction, which is 0 when it was not resolved.
            float result = m_perceptualRaterConfig.getRatingWeight(m_sourceName, m_sourceType);
            if (BaseTracingAspect.ajc$if_0()) {
                Object boxed = Conversions.floatObject(result);
                if (jp == null) {
                    jp = Factory.makeJP(SourceCharacteristics.getRatingWeightJp, this, this);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                        boxed, jp);
            }
            return result;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (jp == null) {
                    jp = Factory.makeJP(SourceCharacteristics.getRatingWeightJp, this, this);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Example: with m_isRankTrusted false the result is 0.0 and the config is never called; with
     * it true the result is whatever the config returns for (m_sourceName, m_sourceType).
     */
    public float getRankConfidence() {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
                        jp = Factory.makeJP(SourceCharacteristics.getRankConfidenceJp, this, this));
            }
            // An untrusted rank carries no confidence.
            float result = m_isRankTrusted ? m_resultRaterConfig.getRankConfidence(m_sourceName, m_sourceType) : 0.0F;
            if (BaseTracingAspect.ajc$if_0()) {
                Object boxed = Conversions.floatObject(result);
                if (jp == null) {
                    jp = Factory.makeJP(SourceCharacteristics.getRankConfidenceJp, this, this);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                        boxed, jp);
            }
            return result;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (jp == null) {
                    jp = Factory.makeJP(SourceCharacteristics.getRankConfidenceJp, this, this);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    public float getSourceBonusFullText() {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
                        jp = Factory.makeJP(SourceCharacteristics.getSourceBonusFullTextJp, this, this));
            }
            // Delegates to the result-rater config on every call, keyed by the name and the type
            // resolved at construction.
            float result = m_resultRaterConfig.getSourceBonusFullText(m_sourceName, m_sourceType);
            if (BaseTracingAspect.ajc$if_0()) {
                Object boxed = Conversions.floatObject(result);
                if (jp == null) {
                    jp = Factory.makeJP(SourceCharacteristics.getSourceBonusFullTextJp, this, this);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                        boxed, jp);
            }
            return result;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (jp == null) {
                    jp = Factory.makeJP(SourceCharacteristics.getSourceBonusFullTextJp, this, this);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    public float getSourceBonusAttribute() {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
                        jp = Factory.makeJP(SourceCharacteristics.getSourceBonusAttributeJp, this, this));
            }
            // Same pattern as the full-text bonus, but asks the result-rater config for the
            // attribute bonus.
            float result = m_resultRaterConfig.getSourceBonusAttribute(m_sourceName, m_sourceType);
            if (BaseTracingAspect.ajc$if_0()) {
                Object boxed = Conversions.floatObject(result);
                if (jp == null) {
                    jp = Factory.makeJP(SourceCharacteristics.getSourceBonusAttributeJp, this, this);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                        boxed, jp);
            }
            return result;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (jp == null) {
                    jp = Factory.makeJP(SourceCharacteristics.getSourceBonusAttributeJp, this, this);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Called only from the constructor, after m_sourceName and both configs have been set.
     */
    private int getSourceType(IDfSearchSourceMap searchSourceMap) {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                jp = Factory.makeJP(SourceCharacteristics.privateGetSourceTypeJp, this, this, searchSourceMap);
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            // The source is only looked up when some config depends on its type.
            int sourceType = 0;
            // The three checks short-circuit, so the map is queried as soon as one config says it
            // needs the type for this name. If none does, the map is never touched and even a null
            // searchSourceMap passes; if one does, a null map throws NullPointerException, which
            // the outer catch reports and rethrows.
            if (m_resultRaterConfig.needsSrcTypeForRankConfidence(m_sourceName)
                    || m_resultRaterConfig.needsSrcTypeForSrcBonus(m_sourceName)
                    || m_perceptualRaterConfig.needsSrcTypeForRatingWeight(m_sourceName)) {
                try {
                    // A DfException from the lookup is traced and swallowed below, leaving the
                    // type at 0 so construction still succeeds.
                    IDfSearchSource searchSource = searchSourceMap.getSource(m_sourceName);
                    // An unknown name also leaves the type at 0, and the name is recorded through
                    // PerceptualRater.trace.
                    if (searchSource == null) {
                        PerceptualRater.trace(" source unknown=" + m_sourceName);
                    } else {
                        sourceType = searchSource.getType();
                    }
                } catch (DfException e) {
                    PerceptualRater.trace("Unexpected exception", e);
                }
            }
            int result = sourceType;
            if (BaseTracingAspect.ajc$if_0()) {
                // Boxed only for the tracer; the caller receives the primitive result.
                Object boxed = Conversions.intObject(result);
                if (jp == null) {
                    jp = Factory.makeJP(SourceCharacteristics.privateGetSourceTypeJp, this, this, searchSourceMap);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                        boxed, jp);
            }
            return result;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (jp == null) {
                    jp = Factory.makeJP(SourceCharacteristics.privateGetSourceTypeJp, this, this, searchSourceMap);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no runtime check runs and the original
        // throwable is thrown unchanged. The RuntimeException return type exists only so callers
        // can write throw rethrow(e).
        throw (T) thrown;
    }
}
