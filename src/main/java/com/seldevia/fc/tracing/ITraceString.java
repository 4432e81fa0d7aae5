package com.seldevia.fc.tracing;

/**
 * Implemented by objects that give tracing a string of their own, shorter or longer as asked.
 */
public interface ITraceString
{
   /**
    * The verbose flag asks for the longer form; TraceItem passes Tracing.isVerbose() here.
    */
   public String toTraceString(boolean verbose);
}
