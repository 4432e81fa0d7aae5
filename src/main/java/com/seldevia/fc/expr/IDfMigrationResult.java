package com.seldevia.fc.expr;

import com.seldevia.fc.common.IDfList;

/**
 * What a migration of Docbasic expressions to Java did.
 */
public interface IDfMigrationResult
{
    public int getNumErrors();

    public IDfList getErrorList();

    public IDfList getListOfSkippedTypes();

    /**
     * The expressions that were turned into Java methods.
     */
    public IDfList getListOfMigratedExpressions();

    public String getExprListString();
}
