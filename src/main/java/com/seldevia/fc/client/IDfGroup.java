package com.seldevia.fc.client;

public interface IDfGroup extends IDfPersistentObject
{
}
