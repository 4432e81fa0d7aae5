package com.seldevia.fc.impl.util;

import com.seldevia.fc.common.DfException;

/**
 * A piece of work handed to code that decides when (and how often) to run it.
 */
public interface Functor
{
   /**
    * The result and any DfException go to the code that runs it.
    */
   public Object evaluate() throws DfException;
}
