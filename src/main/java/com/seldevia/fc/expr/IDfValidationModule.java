package com.seldevia.fc.expr;

/**
 * The Java module that validates the objects of a type.
 */
public interface IDfValidationModule
{
}
