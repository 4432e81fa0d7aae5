package com.seldevia.fc.expr;

/**
 * What a migration of Docbasic expressions to Java did.
 */
public interface IDfMigrationResult
{
}
