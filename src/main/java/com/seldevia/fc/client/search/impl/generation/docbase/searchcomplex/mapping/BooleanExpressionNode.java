/*
 * Models an inner node of a boolean condition tree that joins its child conditions under one
 * integer operator. Each node keeps a path list ending in its own operator#hashCode token.
 * addChild hands the parent's list to the child, which puts it in front of its own list and pushes
 * the result further down, so each node holds the tokens of its ancestors. The generate methods
 * nest one expression set per node inside its parent's set, and propagate walks the children in
 * list order.
 */
package com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.mapping;

import com.seldevia.fc.client.search.IDfExpressionSet;
import com.seldevia.fc.client.search.impl.definition.expression.DfExpressionSet;
import com.seldevia.fc.client.search.impl.generation.docbase.definition.QueryContext;
import com.seldevia.fc.common.DfException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

class BooleanExpressionNode implements IBooleanCondition {
    private ArrayList<IBooleanCondition> m_SetOfBooleanCondition; // hold the set
                                                                  // of child
                                                                  // node
    private int m_Operator;

    /**
     * Path tokens from the root down to this node; the last entry is this node's own token, and
     * children copy the list in front of theirs.
     */
    private List<String> m_setOfPathOperators;

    public BooleanExpressionNode(int pOperator) {
        m_SetOfBooleanCondition = new ArrayList<IBooleanCondition>();
        m_Operator = 0;
        m_setOfPathOperators = new ArrayList<String>();
        m_Operator = pOperator;
        StringBuilder aStringBuilder = new StringBuilder();
        // Own token, e.g. operator 2 with hash code 4711 gives "2#4711"; the hash code tells apart
        // nodes sharing an operator.
        aStringBuilder.append(m_Operator).append('#').append(
                hashCode());
        m_setOfPathOperators.add(aStringBuilder.toString());
    }

    public void addChild(IBooleanCondition pBooleanCondition) {
        m_SetOfBooleanCondition.add(pBooleanCondition);
        // This works whether the child got its own children before or after being attached,
        // because setPreviousPathOperators recurses into existing children.
        pBooleanCondition.setPreviousPathOperators(m_setOfPathOperators);
    }

    public void removeChild(IBooleanCondition pBooleanCondition) {
        m_SetOfBooleanCondition.remove(pBooleanCondition);
        pBooleanCondition.clearPathOperators();
    }

    /**
     * Prepends the path operators of the parent to this node's own path
     * operator and passes the result on to every child.
     */
    public void setPreviousPathOperators(List<String> pSetOfPathOperators) {
        // Clearing first means re-attaching replaces the old prefix instead of stacking a second
        // one.
        clearPathOperators();
        m_setOfPathOperators.addAll(0, pSetOfPathOperators);
        for (IBooleanCondition aBooleanCondition : m_SetOfBooleanCondition) {
            aBooleanCondition.setPreviousPathOperators(m_setOfPathOperators);
        }
    }

    /**
     * Removes the inherited path operators, keeping only this node's own one.
     * Called when this node is removed from its parent.
     */
    public void clearPathOperators() {
        m_setOfPathOperators.clear();
        StringBuilder aStringBuilder = new StringBuilder();
        aStringBuilder.append(m_Operator).append('#').append(
                hashCode());
        m_setOfPathOperators.add(aStringBuilder.toString());
    }

    public IDfExpressionSet generateExpressionSet(
            IDfExpressionSet pParentExpressionSet,
            MappingQueryStructure pMappingQueryStructure) {
        IDfExpressionSet aNodeExpressionSet = null;
        // A null parent marks the root, which gets a fresh set using the query context's date
        // format; inner nodes ask the parent for a nested set built with this node's operator.
        if (pParentExpressionSet == null) {
            aNodeExpressionSet = new DfExpressionSet(pMappingQueryStructure
                    .getQueryContext().getDateFormat());
        } else {
            aNodeExpressionSet = pParentExpressionSet.addExpressionSet(m_Operator);
        }

        for (IBooleanCondition aBooleanCondition : m_SetOfBooleanCondition) {
            aBooleanCondition.generateExpressionSet(aNodeExpressionSet,
                    pMappingQueryStructure);
        }
        return aNodeExpressionSet;
    }

    public IDfExpressionSet generateFullTextExpressionSet(
            IDfExpressionSet pParentExpressionSet,
            MappingQueryStructure pMappingQueryStructure)
            throws DfException {
        IDfExpressionSet aNodeExpressionSet = null;
        IDfExpressionSet aLastParentNodeExpressionSet = null;
        if (pParentExpressionSet == null) {
            aNodeExpressionSet = new DfExpressionSet(pMappingQueryStructure
                    .getQueryContext().getDateFormat());
        } else {
            aNodeExpressionSet = pParentExpressionSet.addExpressionSet(m_Operator);
        }
        aLastParentNodeExpressionSet = aNodeExpressionSet;

        // The loop stops at the first child that returns null, so the children after it are not
        // generated.
        for (Iterator<IBooleanCondition> anIt = m_SetOfBooleanCondition
                .iterator(); anIt.hasNext()
                && aLastParentNodeExpressionSet != null;) {
            IBooleanCondition aBooleanCondition = anIt.next();
            aLastParentNodeExpressionSet = aBooleanCondition
                    .generateFullTextExpressionSet(aNodeExpressionSet,
                            pMappingQueryStructure);
        }

        // a child returning null makes the whole node null
        if (aLastParentNodeExpressionSet == null) aNodeExpressionSet = null;

        return aNodeExpressionSet;
    }

    /**
     * Propagates the query part to the children until the propagation is
     * finished and collects the query parts they return.
     */
    public Collection<QueryPart> propagate(QueryPart pQueryPart,
            QueryContext pQueryContext)
            throws DfException {

        Collection<QueryPart> aSetOfQueryParts = new HashSet<QueryPart>();
        // The finished flag lives on the shared query part, so once a nested node or this loop
        // sets it, the remaining children are skipped.
        for (int i = 0; i < m_SetOfBooleanCondition.size()
                && !pQueryPart.m_isPropagationFinished; i++) {
            IBooleanCondition aBooleanCondition = m_SetOfBooleanCondition
                    .get(i);
            aSetOfQueryParts.addAll(aBooleanCondition.propagate(pQueryPart,
                    pQueryContext));
            // An identity check: reaching the child that is the query part itself ends
            // propagation, unless it is a select part.
            if (aBooleanCondition == pQueryPart && !pQueryPart.isSelectQueryPart()) {
                pQueryPart.m_isPropagationFinished = true;
            }
        }
        // This runs even when no child was visited; a part without a repeating attribute or join
        // path is no longer a post query.
        if (!QueryPart.isRepeatingAttribute(pQueryPart, pQueryContext) && pQueryPart.m_JoinPath == null) {
             pQueryPart.m_isPostQuery = false;
        }
        return aSetOfQueryParts;
    }
}
