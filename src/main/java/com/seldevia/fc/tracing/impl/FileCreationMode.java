package com.seldevia.fc.tracing.impl;

/**
 * The values of dfc.tracing.file_creation_mode: one trace file, one per thread or one per user.
 */
public enum FileCreationMode
{
   /**
    * The preference value is trimmed and upper-cased before matching, so its case doesn't matter.
    */
   STANDARD, THREAD, USER
}
