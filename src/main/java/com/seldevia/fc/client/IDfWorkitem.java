package com.seldevia.fc.client;

public interface IDfWorkitem extends IDfPersistentObject
{
}
