package com.seldevia.fc.tracing.impl;

/**
 * The verbosity a class or method is traced at; VERBOSE ones are traced only with
 * dfc.tracing.verbose set.
 */
public enum Verbosity
{
   /**
    * A STANDARD item passes the verbosity check whether or not verbose is set.
    */
   STANDARD, VERBOSE
}
