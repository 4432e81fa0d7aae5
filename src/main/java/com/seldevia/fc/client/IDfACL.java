package com.seldevia.fc.client;

public interface IDfACL extends IDfPersistentObject
{
}
