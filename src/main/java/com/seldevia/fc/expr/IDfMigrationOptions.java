package com.seldevia.fc.expr;

/**
 * Options of a migration of Docbasic expressions to Java.
 */
public interface IDfMigrationOptions
{
    /**
     * The number of errors after which the migration stops.
     */
    public int getMaxErrors();
}
