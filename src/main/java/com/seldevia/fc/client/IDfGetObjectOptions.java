package com.seldevia.fc.client;

/**
 * Options for fetching one object: the type to expect, the class to build, the partition and how the
 * cached copy is checked for currency.
 */
public interface IDfGetObjectOptions
{
    public String getTypeName();

    public void setTypeName(String typeName);

    public String getClassName();

    public void setClassName(String className);

    public String getCurrencyCheckValue();

    public void setCurrencyCheckValue(String currencyCheckValue);

    /**
     * The partition id can only be read here, because no setter is declared.
     */
    public int getPartitionId();

}
