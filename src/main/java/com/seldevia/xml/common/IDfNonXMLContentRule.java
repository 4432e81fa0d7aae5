package com.seldevia.xml.common;

/**
 * A rule that makes the content of the selected elements a non-XML object of a format.
 */
public interface IDfNonXMLContentRule extends IDfMapRule
{
    /**
     * The name of the format given to the element's content as a non-XML object.
     */
    public String getFormat();
}
