package com.seldevia.xml.common;

/**
 * Helper class used to associate selection patterns with
 * action factories.
 */
class PatternAndFactory
{

      /**
     * Constructs a new PatternAndFactory instance by holding references
     * to the supplied values. The identity of these values is not
     * used for the @lt;code&gt;equals&lt;/code&gt;, etc. methods.
     */
    PatternAndFactory(final IDfElementSelectionPattern p,
                      final IDfElementActionFactory a)
    {
        m_pattern = p;
        m_action = a;
    }

      /**
       * Tests two instances of this class for equality. Equality is
     * based on comparison of the result of @lt;code&gt;getTagname&lt;/code&gt;
       * from the encapsulated
     * @lt;link IDfElementSelectionPattern&gt;IDfElementSelectionPatterns@lt;/link&gt;
     * and on equality of the encapsulated IDfElementActionFactory members.
     * Strictly speaking, this means that PatterAndFactory instances
       * where both IDfElementSelectionPattern are @lt;code&gt;null&lt;/code&gt;,
       * and both IDfElementActionFactory are @lt;code&gt;null&lt;/code&gt;, are
       * considerred equal.
     * @param o The object to test for equality with.
     * @return
     *   A boolean indicating equality.
     */
    public boolean equals (Object o)
    {
        // Stays false when o is null or not a PatternAndFactory.
        boolean bEquals = false;
        if (o instanceof PatternAndFactory)
        {
            final PatternAndFactory paf = (PatternAndFactory)o;
            // With both patterns null, only the actions decide, compared null-safely.
            if (null == paf.m_pattern && null == m_pattern)
            {
                if (null == paf.m_action)
                    bEquals = (null == m_action);
                else
                    bEquals = paf.m_action.equals (m_action);
            }
            else
            {
                // Past this check both patterns are non-null, so tag names are read from both.
                // Patterns with the same tag name count as equal whatever else differs.
                if ((null == paf.m_pattern && null != m_pattern) ||
                     (null != paf.m_pattern && null == m_pattern))
                    bEquals = false;
                else if ((null == paf.m_action && null == m_action))
                    bEquals = (paf.m_pattern.getElement().getTagname().equals(
                        m_pattern.getElement().getTagname()));
                else if ((null != paf.m_action && null == m_action) ||
                          (null == paf.m_action && null != m_action))
                    bEquals = false;
                else
                    bEquals = (paf.m_pattern.getElement().getTagname().equals(
                        m_pattern.getElement().getTagname())) &&
                              paf.m_action.equals (m_action);
            }
        }
        return bEquals;
    }

      /**
       * Returns a hash code based on the hash code of the tag name of the
       * encapsulated IDfElementSelectionPattern and on the hash code of the
       * encapsulated IDfElementActionFactory.
       * @return
       *   An int hash code.
       */
    public int hashCode()
    {
        // The sum below would also give 0 here.
        if(null == m_pattern && null == m_action)
            return(0);

        // Equal instances share a tag name and have equal actions, so they get the same sum,
        // keeping this in line with equals. A null member adds 0.
        final int iPatternHash  = (null == m_pattern) ? 0 : m_pattern
                .getElement().getTagname().hashCode();
        final int iActionHash   = (null == m_action)  ? 0 : m_action.hashCode();
        // The sum may overflow and wrap, which only affects hash spread.
        return iPatternHash + iActionHash;
    }

      ////////////////////////////////////////////////////////////
      // member var's...

      /** The selection pattern */
      IDfElementSelectionPattern  m_pattern;
      /** The action factory */
      IDfElementActionFactory     m_action;
}
