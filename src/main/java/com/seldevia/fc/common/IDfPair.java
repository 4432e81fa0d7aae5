package com.seldevia.fc.common;

/**
 * Two values kept together.
 */
public interface IDfPair<F, S>
{
    /**
     * DfPair compares any IDfPair by these two values, null-safely.
     */
    public F getFirst();

    public S getSecond();
}
