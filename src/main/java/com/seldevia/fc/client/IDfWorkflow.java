package com.seldevia.fc.client;

public interface IDfWorkflow extends IDfSysObject
{
}
