package com.seldevia.fc.client.relationship.internal;

public interface IDeferredUpdates
{
}
