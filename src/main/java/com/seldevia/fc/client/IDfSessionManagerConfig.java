package com.seldevia.fc.client;

public interface IDfSessionManagerConfig
{
}
